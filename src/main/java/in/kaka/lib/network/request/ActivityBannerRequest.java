package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.models.ActivityBannerInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

/**
 * Requests the activity list; its parameters depend on a flag read from the application instance
 * on each call to getParams(), not when the request is built.
 */
public class ActivityBannerRequest extends ListRequest<ActivityBannerInfo> {
    static final String TAG = in.kaka.lib.network.request.ActivityBannerRequest.class.getSimpleName();

    public ActivityBannerRequest(ListResponseHandler listener) {
        super(ApiUrls.activity, listener);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // When the flag is off, the map goes out empty and no parentId is sent.
        if (BaseApplication.getInstance().shouldFilterByParentId()) {
            params.put("parentId", "3");
        }
        return params;
    }

}
