package in.kaka.lib.activities;

import android.content.DialogInterface;

/**
 * Finishes the encode screen when the dialog button is clicked.
 */
class FinishOnClickListener implements DialogInterface.OnClickListener {

  final EncodeActivity activity;

  FinishOnClickListener(EncodeActivity activity) {
    this.activity = activity;
  }

  /**
   * Which button was pressed is ignored; any click finishes the screen.
   */
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }
}
