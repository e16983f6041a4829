package in.kaka.lib.activities;

import android.content.DialogInterface;

/**
 * Finishes the encode screen when the dialog is cancelled.
 */
class FinishOnCancelListener implements DialogInterface.OnCancelListener {

  final EncodeActivity activity;

  FinishOnCancelListener(EncodeActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancelling the dialog ends the screen the same way the OK button does.
   */
  @Override
  public void onCancel(DialogInterface dialogInterface) {
    activity.finish();
  }
}
