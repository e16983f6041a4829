/*
 * Handles the XG push service's broadcast callbacks for a subclass that names the account to bind.
 * A successful registration passes its token to handleToken, which saves a changed token and binds
 * the account tag. A failed registration posts a delayed RetryRunnable while the shared retry
 * count is under the limit. Custom content in a text message is parsed as JSON and passed to
 * PushDispatcher, and unregister results are only logged.
 */
package in.kaka.lib.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.network.request.BindTagRequest;
import in.kaka.lib.push.handler.PushDispatcher;

/**
 * 推送消息预处理及业务逻辑在这个地方进行分发
 */

public abstract class XGPushMessageReceiver extends XGPushBaseReceiver {


    public static final String TAG = XGPushMessageReceiver.class.getSimpleName();



    /**
     * Created on the first failed registration and reused for later retries on this receiver
     * instance.
     */
    private com.badoo.mobile.util.WeakHandler retryHandler;
    /**
     * At most three delayed retries are scheduled; retryCount is raised by RetryRunnable when each
     * retry actually runs. It is shared, as the platform makes a new receiver for each broadcast.
     */
    private final int retryLimit = 3;
    static int retryCount = 0;


    /**
     * Account passed to BindTagRequest.bindTag whenever a token has to be bound.
     */
    abstract protected String getAppAccount();



    @Override
    public void onUnregisterResult(Context context, int code) {
        if (context == null) {
            return;
        }

        String text = "";
        if (code == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + code;
        }
        Logger.t(TAG).d(" XG Action : " + text);

    }

    @Override
    public void onDeleteTagResult(Context context, int code,
                                  String tag) {

    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {

    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

        Logger.t(TAG).d( " XG Action : " + errorCode + " @ message %s ",message);
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";

            // A success without a result object is logged, but the token step is skipped.
            if (message != null) {
                // 在这里拿token
                String token = message.getToken();
                handleToken(token);
            }
        } else {
            text = message + "注册失败，错误码：" + errorCode;
            if (retryHandler == null) {
                retryHandler = new com.badoo.mobile.util.WeakHandler();
            }

            // Example: with retryCount at 2, one more retry is posted for 2000 ms later. When it
            // runs the count reaches 3, and later failures post nothing. The count only rises when
            // a retry runs, so each failure that arrives before that can post its own retry.
            if(retryCount < retryLimit){
                //异步等待重新注册
                retryHandler.postDelayed(new RetryRunnable(this),2000);
            }
        }
        Logger.t(TAG).d( " XG text : " + text);

    }

    @Override
    public void onSetTagResult(Context context, int code, String tag) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String customContent = message.getCustomContent();
        Logger.t(TAG).d( " XG Action msg = : " + message.toString());
        Logger.t(TAG).d(" XG Action customContent = : " + customContent);

        // Messages without custom content are logged but not dispatched.
        if (customContent == null || customContent.length() == 0) {
            return;
        }

        JSONObject json = JSONObject.parseObject(customContent);
        // Only a parsed object is dispatched; a null parse result is dropped.
        if (json != null) {
            PushDispatcher.getInstance().dispatch(json);
        }

    }

    /**
     * 处理token的正确性
     */
    private void handleToken(String token) {
        // An empty token is ignored, so the stored token and its binding stay as they were.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        String existingToken = DeviceUtils.getPushToken();
        // When the token matches the stored one, the account is bound again only if the last
        // upload was not recorded as registered, so a failed bind is retried on the next
        // registration.
        if (token.equals(existingToken)) {
            Logger.t(TAG).d("XG Has The same Token ");
            if (!DeviceUtils.isPushTokenRegistered()) {
                //重新注册
                Logger.d("XG Upload token again because of the last upload status is failed ");
                //重新绑定
                BindTagRequest.bindTag(getAppAccount());

            } else {
                Logger.t(TAG).d("XG Dont upload token again,  because of the last upload status is successful @@  ");
            }
        } else {
            // A new token is saved before binding. A later call with the same token then takes the
            // branch above and depends on the registered flag.
            Logger.t(TAG).d( "XG Saved the new token");
            // 存储新token
            DeviceUtils.setPushToken(token);
            //注册新token
            BindTagRequest.bindTag(getAppAccount());
        }
    }


}
