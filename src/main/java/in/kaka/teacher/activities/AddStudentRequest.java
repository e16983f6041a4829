/*
 * Sends the scanned code to the add-student URL as one form parameter named "code", and routes the
 * reply to the handler passed in.
 */
package in.kaka.teacher.activities;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ModelRequest;

import java.util.Map;

class AddStudentRequest extends ModelRequest<BaseInfo> {

  final AddStudentCaptureActivity activity;
  final CharSequence code;

  AddStudentRequest (AddStudentCaptureActivity activity, String url, BaseResponseHandler handler, CharSequence code) {
    super(url, handler);
    this.activity = activity;
    this.code = code;
  }


  @Override
  protected Map<String, String> getParams () throws AuthFailureError {
    RequestParams params = RequestParams.newInstance();
    params.put("code", code);
    return params;
  }
}
