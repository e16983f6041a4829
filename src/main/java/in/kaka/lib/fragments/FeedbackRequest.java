/*
 * Feedback request with a single form parameter, "content", taken from the fragment's contentEdit
 * through ViewUtils.getTrimmedText.
 */
package in.kaka.lib.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.request.ModelRequest;

import java.util.HashMap;
import java.util.Map;

class FeedbackRequest extends ModelRequest<BaseInfo> {
    final FeedbackFragment fragment;

    FeedbackRequest(FeedbackFragment fragment, String url, BaseResponseHandler handler) {
        super(url, handler);

        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // Read when getParams runs, not when the request is built, so whatever contentEdit holds
        // at that moment is sent.
        params.put("content", ViewUtils.getTrimmedText(fragment.contentEdit));
        return params;
    }
}
