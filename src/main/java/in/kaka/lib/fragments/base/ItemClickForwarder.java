package in.kaka.lib.fragments.base;

import android.view.View;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.adapter.ItemCallbacks;

class ItemClickForwarder implements ItemCallbacks.OnItemClickCallback {
    final RecyclerFragment owner;

    ItemClickForwarder(RecyclerFragment renderer) {
        owner = renderer;
    }

    public void dispatchItemClick(ItemCallbacks callbacks, View v, BaseInfo abstractInfo, int position) {
        owner.onItemClick(callbacks, v, abstractInfo, position);
    }

    @Override
    public void onItemClick(ItemCallbacks callbacks, View v, Object abstractInfo, int position) {
        dispatchItemClick(callbacks, v, (BaseInfo) abstractInfo, position);
    }
}
