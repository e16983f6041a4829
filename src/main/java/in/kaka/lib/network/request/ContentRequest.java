/*
 * Sends one piece of content to the encrypt endpoint as a form parameter and hands the parsed
 * CommonInfo to the caller's handler.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.CommonInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class ContentRequest extends ModelRequest<CommonInfo> {

    private String content;

    public ContentRequest(String content, BaseResponseHandler<CommonInfo> listener) {
        super(ApiUrls.encrypt, listener);
        this.content = content;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // The constructor does not check content, so a null value reaches RequestParams unchanged.
        RequestParams params = RequestParams.newInstance();
        params.put("content", content);
        return params;
    }
}
