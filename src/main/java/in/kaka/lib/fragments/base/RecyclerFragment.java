/*
 * Paged list page: initView finds the RecyclerView, creates the subclass adapter, sets the layout
 * and wires item clicks. pageIndex counts loaded pages from 0 and gates load-more. A pull or
 * reloadData resets it and calls onRefresh, and the subclass then hands results to
 * setFirstPageData or appendPageData, which update the adapter, the load-more footer and the empty
 * or content state.
 */
package in.kaka.lib.fragments.base;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import in.kaka.lib.AppRes;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.recycler.adapter.ItemCallbacks;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerFragment<T extends BaseInfo> extends RefreshFragment {

    private BaseRecyclerAdapter<T> adapter;

    /**
     * Counts pages handed in since the last reset: updatePageData and a non-empty appendPageData
     * each add one, while reloadData and a pull reset it to 0.
     */
    private int pageIndex = 0;

    private RecyclerView recyclerView;

    protected List<T> dataList = new ArrayList<>();

    @Override
    public String getTitle(Resources resources) {
        return null;
    }

    private boolean initialized = false;

    @Override
    protected void initView() {
        // super.initView runs first so the state and refresh views exist; the adapter is created
        // before initLayout and bindAdapter, which need it and the RecyclerView, and initialized
        // is set last.
        super.initView();
        recyclerView = findView(AppRes.Id.rv_recyclerview_data);
        adapter = createAdapter();
        initLayout();
        bindAdapter(adapter);
        setItemClickListener();

        initialized = true;
    }

    // 如果需要特地初始化一些属性，可以重载这个方法
    protected void initLayout() {
        setupLayoutManager();
    }

    @Override
    protected void loadData() {
    }

    // 如果要替换成别的Adapter, 则需要重载这个方法
    protected void bindAdapter(BaseRecyclerAdapter<T> adapter) {
        recyclerView.setAdapter(adapter);
    }

    private void setItemClickListener() {
        // A plain tap on an item reaches onItemClick through the adapter's click callback.
        adapter.setOnItemClickListener(new ItemClickForwarder(this));
    }

    public int getPageIndex() {
        return pageIndex;
    }

    protected List<T> getDataList() {
        return dataList;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging as reloadData does; the parent marks the pull as refreshing and calls
        // onRefresh.
        pageIndex = 0;
        super.onBGARefreshLayoutBeginRefreshing(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.d("onBGARefreshLayoutBeginLoadingMore ");
        // only load more once the first page has been loaded
        if (getPageIndex() != 0) {
            onLoadMore();
        }
        return true;
    }

    protected void reloadData() {
        pageIndex = 0;
        onRefresh();
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected void onLoadMore() {

    }

    protected void onItemClick(ItemCallbacks<T> callbacks, View view, T info, int position) {

    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 重载这个方法可以 指定GridView或者其他的布局模式
     */
    protected void setupLayoutManager() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
    }

    @Override
    protected boolean isBindSuccessful() {
        // Lazy binding counts as failed while dataList is empty, so LazyBindFragment binds again
        // on the next visible hint.
        return !dataList.isEmpty();
    }

    /**
     * Null or empty data hides the load-more footer and leaves pageIndex unchanged; a non-empty
     * page adds its items after the shown ones and moves pageIndex up by one, for example from 1
     * to 2.
     */
    public void appendPageData(List<T> data) {
        if (data == null || data.isEmpty()) {
            setLoadMoreViewVisible(false);
        } else {
            setLoadMoreViewVisible(true);
            pageIndex++;
            adapter.addItems(data);
        }
        updateEmptyState();
    }

    public void setFirstPageData(List<T> data) {
        updatePageData(data, false);
    }

    protected void updatePageData(List<T> data, boolean shouldClear) {
        // The counter rises even for an empty or null first page, e.g. 0 becomes 1, so a later
        // load-more pull is no longer skipped.
        pageIndex++;
        stopRefreshing();
        if (data != null && !data.isEmpty()) {
            // A non-empty first page replaces the adapter's items.
            adapter.replaceItems(data);
            setLoadMoreViewVisible(true);
        } else if(shouldClear) {
            adapter.clearItems();
        }
        updateStateView(true);
    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
    }

    private void updateEmptyState() {
        updateStateView(true);
    }

    /**
     * With shouldShowEmpty true, an empty dataList shows the empty view and anything else shows
     * content; both callers here pass true.
     */
    private void updateStateView(boolean shouldShowEmpty) {
        if (dataList.isEmpty() && shouldShowEmpty) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected void showLoading() {
        showLoadingMessage("");
    }

    @Override
    protected void showLoadingMessage(String message) {
        // The full-page loading view appears only when no items are held and no pull-to-refresh is
        // running; otherwise the current state is left as it is.
        if (getDataList().isEmpty() && !isRefreshing()) {
            super.showLoadingMessage(message);
        }
    }

    @Override
    protected void onRetry(boolean shouldLoadMore) {
        // A retry from the empty view starts a pull-to-refresh when that is available; otherwise it
        // reloads from page 0.
        if (!shouldLoadMore) {
            if (isRefreshEnabled()) {
                showContent();
                beginRefreshing();
            } else {
                reloadData();
            }
        } else {
            // A retry from the error view goes to RefreshFragment, which loads more if that is
            // enabled and refreshes otherwise.
            super.onRetry(shouldLoadMore);
        }
    }

    /**
     * Called once per initView; the returned adapter receives all page updates.
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();
}
