/*
 * Sends a phone number to the SMS endpoint together with a numeric type parameter.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class PhoneTypeRequest extends ModelRequest<BaseInfo> {

    private final String phone;
    private boolean useZeroType = true;
    private final int typeZero = 0, typeOne = 1;

    public PhoneTypeRequest(String phone, BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.sms, listener);
        this.phone = phone;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        params.put("phone", phone);
        // useZeroType is initialised to true, so the type goes out as typeZero, which is 0;
        // typeOne, which is 1, is sent only while the flag is false.
        params.put("type", useZeroType ? typeZero : typeOne);
        return params;

    }
}
