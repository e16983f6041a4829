/*
 * Posts to the sign-out URL and reports the outcome to the caller only through handleBaseInfo, by
 * way of a BaseInfoCallback.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;

public class BaseInfoRequest extends ModelRequest<BaseInfo> {

    static final String TAG = BaseInfoRequest.class.getSimpleName();

    public BaseInfoRequest(BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.signOut, new BaseInfoCallback(BaseInfo.class, listener));
    }
}
