/*
 * Deletion request sent to the URL the holder passes, carrying one student id; its outcome goes to
 * the given handler, which StudentViewHolder sets to a DeleteStudentCallback.
 */
package in.kaka.teacher.views.holder;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ModelRequest;

import java.util.Map;

class DeleteStudentRequest extends ModelRequest<BaseInfo> {
    final StudentViewHolder owner;
    final int studentId;
    DeleteStudentRequest(StudentViewHolder owner, String url,
                         BaseResponseHandler<BaseInfo> listener, int studentId) {
        super(url, listener);
        this.owner = owner;
        this.studentId = studentId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = RequestParams.newInstance();
        // The value is whatever the holder passed, which is the row's user id, sent as a decimal
        // string under the key studentId.
        params.put("studentId", String.valueOf(studentId));
        return params;
    }
}
