/*
 * Requests one teacher's training info by teacher id and passes the parsed TeacherTrainInfo to the
 * caller's handler.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.TeacherTrainInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class TeacherTrainRequest extends ModelRequest<TeacherTrainInfo> {
    /**
     * The field is public, and a change made before getParams() runs alters what is sent.
     */
    public String teacherId;

    public TeacherTrainRequest(String teacherId, BaseResponseHandler<TeacherTrainInfo> listener) {
        super(ApiUrls.teacherInfo, listener);
        this.teacherId = teacherId;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // The constructor does not reject a null id, so a null value reaches RequestParams
        // unchanged.
        params.put("teacherId", teacherId);
        return params;
    }
}
