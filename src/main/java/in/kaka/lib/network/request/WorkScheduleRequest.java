/*
 * Sets a teacher's work plan for a date and a training area. Requests can be built only through
 * the two factories, which fix a boolean that getParams turns into scheme 2 or 3; the other values
 * are sent as given. SchemeCallback is a handler base that carries a boolean the caller can read
 * back.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class WorkScheduleRequest extends ModelRequest<BaseInfo> {

    static final String TAG = WorkScheduleRequest.class.getSimpleName();

    private boolean scheme;
    private String workTime;
    private String date;
    private int trainingAreaId;

    private WorkScheduleRequest(boolean scheme, String workTime, String date, int trainingAreaId, BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.setTeacherWorkPlan, listener);
        this.workTime = workTime;
        this.date = date;
        this.trainingAreaId = trainingAreaId;
        this.scheme = scheme;
    }

    public static WorkScheduleRequest createScheme2(String workTime, String date, int trainingAreaId, BaseResponseHandler<BaseInfo> listener) {
        return new WorkScheduleRequest(true, workTime, date, trainingAreaId, listener);
    }

    public static WorkScheduleRequest createScheme3(String workTime, String date, int trainingAreaId, BaseResponseHandler<BaseInfo> listener) {
        return new WorkScheduleRequest(false, workTime, date, trainingAreaId, listener);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // The boolean maps back to a number here: createScheme2 stores true, so 2 is sent, and
        // createScheme3 stores false, so 3 is sent.
        params.put("scheme", scheme ? 2 : 3);
        params.put("workTime", workTime);
        params.put("date", date);
        params.put("trainingAreaId", trainingAreaId);
        return params;
    }


    /**
     * The flag is final and set only by the constructor; getScheme just returns it.
     */
    public static abstract class SchemeCallback extends BaseResponseHandler<BaseInfo> {

        final boolean scheme;

        public SchemeCallback(boolean scheme) {
            super(BaseInfo.class);
            this.scheme = scheme;
        }

        public boolean getScheme() {
            return scheme;
        }
    }
}
