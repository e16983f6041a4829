/*
 * Request for one page of the teacher's students, sent to ApiUrls.students, whose results reach
 * the given handler as StudentInfo items.
 */
package in.kaka.teacher.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.request.ListRequest;
import in.kaka.teacher.models.StudentInfo;

import java.util.HashMap;
import java.util.Map;

public class StudentListRequest extends ListRequest<StudentInfo> {

    private int pageIndex;

    public StudentListRequest(int pageIndex, ListResponseHandler<StudentInfo> listener) {
        super(ApiUrls.students, listener);
        this.pageIndex = pageIndex;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The map starts empty and gets only the page index as a decimal string, so page 2 goes
        // out as pageIndex=2.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", String.valueOf(pageIndex));
        return params;
    }
}
