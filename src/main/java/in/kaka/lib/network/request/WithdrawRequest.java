/*
 * Submits a withdrawal: the amount, bank details, account holder name and trade password go to the
 * settlement endpoint as form parameters, and the caller's handler receives the parsed BaseInfo.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestParams;

import java.util.Map;

public class WithdrawRequest extends ModelRequest<BaseInfo> {

    private String bankAccount;
    private String bankName;
    /**
     * The amount is not validated, so zero or negative values are sent as given.
     */
    private double amount;
    private String userFullName;
    /**
     * The trade password that confirms the withdrawal.
     */
    private String tradePassword;

    public WithdrawRequest(double amount, String bankAccount, String bankName, String userFullName, String tradePassword, BaseResponseHandler<BaseInfo> listener) {
        super(ApiUrls.settlement, listener);
        this.amount = amount;
        this.bankAccount = bankAccount;
        this.userFullName = userFullName;
        this.bankName = bankName;
        this.tradePassword = tradePassword;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = RequestParams.newInstance();
        // String.valueOf on a double always keeps a decimal part, so 100 is sent as "100.0" and
        // 12.5 as "12.5"; very large or very small amounts switch to exponent notation.
        params.put("amount", String.valueOf(amount));
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);
        params.put("userFullName", userFullName);
        params.put("tradePassword", tradePassword);
        return params;
    }
}
