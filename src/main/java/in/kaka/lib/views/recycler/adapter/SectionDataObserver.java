package in.kaka.lib.views.recycler.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Every range change is handled as a whole change: the section index is rebuilt either way.
 */
class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    final SectionAdapter owner;

    SectionDataObserver(SectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        // Reads the base adapter's count at the moment of the change, before the index is rebuilt.
        owner.hasItems = owner.baseAdapter.getItemCount() > 0;
        owner.refresh();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
