/*
 * Long-click counterpart of ItemClickAction, passing the stored callbacks and holder to
 * handleLongClick.
 */
package in.kaka.lib.views.recycler.adapter;

import android.view.View;

import in.kaka.lib.views.recycler.holder.BaseViewHolder;

class ItemLongClickAction implements View.OnLongClickListener {

    final ItemDataSource owner;
    final ItemCallbacks callbacks;
    final BaseViewHolder item;

    ItemLongClickAction(ItemDataSource owner, ItemCallbacks callbacks, BaseViewHolder item) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.handleLongClick(callbacks, item);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
