/*
 * Adds two things to BaseViewHolder for swipeable rows: the swipe layout, found by id in the item
 * view, and a SwipeRecyclerAdapter listener that subclasses call back into. dispatchListenerUpdate
 * asks that adapter to close its opened swipe layouts, deferred to the root view's message queue
 * through NotifyRunnable.
 */
package in.kaka.lib.views.recycler.holder;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import in.kaka.lib.AppRes;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.adapter.SwipeRecyclerAdapter;

public abstract class InfoViewHolder<T extends BaseInfo> extends BaseViewHolder<T> {
    private BGASwipeItemLayout swipeLayout;
    /**
     * Package-private so that NotifyRunnable can read it when it runs.
     */
    SwipeRecyclerAdapter<T> listener;

    public InfoViewHolder(View itemView) {
        super(itemView);
        swipeLayout = (BGASwipeItemLayout) itemView.findViewById(AppRes.Id.recyclerview_swipe);
    }

    public void setListener(SwipeRecyclerAdapter<T> listener) {
        this.listener = listener;
    }

    public SwipeRecyclerAdapter<T> getListener() {
        return listener;
    }

    public BGASwipeItemLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    protected void bind(Context context, T info) {

    }

    public void dispatchListenerUpdate() {
        if (getRootView() != null) {
            // post runs the close on the UI thread after the current event, such as a click, has
            // finished.
            getRootView().post(new NotifyRunnable(this));
        } else {
            listener.closeOpenedLayouts();
        }
    }
}
