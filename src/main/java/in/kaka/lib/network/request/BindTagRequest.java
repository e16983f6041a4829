/*
 * Registers the device's push token with the server under a role tag and records whether that
 * worked. bindTag builds and queues the request only when a push token exists, and getParams reads
 * the token again at send time. The nested callback sets the token status flag from the outcome
 * and the login state.
 */
package in.kaka.lib.network.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.orhanobut.logger.Logger;

import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestManager;

import java.util.HashMap;
import java.util.Map;

public class BindTagRequest extends FormRequest {

    static final String TAG = BindTagRequest.class.getSimpleName();
    private String tag;

    /**
     * Any tag other than agent, teacher or student throws IllegalArgumentException, so bindTag
     * fails for such tags before anything is queued.
     */
    private BindTagRequest(String tag, BindTagCallback listener) {
        super(ApiUrls.registerDevice, listener);
        if ("agent".equals(tag) || "teacher".equals(tag)
                || "student".equals(tag)) {
            this.tag = tag;
        } else {
            throw new IllegalArgumentException("The tag type should be student or teacher or agent");
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("tag", tag);
        params.put("deviceType", "1");
        params.put("deviceToken", DeviceUtils.getPushToken());
        return params;
    }

    public static void bindTag(String tag) {
        // the token itself is not written to the log
        Logger.d(" token = " + (TextUtils.isEmpty(DeviceUtils.getPushToken()) ? "" : "***"));
        // A null or empty token means nothing is sent and the status flag is left unchanged.
        if (!TextUtils.isEmpty(DeviceUtils.getPushToken())) {
            RequestManager.addRequest(new BindTagRequest(tag, new BindTagCallback()));
        }
    }

    /**
     * The log label depends on the login state when the response arrives, not when the request was
     * sent.
     */
    private static String getActionLabel() {
        return UserSession.isLoggedIn() ? "绑定" : "绑定/解绑";
    }

    static class BindTagCallback extends BaseResponseHandler<BaseInfo> {

        public BindTagCallback() {
            super(BaseInfo.class);
        }

        @Override
        public void onSuccess(BaseInfo response) {
            Logger.d(getActionLabel() + "成功@@");
            // A success counts as uploaded only while logged in; a success while logged out still
            // stores false.
            if (UserSession.isLoggedIn()) {
                DeviceUtils.setPushTokenStatus(true);
            } else {
                DeviceUtils.setPushTokenStatus(false);
            }
        }

        @Override
        public void handleBaseInfo(BaseInfo baseInfo) {
            Logger.d(getActionLabel() + "失败@@");
            DeviceUtils.setPushTokenStatus(false);
        }
    }
}
