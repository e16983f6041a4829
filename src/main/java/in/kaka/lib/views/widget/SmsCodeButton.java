package in.kaka.lib.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.PhoneTypeRequest;
import in.kaka.lib.utils.CountdownTimer;

/**
 * Asks the server to text a sign-in code to a phone, then counts down 60 seconds before another
 * code can be asked for.
 */
public class SmsCodeButton extends TextView {
    /**
     * This is replaced on each send and read when the answer arrives.
     */
    private EditText codeEdit;
    /**
     * Held here because the timer's handler keeps its ticks only weakly.
     */
    private CountdownTimer countdown;

    public SmsCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendSmsCode(String phone, EditText codeEdit) {
        this.codeEdit = codeEdit;
        // The countdown starts in onSmsCodeResponse, not here, so the button can be pressed again
        // while a request is still waiting.
        RequestManager.addRequest(new PhoneTypeRequest(phone, new SmsCodeSuccessCallback(this, BaseInfo.class)));
    }

    void onSmsCodeResponse(BaseInfo info) {
        // Each answer builds a new timer, and the field drops the previous one.
        countdown = new CountdownTimer(60, new SmsCountdownListener(this));
        codeEdit.requestFocus();
    }
}
