package in.kaka.lib.views.recycler.adapter;

import android.support.v7.widget.RecyclerView;

class SectionDataObserver extends RecyclerView.AdapterDataObserver {
    final SectionAdapter owner;

    SectionDataObserver(SectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.hasItems = owner.baseAdapter.getItemCount() > 0;
        owner.refreshIfChanged();
    }

    @Override
    public void a(int positionStart, int itemCount) {
        owner.hasItems = owner.baseAdapter.getItemCount() > 0;
        owner.a(positionStart, itemCount);
        owner.refreshIfChanged();
    }

    @Override
    public void b(int positionStart, int itemCount) {
        owner.hasItems = owner.baseAdapter.getItemCount() > 0;
        owner.b(positionStart, itemCount);
        owner.refreshIfChanged();
    }

    @Override
    public void c(int positionStart, int itemCount) {
        owner.hasItems = owner.baseAdapter.getItemCount() > 0;
        owner.c(positionStart, itemCount);
        owner.refreshIfChanged();
    }
}
