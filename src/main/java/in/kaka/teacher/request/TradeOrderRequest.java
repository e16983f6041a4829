package in.kaka.teacher.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ListRequest;
import in.kaka.teacher.models.TeacherTradeOrderInfo;

import java.util.Map;

public class TradeOrderRequest extends ListRequest<TeacherTradeOrderInfo> {

    private String workDate;
    private int pageIndex;

    /**
     * The page index is kept on the request but never sent; only the work date goes to the server.
     */
    public TradeOrderRequest(String workDate, int pageIndex, ListResponseHandler<TeacherTradeOrderInfo> listener) {
        super(ApiUrls.teacherTradeOrders, listener);
        this.workDate = workDate;
        this.pageIndex = pageIndex;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String,String> params = RequestParams.newInstance();
        // A null work date is put into the map as-is.
        params.put("workDate",workDate);
        return params;
    }
}
