/*
 * Adapter item-click callback that hands each click to the owning RecyclerFragment's onItemClick.
 */
package in.kaka.lib.fragments.base;

import android.view.View;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.adapter.ItemCallbacks;

class ItemClickForwarder implements ItemCallbacks.OnItemClickCallback {
    final RecyclerFragment owner;

    ItemClickForwarder(RecyclerFragment owner) {
        this.owner = owner;
    }

    public void dispatchItemClick(ItemCallbacks callbacks, View v, BaseInfo info, int position) {
        owner.onItemClick(callbacks, v, info, position);
    }

    @Override
    public void onItemClick(ItemCallbacks callbacks, View v, Object info, int position) {
        // The item arrives as Object and is cast to BaseInfo; an item of another type throws
        // ClassCastException here.
        dispatchItemClick(callbacks, v, (BaseInfo) info, position);
    }
}
