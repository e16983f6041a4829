/*
 * Requests a teacher's work plan for one date, sending the teacher id and the date as form
 * parameters and returning list items through a WorkPlanHandler.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.handler.WorkPlanHandler;

import java.util.Map;

public class WorkPlanRequest extends ListRequest<WorkPlanInfo> {
    static final String TAG = WorkPlanRequest.class.getSimpleName();
    private String teacherId;
    private String date;

    public WorkPlanRequest(String teacherId, String date, WorkPlanHandler listener) {
        // ListRequest accepts the WorkPlanHandler as its ListResponseHandler argument.
        super(ApiUrls.teacherWorkPlan, listener);
        this.teacherId = teacherId;
        this.date = date;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        params.put("teacherId", teacherId);
        // The date is passed on as given; its format is not checked here.
        params.put("date", date);
        return params;
    }
}
