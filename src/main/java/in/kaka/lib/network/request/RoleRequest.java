/*
 * Sends a phone number and a role to the find-password SMS endpoint.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.UserInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class RoleRequest extends ModelRequest<BaseInfo> {

    private String phone;
    private int role;

    public RoleRequest(String phone, int role, BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.findPasswordSendSms, listener);
        // Only the agent, student and teacher role constants are accepted; any other value throws
        // IllegalArgumentException before the phone is stored, so no request object is returned.
        if (role == UserInfo.ROLE_AGENT || role == UserInfo.ROLE_STUDENT || role == UserInfo.ROLE_TEACHER) {
            this.role = role;
        } else {
            throw new IllegalArgumentException("The type must be UserInfo.ROLE_AGENT or UserInfo.ROLE_STUDENT UserInfo.ROLE_TEACHER");
        }
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        params.put("phone", phone);
        // The role is sent as the int that passed the constructor check.
        params.put("role", role);
        return params;
    }
}
