/*
 * Handles a successful SMS-code send by first showing the send_sms_code_success toast and then
 * handing the BaseInfo to the button's onSmsCodeResponse, the same call SmsCodeCallback makes
 * without a toast.
 */
package in.kaka.lib.views.widget;

import in.kaka.lib.AppRes;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.utils.DensityUtil;

class SmsCodeSuccessCallback extends BaseResponseHandler<BaseInfo>
{
    final SmsCodeButton button;

    SmsCodeSuccessCallback(SmsCodeButton button, Class clazz)
    {
        super(clazz);
        this.button = button;
    }

    public void onSuccess(BaseInfo model)
    {
        DensityUtil.showToast(AppRes.StringResources.send_sms_code_success);
        button.onSmsCodeResponse(model);
    }
}
