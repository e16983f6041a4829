/*
 * Requests app info through an AppInfoCallback, so the result is saved before the caller's handler
 * receives it.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.AppInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;

public class AppInfoRequest extends ModelRequest<AppInfo> {
    public AppInfoRequest(BaseResponseHandler<AppInfo> listener) {
        super(ApiUrls.appInfo, new AppInfoCallback(AppInfo.class, listener));
    }
}
