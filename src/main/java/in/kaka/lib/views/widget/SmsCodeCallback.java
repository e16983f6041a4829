/*
 * Relays a successful SMS-code response to its SmsCodeButton through onSmsCodeResponse, showing no
 * message; the class argument goes to BaseResponseHandler.
 */
package in.kaka.lib.views.widget;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class SmsCodeCallback extends BaseResponseHandler<BaseInfo>
{
    final SmsCodeButton button;

    SmsCodeCallback(SmsCodeButton button, Class clazz)
    {
        super(clazz);
        this.button = button;
    }

    public void onSuccess(BaseInfo smsCodeCheckInfo)
    {
        button.onSmsCodeResponse(smsCodeCheckInfo);
    }
}
