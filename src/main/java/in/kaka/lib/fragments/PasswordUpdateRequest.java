/*
 * Trade-password change request sent to the URL it is given. Its three form parameters come from
 * the fragment's old, new and confirm fields, each read through ViewUtils.getTrimmedText when
 * getParams runs.
 */
package in.kaka.lib.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ModelRequest;

import java.util.Map;

class PasswordUpdateRequest extends ModelRequest<BaseInfo> {
    final TradePasswordUpdateFragment fragment;

    PasswordUpdateRequest(TradePasswordUpdateFragment fragment, String url, BaseResponseHandler callback) {
        super(url, callback);

        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // The RequestParams object is returned as the form map itself.
        RequestParams param = RequestParams.newInstance();
        param.put("oldPassword", ViewUtils.getTrimmedText(fragment.oldPasswordEdit));
        param.put("newPassword1", ViewUtils.getTrimmedText(fragment.newPasswordEdit));
        // The confirmation is sent too, alongside the new password, although validateInput has
        // already compared the two.
        param.put("newPassword2", ViewUtils.getTrimmedText(fragment.confirmPasswordEdit));
        return param;
    }
}
