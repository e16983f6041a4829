/*
 * Turns each decoded QR code into an add-student request: it shows a loading dialog, then queues
 * an AddStudentRequest whose AddStudentCallback dismisses that dialog when the reply arrives.
 */
package in.kaka.teacher.activities;

import com.google.zxing.client.CaptureActivity;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;

public class AddStudentCaptureActivity extends CaptureActivity {

  @Override
  protected void handleDecodeQRCode (CharSequence code) {
    submitCode(code);
  }

  private void submitCode (CharSequence code) {
    showLoadDialog();
    RequestManager.addRequest(new AddStudentRequest(this, ApiUrls.addStudent, new AddStudentCallback(this, BaseInfo.class), code));
  }
}
