/*
 * Volley request that submits the trade password typed in SetTradePasswordActivity; replies go to
 * the given BaseResponseHandler.
 */
package in.kaka.lib.activities;

import com.android.volley.AuthFailureError;

import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ModelRequest;

import java.util.Map;

class SetTradePasswordRequest extends ModelRequest<BaseInfo> {
    final SetTradePasswordActivity activity;

    SetTradePasswordRequest(SetTradePasswordActivity activity, String url, BaseResponseHandler baseResponse) {
        super(url, baseResponse);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley calls getParams when it builds the request body, so both fields are read,
        // trimmed, at send time rather than when the request was created. A new RequestParams is
        // filled on each call.
        RequestParams params = RequestParams.newInstance();
        params.put("tradePassword", ViewUtils.getTrimmedText(this.activity.passwordEdit));
        params.put("confirmPassword", ViewUtils.getTrimmedText(this.activity.confirmEdit));
        return params;
    }
}
