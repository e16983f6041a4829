/*
 * Handles the server reply to a notification delete. On success it sets the bound item's status to
 * 2 and asks the holder's adapter to remove the item. The messageId here is the adapter position
 * that MessageViewHolder passes in, not the notification id.
 */
package in.kaka.lib.views.holder;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class DeleteCallback extends BaseResponseHandler<BaseInfo> {
    final MessageViewHolder holder;
    final int messageId;

    DeleteCallback(MessageViewHolder holder, Class responseType, int messageId) {
        super(responseType);
        this.holder = holder;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(BaseInfo baseInfo) {
        // getInfo() is read when the reply arrives, so it is whatever item the holder is bound to
        // at that moment.
        holder.getInfo().setStatus(2);
        holder.getListener().removeItem(messageId);

    }
}
