/*
 * On a sign-in success it stores the returned user id and token in UserSession, marks the push
 * token as not uploaded, starts push registration, and only then forwards the result to the
 * caller. Base-info results pass straight through.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.manager.PushRegistrar;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserSignInfo;
import in.kaka.lib.network.BaseResponseHandler;

class UserSignCallback extends BaseResponseHandler {

    final BaseResponseHandler listener;

    UserSignCallback(Class clazz, BaseResponseHandler listener) {
        super(clazz);
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        handleUserSign((UserSignInfo) response);
    }

    public void handleUserSign(UserSignInfo userSignInfo) {
        UserSession.setUserId(userSignInfo.getUserId());
        UserSession.setToken(userSignInfo.getToken());
        //pushToken未上传
        DeviceUtils.setPushTokenStatus(false);

        //注册推送tags
        PushRegistrar.register();

        if (listener != null) {
            listener.onSuccess(userSignInfo);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo) {
        if (listener != null) {
            listener.handleBaseInfo(baseInfo);
        }
    }
}
