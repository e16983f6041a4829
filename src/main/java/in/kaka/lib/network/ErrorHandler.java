/*
 * Volley error listener that shows exactly one toast string, chosen by the runtime type of the
 * VolleyError.
 */
package in.kaka.lib.network;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import in.kaka.lib.R;
import in.kaka.lib.utils.DensityUtil;

public class ErrorHandler implements Response.ErrorListener {

    /**
     * Branches are checked in order. A subclass of NetworkError, such as Volley's
     * NoConnectionError, gets the network message. A null error or any unlisted type, such as
     * AuthFailureError, falls to the unknown message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        //可分别对错误的类型进行弹出提示，默认采用弹出吐丝的方式。
        if (error instanceof NetworkError) {
            DensityUtil.showToast(R.string.error_network);
        } else if (error instanceof TimeoutError) {
            DensityUtil.showToast(R.string.error_timeout);
        } else if (error instanceof ParseError) {
            DensityUtil.showToast(R.string.error_parse);
        } else if (error instanceof ServerError) {
            DensityUtil.showToast(R.string.error_server);
        } else {
            DensityUtil.showToast(R.string.error_unknown);
        }
    }

    /**
     * Returns a new instance on each call; the class holds no state.
     */
    public static ErrorHandler create() {
        return new ErrorHandler();
    }
}
