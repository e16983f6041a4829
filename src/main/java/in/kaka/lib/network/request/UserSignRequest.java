/*
 * Sends phone, code and role to the sign-in endpoint; a UserSignCallback stores the session before
 * the caller's handler sees the response.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.UserSignInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class UserSignRequest extends ModelRequest<UserSignInfo> {

    static final String TAG = UserSignRequest.class.getSimpleName();
    private String phone;
    private String code;

    /**
     * The constructor always overwrites the default 0, and unlike RoleRequest it does not check
     * the role.
     */
    private int role = 0;

    public UserSignRequest(int role, String phone, String code, BaseResponseHandler<UserSignInfo> listener) {
        super(ApiUrls.userSignIn, new UserSignCallback(UserSignInfo.class, listener));
        this.phone = phone;
        this.code = code;
        this.role = role;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The role goes out as decimal text, so 2 is sent as "2".
        params.put("role", String.valueOf(role));

        return params;
    }
}
