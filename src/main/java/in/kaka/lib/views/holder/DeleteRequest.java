/*
 * A request that MessageViewHolder builds to delete one notification. It goes to the given URL and
 * passes the reply to the given handler; the only parameter it sends is the notification id.
 */
package in.kaka.lib.views.holder;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.request.ModelRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteRequest extends ModelRequest<BaseInfo> {
    final MessageViewHolder holder;
    final int messageId;

    DeleteRequest(MessageViewHolder holder, String url, BaseResponseHandler responseHandler, int messageId) {
        super(url, responseHandler);
        this.holder = holder;
        this.messageId = messageId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("nid", String.valueOf(messageId));
        return params;
    }
}
