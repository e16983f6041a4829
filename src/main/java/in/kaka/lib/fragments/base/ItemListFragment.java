/*
 * List page whose adapter is wrapped in a sectioned adapter; subclasses supply the section count,
 * titles and sizes, which the wrapper reads back through ItemAdapter.
 */
package in.kaka.lib.fragments.base;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.recycler.adapter.SectionAdapter;

import java.util.List;

public abstract class ItemListFragment<T extends BaseInfo> extends RecyclerFragment<T> {
    private SectionAdapter wrapperAdapter;

    @Override
    protected void initLayout() {
        setupLayoutManager();
    }

    @Override
    protected void bindAdapter(BaseRecyclerAdapter<T> adapter) {
        // Notifications are switched on for the inner adapter before it is wrapped, and the
        // RecyclerView is given the wrapper, not the inner adapter.
        adapter.setNotifyEnabled(true);
        wrapperAdapter = new ItemAdapter(this, getActivity(), adapter);
        getRecyclerView().setAdapter(wrapperAdapter);
    }

    @Override
    public void setFirstPageData(List<T> data) {
        super.setFirstPageData(data);
        // Scrolls the list back to position 0 after each first page.
        getRecyclerView().scrollToPosition(0);
    }

    protected abstract int getSectionCount();

    protected abstract String getSectionTitle(int index);

    protected abstract int getSectionSize(int index);
}
