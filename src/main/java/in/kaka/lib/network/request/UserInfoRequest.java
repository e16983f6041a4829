/*
 * Requests user info through a UserInfoCallback, so UserSession is updated before the caller's
 * handler runs.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;

public class UserInfoRequest extends ModelRequest<UserInfo> {


    public UserInfoRequest(BaseResponseHandler<UserInfo> listener) {
        super(ApiUrls.userInfo, new UserInfoCallback(UserInfo.class, listener));
    }
}
