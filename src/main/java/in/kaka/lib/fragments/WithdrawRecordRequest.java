/*
 * Withdrawal-record list request whose single parameter, "pageIndex", is read from the fragment
 * through getPageIndex each time getParams runs. A load-more and a refresh therefore differ only
 * in the index the fragment holds at that time.
 */
package in.kaka.lib.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.WithdrawRecordInfo;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ListRequest;

import java.util.Map;

class WithdrawRecordRequest extends ListRequest<WithdrawRecordInfo> {
    final WithdrawRecordFragment fragment;

    WithdrawRecordRequest(WithdrawRecordFragment fragment, String url, ListResponseHandler<WithdrawRecordInfo> callback) {
        super(url, callback);

        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        params.put("pageIndex", fragment.getPageIndex());
        return params;
    }
}
