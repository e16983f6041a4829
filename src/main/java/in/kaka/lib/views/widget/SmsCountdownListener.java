/*
 * Drives an SmsCodeButton through a CountdownTimer run: onStart disables and greys the button,
 * each tick rewrites its text with the remaining value, and onFinish restores the send title,
 * primary style and enabled state.
 */
package in.kaka.lib.views.widget;

import android.view.View;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.CountdownTimer;
import in.kaka.lib.utils.ViewUtils;

class SmsCountdownListener implements CountdownTimer.CountdownListener
{
    final SmsCodeButton button;

    SmsCountdownListener(SmsCodeButton button)
    {
        this.button = button;
    }

    public void onFinish(boolean userCanceled)
    {
        // The button is restored the same way whether the countdown ran out or userCanceled is
        // true.
        button.setText(AppRes.StringResources.send_sms_title);
        ViewUtils.setPrimaryButtonStyle((View) button);
        button.setEnabled(true);
    }

    public void onStart(long aCountdownMillis)
    {
        // Calling onTick here puts the starting count on the button at once instead of waiting for
        // the first tick.
        onTick(aCountdownMillis);
        button.setEnabled(false);
        ViewUtils.setDisabledButtonStyle((View) button);
    }

    public void onTick(long millisUntilFinished)
    {
        button.setText(button.getResources().getString(AppRes.StringResources.retry_sms_title, millisUntilFinished));
    }
}
