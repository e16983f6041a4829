package in.kaka.lib.views.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import in.kaka.lib.views.recycler.holder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * The items of a {@link BaseRecyclerAdapter}, kept in the list the page hands in, with the one
 * item layout and holder class that show them, and the item callbacks.
 */
class ItemDataSource<T> {
    private final int layoutRes;
    private final Class<? extends BaseViewHolder<? extends T>> holderClass;
    /**
     * The list is not copied, so changes made here show on the page's list, and the page's changes
     * show here.
     */
    private final List<T> items;
    private ItemCallbacks.OnItemClickCallback<T> clickCallback;
    private ItemCallbacks.OnItemLongClickCallback<T> longClickCallback;

    ItemDataSource(int layoutRes, Class<? extends BaseViewHolder<? extends T>> holderClass, List<T> items) {
        this.layoutRes = layoutRes;
        this.holderClass = holderClass;
        this.items = items;
    }

    void setOnItemClickListener(ItemCallbacks.OnItemClickCallback<T> callback) {
        clickCallback = callback;
    }

    void setOnItemLongClickListener(ItemCallbacks.OnItemLongClickCallback<T> callback) {
        longClickCallback = callback;
    }

    /**
     * @return the number of items added
     */
    int addAll(Collection<? extends T> c) {
        items.addAll(c);
        return c.size();
    }

    /**
     * Takes the item at index out of the list; null when the index is out of range.
     */
    T getItem(int index) {
        // Despite the name, a valid index removes the item, so the list is one shorter afterwards.
        return index >= 0 && index < items.size() ? items.remove(index) : null;
    }

    /**
     * @return the number of items removed
     */
    int clear() {
        int count = items.size();
        items.clear();
        return count;
    }

    int size() {
        return items.size();
    }

    T getItemAt(int position) {
        // Unlike getItem, this leaves the list as it is and throws for an index out of range.
        return items.get(position);
    }

    int getViewType() {
        // The layout id doubles as the view type, so the missing-class and missing-layout messages
        // log that same number.
        return layoutRes;
    }

    Class<? extends BaseViewHolder<? extends T>> getItemClass() {
        return holderClass;
    }

    View createItemView(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    BaseViewHolder createHolder(View itemView, Class<? extends BaseViewHolder<? extends T>> holderClass) {
        try {
            // The holder class needs a public constructor that takes a View, since getConstructor
            // finds only public ones.
            return holderClass.getConstructor(View.class).newInstance(itemView);
        } catch (Exception e) {
            // Any reflection failure, including an exception thrown inside the constructor, comes
            // out as this unchecked error.
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    void onMissingClass(int viewType) {
        Logger.e("No holder class for view type %d", viewType);
    }

    void onMissingLayout(int viewType) {
        Logger.e("No layout for view type %d", viewType);
    }

    /**
     * Without an item click callback the holder's own click listener on its root is kept.
     */
    void attachClickListener(ItemCallbacks<T> callbacks, BaseViewHolder holder) {
        if (clickCallback != null) {
            holder.itemView.setOnClickListener(new ItemClickAction(this, callbacks, holder));
        }
    }

    void attachLongClickListener(ItemCallbacks<T> callbacks, BaseViewHolder holder) {
        if (longClickCallback != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickAction(this, callbacks, holder));
        }
    }

    void handleClick(ItemCallbacks<T> callbacks, BaseViewHolder holder) {
        // clickCallback was non-null when the action was attached. Setting it to null afterwards
        // makes this line throw.
        clickCallback.onItemClick(callbacks, holder.itemView, (T) holder.getInfo(), holder.getBindPosition());
    }

    void handleLongClick(ItemCallbacks<T> callbacks, BaseViewHolder holder) {
        longClickCallback.onItemLongClick(callbacks, holder.itemView, (T) holder.getInfo(), holder.getBindPosition());
    }
}
