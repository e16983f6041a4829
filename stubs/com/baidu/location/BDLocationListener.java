package com.baidu.location;

/**
 * Stand-in for the location provider's listener.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
