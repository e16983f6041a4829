/*
 * Handles the sign-in reply for LoginFragment. On success it closes the loading dialog, posts a
 * global SignStatusEvent, hides the keyboard of the SMS code field, runs the fragment's
 * onLoginSuccess hook and navigates back. On failure it runs the base handling and then closes the
 * dialog.
 */
package in.kaka.lib.fragments;

import de.greenrobot.event.EventBus;
import in.kaka.lib.events.SignStatusEvent;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserSignInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.utils.ViewUtils;

class LoginCallback extends BaseResponseHandler
{
    final LoginFragment owner;

    LoginCallback(LoginFragment owner, Class<? extends BaseInfo> clazz)
    {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseInfo t)
    {

        onSignInSuccess((UserSignInfo) t);
    }

    public void onSignInSuccess(UserSignInfo userSignInfo)
    {
        owner.dismissLoadingDialog();
        EventBus.getDefault().post(new SignStatusEvent(1));//登陆成功的全局事件发送
        ViewUtils.hideKeyboard(owner.smsCodeEdit, owner.getActivity());
        owner.onLoginSuccess();
        // goBack comes last, so the success hook runs while the fragment is still shown.
        owner.goBack();
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo)
    {
        super.handleBaseInfo(baseInfo);
        owner.dismissLoadingDialog();
    }
}
