/*
 * Handles the reply to an add-student scan request. On success it closes the loading dialog and
 * finishes the capture activity with RESULT_OK. On a BaseInfo error reply it runs the base
 * handling, closes the dialog and restarts the camera preview after two seconds, so another code
 * can be scanned.
 */
package in.kaka.teacher.activities;

import android.app.Activity;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class AddStudentCallback extends BaseResponseHandler<BaseInfo> {

  final AddStudentCaptureActivity activity;

  AddStudentCallback (AddStudentCaptureActivity activity, Class modelClazz) {
    super(modelClazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess (BaseInfo response) {
    activity.dismissLoadDialog();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void handleBaseInfo (BaseInfo baseInfo) {
    super.handleBaseInfo(baseInfo);
    activity.dismissLoadDialog();
    activity.restartPreviewAfterDelay(2000L);
  }
}
