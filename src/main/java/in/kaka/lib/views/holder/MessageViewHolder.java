/*
 * Shows one swipeable notification row and handles its three click targets: the front view, the
 * call button and the delete button. Delete and mark-read are sent to the server as DeleteRequest
 * and MarkReadRequest through RequestManager. Their callbacks then update the bound info and the
 * SwipeRecyclerAdapter returned by getListener(). That listener must be set with setListener
 * before a callback runs, since the callbacks dereference it. After every click the holder posts a
 * task that closes the opened swipe layouts.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.MessageInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.ModelRequest;
import in.kaka.lib.views.recycler.holder.InfoViewHolder;

public class MessageViewHolder extends InfoViewHolder<MessageInfo> implements View.OnClickListener {

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(Context context, MessageInfo info) {
        // The super call is empty, but it keeps InfoViewHolder's bind in the chain.
        super.bind(context, info);
        ImageView imageView = findView(AppRes.Id.imageView);
        ImageLoader.loadImage(info.getHeadShowUrl(), imageView);
        setTextOf(AppRes.Id.txtName, info.getNickname());
        TextView txtMessage = findView(AppRes.Id.txtContent);
        txtMessage.setText(info.getTitle());
        setTextOf(AppRes.Id.txtTime, info.getDate());
        // Both branches set a color because a recycled row would otherwise keep the previous
        // item's title color.
        if (info.getStatus() == MessageInfo.STATUS_UNREAD) {
            txtMessage.setTextColor(getResources().getColor(AppRes.Color.theme_txt_color));
        } else {
            txtMessage.setTextColor(getResources().getColor(AppRes.Color.txt_color));
        }
        // Listeners are set again on each bind, but they always point to this holder, which reads
        // the current info when clicked.
        findView(AppRes.Id.swipeFrontView).setOnClickListener(this);
        View txtCall = findView(AppRes.Id.itemCall);
        // Type 1 hides the call button but keeps its space; an invisible view receives no clicks,
        // so call is never reached for such rows.
        if (1 == info.getType()) {
            txtCall.setVisibility(View.INVISIBLE);
        } else {
            txtCall.setVisibility(View.VISIBLE);
        }
        txtCall.setOnClickListener(this);
        findView(AppRes.Id.itemDelete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same body string is dialed for the call button and opened as a web page for the
        // front view.
        if (AppRes.Id.itemCall == v.getId()) {
            Navigator.dial(getInfo().getBody());
        } else if (AppRes.Id.itemDelete == v.getId()) {
            deleteMessage(getAdapterPosition(), getInfo().getNid());
        } else if (AppRes.Id.swipeFrontView == v.getId()) {
            // Only unread items send a mark-read request. The page opens right away, without
            // waiting for the reply.
            if (getInfo().getStatus() == MessageInfo.STATUS_UNREAD) {
                markRead(getInfo().getNid());
            }
            Navigator.openWebPage(BaseApplication.getInstance(), getInfo().getBody());
        }
        // This runs for every click, including views whose id matches none of the branches above.
        dispatchListenerUpdate();
    }

    private void markRead(int messageId) {
        ModelRequest request = new MarkReadRequest(this, ApiUrls.notificationRead, new MarkReadCallback(this, BaseInfo.class), messageId);
        RequestManager.addRequest(request);
    }

    private void deleteMessage(int postion, int messageId) {
        // The adapter position goes to DeleteCallback, which hands it to removeItem. The
        // notification id goes only into the request's nid parameter.
        ModelRequest request = new DeleteRequest(this, ApiUrls.notificationDelete, new DeleteCallback(this, BaseInfo.class, postion), messageId);
        RequestManager.addRequest(request);
    }


}
