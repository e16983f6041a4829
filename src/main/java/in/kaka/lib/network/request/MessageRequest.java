/*
 * Requests one page of notifications, sending the page index as the only form parameter.
 */
package in.kaka.lib.network.request;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.MessageInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MessageRequest extends ListRequest<MessageInfo> {

    static final String TAG = MessageRequest.class.getSimpleName();

    private int pageIndex;

    public MessageRequest(int pageIndex, ListResponseHandler<MessageInfo> listener) {
        super(ApiUrls.notificationList, listener);
        this.pageIndex = pageIndex;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A fresh map is built on each getParams call, so the page index is read at send time;
        // page 3 goes out as "3".
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));

        return params;
    }
}
