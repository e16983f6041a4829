/*
 * Adapter for swipeable rows that closes the rows it recorded as open whenever a row starts
 * opening or opens, and after every data change. During binding each holder is cast to
 * InfoViewHolder, so the holder class must be one. Each holder then gets this adapter as its swipe
 * delegate and listener.
 */
package in.kaka.lib.views.recycler.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;
import in.kaka.lib.views.recycler.holder.InfoViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwipeRecyclerAdapter<T extends BaseInfo> extends BaseRecyclerAdapter<T> implements BGASwipeItemLayout.BGASwipeItemLayoutDelegate {

    /**
     * Rows reported open by their swipe layouts. The list is filled by onBGASwipeItemLayoutOpened
     * and emptied as rows close.
     */
    private List<BGASwipeItemLayout> openedLayouts = new ArrayList<>();

    public SwipeRecyclerAdapter(int viewType, Class<? extends BaseViewHolder<? extends T>> tClazz, List<T> dataList) {
        super(viewType, tClazz, dataList);
    }

    @Override
    public void addItems(Collection<? extends T> c) {
        super.addItems(c);
        closeOpenedLayouts();
    }

    @Override
    public void replaceItems(Collection<? extends T> c) {
        super.replaceItems(c);
        closeOpenedLayouts();

    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        closeOpenedLayouts();

    }

    @Override
    public void clearItems() {
        super.clearItems();
        closeOpenedLayouts();

    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        InfoViewHolder infoHolder = (InfoViewHolder) holder;
        // Set on each bind because holders are reused across rows.
        infoHolder.getSwipeLayout()
                .setDelegate(this);
        infoHolder.setListener(this);
    }

    @Override
    public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout layout) {
        closeOpenedLayouts();
        // The list is cleared first, so after this call it holds only this layout.
        openedLayouts.add(layout);
    }

    @Override
    public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout layout) {
        openedLayouts.remove(layout);
    }

    @Override
    public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout layout) {
        closeOpenedLayouts();
    }

    public void closeOpenedLayouts() {
        for (BGASwipeItemLayout layout : openedLayouts) {
            layout.closeWithAnim();
        }
        openedLayouts.clear();
    }
}
