package com.umeng.update;

/**
 * Stand-in for the update service's result listener.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
