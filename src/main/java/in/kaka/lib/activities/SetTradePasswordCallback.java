/*
 * Handles the reply to SetTradePasswordActivity's trade-password request. Success closes the
 * loading dialog, sets the trade-password flag on the session user, shows a save-success toast and
 * finishes the screen. handleBaseInfo defers to the superclass, then closes the dialog.
 */
package in.kaka.lib.activities;

import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.BaseResponseHandler;

class SetTradePasswordCallback extends BaseResponseHandler<BaseInfo> {
    final SetTradePasswordActivity activity;

    SetTradePasswordCallback(SetTradePasswordActivity activity, Class cls) {
        super(cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseInfo info) {
        activity.dismissLoadDialog();
        UserInfo loginInfo = UserSession.getUserInfo();
        loginInfo.setTradePassword(true);
        UserSession.setUserInfo(loginInfo);
        DensityUtil.showToastMessage("保存成功");
        // -1 is Activity.RESULT_OK, telling the caller the password was saved.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        activity.dismissLoadDialog();
    }
}
