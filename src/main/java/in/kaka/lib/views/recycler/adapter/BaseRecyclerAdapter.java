/*
 * Generic RecyclerView adapter that keeps its items, holder class and item layout in an
 * ItemDataSource, which creates views and holders and wires clicks. RecyclerView callbacks go to
 * public methods such as newViewHolder, bindHolder and onAttachHolder, which subclasses override
 * and which call the holder's own hooks. Data changes send range notices unless notifyEnabled is
 * false.
 */
package in.kaka.lib.views.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.views.recycler.holder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements ItemCallbacks<T>{

    private final ItemDataSource<T> dataSource;
    /**
     * When false, data changes send no notices and the caller must refresh the view itself.
     */
    private boolean notifyEnabled = true;

    public BaseRecyclerAdapter(int viewType, Class<? extends BaseViewHolder<? extends T>> tClazz, List<T> dataList) {
        dataSource = new ItemDataSource<>(viewType, tClazz, dataList);
    }


    public void setNotifyEnabled(boolean enabled){
        notifyEnabled = enabled;
    }

    public void setOnItemClickListener(OnItemClickCallback<T> onItemClickCallback) {
        dataSource.setOnItemClickListener(onItemClickCallback);
    }

    public void setOnItemLongClickListener(OnItemLongClickCallback<T> onItemLongClickCallback) {
        dataSource.setOnItemLongClickListener(onItemLongClickCallback);
    }

    public void addItems(Collection<? extends T> c) {

        int cnt = dataSource.addAll(c);

        // Example: with 5 items and addAll returning 3, the size becomes 8, so rows 5 to 7 are
        // announced as inserted.
        if (notifyEnabled) {
            // The added items are the last cnt ones.
            this.notifyItemRangeInserted(getDataCount() - cnt, cnt);
        }

    }

    public void replaceItems(Collection<? extends T> c) {
        // Sends two notices, a range removal and then a range insertion, rather than one change
        // notice.
        this.clearItems();
        this.addItems(c);
    }

    public void removeItem(int index) {
        T t = dataSource.getItem(index);
        // The removal notice is sent only when notifications are on and getItem returns an item
        // for the index.
        if (notifyEnabled && t != null) {
            this.notifyItemRemoved(index);
        }
    }

    public void clearItems() {
        int cnt = dataSource.clear();

        if (notifyEnabled) {
            // Announces as many removed rows as clear reported, starting at row 0.
            this.notifyItemRangeRemoved(0, cnt);
        }
    }

    public int getDataCount() {
        return dataSource.size();
    }

    // not createViewHolder, which RecyclerView.Adapter declares final
    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(parent, viewType);
        // Both steps can return null when the data source has no layout or no holder class.
        return createHolder(itemView, viewType);
    }


    public void bindHolder(BaseViewHolder holder, int position) {
        // Listeners are attached again on every bind, so they refer to the holder being bound; a
        // holder that sets its own listener on its root while binding keeps that one.
        dataSource.attachClickListener(this, holder);
        dataSource.attachLongClickListener(this,holder);
        holder.bindData(dataSource.getItemAt(position), position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.newViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.onAttachHolder((BaseViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.onDetachHolder((BaseViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.onRecycleHolder((BaseViewHolder) holder);
    }

    public void onAttachHolder(BaseViewHolder holder) {
        // Calls super, not this.onViewAttachedToWindow, which would route straight back here.
        super.onViewAttachedToWindow(holder);
        holder.onBindStart();
    }

    public void onDetachHolder(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onBindEnd();
    }

    public void onRecycleHolder(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    @Override
    public int getItemCount() {
        return this.getDataCount();
    }

    public BaseViewHolder createHolder(View itemView, int viewType) {

        Class<? extends BaseViewHolder<? extends T>> holderCls = getItemClass(viewType);

        // A missing class is reported to the data source and gives a null holder.
        if (holderCls == null) {
            dataSource.onMissingClass(viewType);
            return null;
        }

        return dataSource.createHolder(itemView, holderCls);
    }

    public View createItemView(ViewGroup parent, int viewType) {

        // The result is used as a layout resource, and 0 means there is none.
        int layoutRes = getViewTypeFor(viewType);

        if (layoutRes == 0) {
            dataSource.onMissingLayout(viewType);
            return null;
        }

        return dataSource.createItemView(parent, layoutRes);
    }



    public int getViewTypeFor(int type) {
        // Every type gets the same value; a subclass with several types can override this.
        return dataSource.getViewType();
    }

    public Class<? extends BaseViewHolder<? extends T>> getItemClass(int viewType) {
        // Ignores viewType, like getViewTypeFor.
        return dataSource.getItemClass();
    }
}
