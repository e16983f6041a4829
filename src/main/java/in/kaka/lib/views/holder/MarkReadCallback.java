/*
 * Handles a successful mark-read reply. It sets the bound item's status to 2, then has the adapter
 * redraw every row so that bind re-evaluates the title color.
 */
package in.kaka.lib.views.holder;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class MarkReadCallback extends BaseResponseHandler<BaseInfo> {
    final MessageViewHolder holder;

    MarkReadCallback(MessageViewHolder holder, Class responseType) {
        super(responseType);
        this.holder = holder;
    }

    @Override
    public void onSuccess(BaseInfo baseInfo) {
        holder.getInfo().setStatus(2);
        holder.getListener().notifyDataSetChanged();
    }
}
