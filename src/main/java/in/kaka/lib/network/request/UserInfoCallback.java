/*
 * Wraps a caller's handler for user-info responses: a success is cast to UserInfo, stored in
 * UserSession, then forwarded, while base-info results pass straight through.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.manager.UserSession;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.BaseResponseHandler;

class UserInfoCallback extends BaseResponseHandler {

    final BaseResponseHandler listener;

    UserInfoCallback(Class clazz, BaseResponseHandler listener) {
        super(clazz);
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        saveUserInfo((UserInfo) response);
    }

    public void saveUserInfo(UserInfo userInfo) {
        // The session is updated before the listener runs, and it is updated even when no listener
        // is attached.
        UserSession.setUserInfo(userInfo);

        if (listener != null) {
            listener.onSuccess(userInfo);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo) {
        if (listener != null) {
            listener.handleBaseInfo(baseInfo);
        }
    }
}
