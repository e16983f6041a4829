/*
 * Decides whether a location result type code counts as a fix: GPS, network, offline, or the code
 * 65.
 */
package in.kaka.lib.utils;

import com.baidu.location.BDLocation;

/**
 * 百度定位结果代码
 */
public class LocationCodes {
    public static final boolean isLocationSuccess(int code) {
        return code == BDLocation.TypeGpsLocation || code == 65 ||
                code == BDLocation.TypeOffLineLocation || code == BDLocation.TypeNetWorkLocation;
    }
}
