/*
 * Requests share content for the teacher shown in TeacherDetailFragment, sending that teacher's
 * user id as the only parameter and passing the parsed ShareContentInfo to the given handler.
 */
package in.kaka.lib.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.ShareContentInfo;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

class ShareContentRequest extends in.kaka.lib.network.request.ModelRequest<ShareContentInfo> {
    final TeacherDetailFragment owner;

    ShareContentRequest(TeacherDetailFragment owner, String url, in.kaka.lib.network.BaseResponseHandler handler) {
        super(url, handler);
        this.owner = owner;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // teacherTrainInfo is read when the request builds its parameters, so it must already be
        // loaded by then.
        params.put("teacherId", owner.teacherTrainInfo.getUserId());
        return params;
    }
}
