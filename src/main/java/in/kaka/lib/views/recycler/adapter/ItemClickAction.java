/*
 * Click listener bound to one holder. It ignores the clicked view and passes the stored callbacks
 * and holder to the data source's handleClick.
 */
package in.kaka.lib.views.recycler.adapter;

import android.view.View;

import in.kaka.lib.views.recycler.holder.BaseViewHolder;

class ItemClickAction implements View.OnClickListener {

    final ItemDataSource owner;
    final ItemCallbacks callbacks;
    final BaseViewHolder item;

    ItemClickAction(ItemDataSource owner, ItemCallbacks callbacks, BaseViewHolder item) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick(callbacks, item);
    }
}
