/*
 * Positive-button listener for MessageDialogFragment; it keeps the fragment, but onClick has no
 * body, so a click gets only the dialog's default dismissal.
 */
package in.kaka.lib.ui.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final MessageDialogFragment dialog;

    ConfirmClickListener(MessageDialogFragment messageDialogFragment) {
        dialog = messageDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
