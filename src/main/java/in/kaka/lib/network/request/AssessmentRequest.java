/*
 * Requests one page of assessments for a teacher, sending the page index and the teacher id as
 * form parameters.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class AssessmentRequest extends ListRequest<AssessmentInfo> {

    static final String TAG = AssessmentRequest.class.getSimpleName();

    private int pageIndex;
    private String teacherId;

    public AssessmentRequest(String teacherId, int pageIndex, ListResponseHandler<AssessmentInfo> listener) {
        super(ApiUrls.assessments, listener);
        this.pageIndex = pageIndex;
        // String.valueOf turns a null teacherId into the text "null" instead of leaving the field
        // null, so the teacherId parameter always has a value.
        this.teacherId = String.valueOf(teacherId);
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("teacherId", teacherId);
        return params;
    }
}
