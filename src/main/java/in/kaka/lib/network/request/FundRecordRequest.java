/*
 * Requests one page of fund records, sending only the page index as a form parameter.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.FundRecordInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

/**
 * description :拨款记录列表
 */
public class FundRecordRequest extends ListRequest<FundRecordInfo> {

    private int pageIndex;

    public FundRecordRequest(int pageIndex, ListResponseHandler<FundRecordInfo> listener) {
        super(ApiUrls.fundRecords, listener);
        this.pageIndex = pageIndex;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // The page index goes out as decimal text, so page 2 is sent as "2"; there is no range
        // check, so zero or negative values are sent as given.
        params.put("pageIndex", String.valueOf(pageIndex));
        return params;
    }
}
