/*
 * Base for list-row holders. It keeps the bound item and its position, and gives subclasses cached
 * view lookup through a ViewFinder over the item view. bindData stores the item and position and
 * then calls the subclass's bind with the root view's context. The getters for the root view,
 * context and resources all read from that same view.
 */
package in.kaka.lib.views.recycler.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.kaka.lib.views.recycler.finder.ViewFinder;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final ViewFinder viewFinder;
    private T info;
    /**
     * -1 means bindData has not run yet.
     */
    private int position = -1;

    public BaseViewHolder(View itemView) {
        super(itemView);
        viewFinder = createViewFinder(itemView);
    }

    ViewFinder createViewFinder(View rootView) {
        return new ViewFinder(rootView);
    }

    public void bindData(Object data, int position) {
        // The cast is unchecked, so a wrong data type shows up as a ClassCastException when bind
        // receives it.
        info = (T) data;
        this.position = position;
        bind(viewFinder.getRootView().getContext(), info);
    }

    protected abstract void bind(Context context, T info);

    public T getInfo() {
        return info;
    }

    public int getBindPosition() {
        // Before the first bindData this falls back to RecyclerView's current adapter position.
        return position != -1 ? position : getAdapterPosition();
    }

    public View getRootView() {
        return viewFinder.getRootView();
    }

    public Context getContext() {
        return viewFinder.getRootView().getContext();
    }

    public Resources getResources() {
        return viewFinder.getRootView().getResources();
    }

    /**
     * Empty hooks for subclasses; nothing in this class calls them.
     */
    public void onBindStart() {

    }

    public void onBindEnd() {

    }

    public void onRecycled() {

    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isTouchEnabled() {
        return true;
    }

    /**
     * This method's own type parameter T hides the class's T, so the caller's target type picks
     * the view class.
     */
    public <T extends View> T findView(int viewId) {
        return viewFinder.findView(viewId);
    }

    protected void setTextOf(int viewId, String text) {
        // An id that is missing from the layout gives a null view and a NullPointerException on
        // setText.
        TextView textView = findView(viewId);
        textView.setText(text);
    }
}
