/*
 * Keeps one app-wide location client that polls the device position and publishes each good fix as
 * the "lat" and "lng" common request parameters. start() builds a fresh client, detaching and
 * stopping any earlier one. It configures high-accuracy mode, bd09ll coordinates, address lookup
 * and a 5-minute scan span, then starts the client. The inner LocationReceiver gets every result,
 * logs it and adjusts the span: a successful fix keeps 5 minutes, and a failure drops it to 1
 * minute. The client stays null until the first start(), so setInterval must not be called before
 * that.
 */
package in.kaka.lib.manager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.network.CommonParams;
import in.kaka.lib.utils.LocationCodes;

public class LocationManager {
    private static LocationManager instance = null;

    public static final LocationClientOption.LocationMode LOCATION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;

    /**
     * 5 * 60 * 1000 = 300000 ms, the span used on start and after every successful fix.
     */
    private final int intervalNormal = 5 * 60 * 1000;

    /**
     * 60 * 1000 = 60000 ms, the shorter span set after a failed fix so the next attempt comes
     * sooner.
     */
    private final int intervalRetry = 60 * 1000;

    private LocationClient client;

    /**
     * A single listener instance serves every client that start() creates; it is detached from the
     * old client before being attached to the new one.
     */
    private LocationReceiver locationListener = new LocationReceiver();

    private LocationManager() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock keeps two threads that
     * both saw null from each building an instance.
     */
    public static final LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on every start(); stopping the previous client first means repeated start() calls leave
     * one running client rather than several.
     */
    private void initClient() {
        if (client != null) {
            client.unRegisterLocationListener(locationListener);
            client.stop();
        }

        client = new LocationClient(BaseApplication.getInstance());
        client.registerLocationListener(locationListener);

        LocationClientOption options = new LocationClientOption();
        options.setLocationMode(LOCATION_MODE);
        options.setCoorType("bd09ll");
        options.setScanSpan(intervalNormal);
        options.setIsNeedAddress(true);

        client.setLocOption(options);
    }

    public void start() {
        initClient();
        setInterval(intervalNormal);
        Logger.d("");
        client.start();
    }

    public void stop() {
        if (client != null) {
            client.unRegisterLocationListener(locationListener);
            client.stop();
        }
    }

    /**
     * Changes the scan span on the current client's option object; throws NullPointerException if
     * start() has not created the client yet.
     */
    public void setInterval(int interval) {
        client.getLocOption().setScanSpan(interval);
    }


    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("location @ time : ");
            sb.append(location.getTime());
            sb.append(" error code : ");
            sb.append(location.getLocType());
            sb.append(" latitude : ");
            sb.append(location.getLatitude());
            sb.append(" lontitude : ");
            sb.append(location.getLongitude());
            sb.append(" radius : ");
            sb.append(location.getRadius());
            // The branches below only add text to the log line; the result type decides nothing
            // else here.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
                sb.append("\ndescribe : ");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\u65e0\u6cd5\u83b7\u53d6\u6709\u6548\u5b9a\u4f4d\u4f9d\u636e\u5bfc\u81f4\u5b9a\u4f4d\u5931\u8d25\uff0c\u4e00\u822c\u662f\u7531\u4e8e\u624b\u673a\u7684\u539f\u56e0\uff0c\u5904\u4e8e\u98de\u884c\u6a21\u5f0f\u4e0b\u4e00\u822c\u4f1a\u9020\u6210\u8fd9\u79cd\u7ed3\u679c\uff0c\u53ef\u4ee5\u8bd5\u7740\u91cd\u542f\u624b\u673a");
            }
            Logger.d("Baidu location result %s ", sb.toString());

            // 如果未成功获得定位，则将时间间隔设置为1分钟重试。否则每5分钟定位1次
            if (LocationCodes.isLocationSuccess(location.getLocType())) {
                // Coordinates are stored as decimal strings, e.g. latitude 31.23 becomes "31.23",
                // so later requests carry the latest fix.
                CommonParams.putCommonParam("lat", String.valueOf(location.getLatitude()));
                CommonParams.putCommonParam("lng", String.valueOf(location.getLongitude()));
                setInterval(intervalNormal);
            } else {
                setInterval(intervalRetry);
            }
        }
    }
}
