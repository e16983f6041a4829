/*
 * Receives the result of push registration and only logs it: the token on success, or the token,
 * error code and message on failure.
 */
package in.kaka.lib.manager;

import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGIOperateCallback;

final class PushCallback implements XGIOperateCallback {

    @Override
    public void onSuccess(Object data, int i) {
        Logger.t("XG").d("+++ register push sucess. token:" + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Logger.d("+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
    }
}
