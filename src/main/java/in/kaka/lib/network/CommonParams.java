/*
 * Keeps the query parameters and headers that requests share. The headers hold only gzip
 * Accept-Encoding, set when the class loads. The parameters are filled on the first
 * getCommonParams call from the session, the channel and the device. Both maps are single
 * instances handed out directly, so a change made by any caller is seen by every later request.
 * Because RequestParams drops empty values, any field that is null or empty is simply absent.
 */
package in.kaka.lib.network;

import android.os.Build;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.ChannelUtils;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.Map;

public class CommonParams {
    private static final String tag = CommonParams.class.getSimpleName();

    private static final RequestParams commonParams = RequestParams.newInstance();
    private static final RequestParams commonHeaders = RequestParams.newInstance();

    static {
        commonHeaders.put("Accept-Encoding", "gzip");
    }

    public static Map<String, String> getCommonParams() {
        // Filled once and then reused: later logins do not refresh userId or token here, only
        // putCommonParam can change them.
        // The lock covers the emptiness check as well as the fill, so no caller sees a partly
        // filled map.
        synchronized (CommonParams.class) {
            // If every value was empty, the map stays empty and the next call tries the fill
            // again.
            if (!commonParams.isEmpty()) return commonParams;

            commonParams.put("userId", UserSession.getUserId());
            commonParams.put("token", UserSession.getToken());
            commonParams.put("client", "android");
            commonParams.put("source", ChannelUtils.getChannel(BaseApplication.getInstance()));
            commonParams.put("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
            commonParams.put("imei", DeviceUtils.getEncodedDeviceId(BaseApplication.getInstance()));
            commonParams.put("p", DeviceUtils.getClientInfo(BaseApplication.getInstance()));
            commonParams.put("uuid", DeviceUtils.getUuid(BaseApplication.getInstance()));
            commonParams.put("network", NetworkUtils.describeNetwork(BaseApplication.getInstance()));
            if (!TextUtils.isEmpty(Build.MODEL)) {
                try {
                    // URLEncoder turns spaces into '+', so a model such as "Pixel 7" is sent as
                    // "Pixel+7".
                    commonParams.put("platform", URLEncoder.encode("" + Build.MODEL, "UTF-8"));
                } catch (Exception e) {
                    // On failure the platform key is left out, and the other parameters are still
                    // returned.
                    Logger.t(tag).e(tag, "", e);
                }
            }
        }
        return commonParams;
    }

    /**
     * Runs outside the lock. An empty value is ignored, so this cannot clear a key. Called before
     * the first getCommonParams, it makes the map non-empty, so the session and device fill is
     * then skipped for good.
     */
    public static void putCommonParam(String key, String value) {
        commonParams.put(key, value);
    }

    public static Map<String, String> getCommonHeaders() {
        Logger.t(tag).d("COMMON_HEADER = " + commonHeaders);
        return commonHeaders;
    }
}
