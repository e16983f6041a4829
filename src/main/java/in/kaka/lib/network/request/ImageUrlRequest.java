/*
 * Posts an image URL and its integer type to the add-user-photo endpoint, and the caller's handler
 * receives the parsed BaseInfo.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class ImageUrlRequest extends ModelRequest<BaseInfo> {

    private int type;
    private String imgUrl;

    public ImageUrlRequest(int type, String imgUrl, BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.addUserPhoto, listener);
        this.type = type;
        this.imgUrl = imgUrl;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        params.put("imgUrl", imgUrl);
        // Unlike imgUrl, type goes through the int overload of RequestParams.put.
        params.put("type", type);
        return params;
    }
}
