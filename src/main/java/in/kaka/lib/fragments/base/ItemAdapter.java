/*
 * Section wrapper around the list's real adapter: section count, titles and sizes are not stored
 * here but are asked from the owning ItemListFragment at each call, so they follow whatever the
 * fragment returns at that moment.
 */
package in.kaka.lib.fragments.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import in.kaka.lib.views.recycler.adapter.SectionAdapter;

class ItemAdapter extends SectionAdapter {

    final ItemListFragment owner;

    ItemAdapter(ItemListFragment itemListFragment, Context context, RecyclerView.Adapter adapter) {
        super(context, adapter);
        this.owner = itemListFragment;
    }

    @Override
    protected int getSectionCount() {
        return this.owner.getSectionCount();
    }

    @Override
    protected String getSectionTitle(int index) {
        return this.owner.getSectionTitle(index);
    }

    @Override
    protected int getSectionSize(int index) {
        return this.owner.getSectionSize(index);
    }
}
