/*
 * Adds pull-to-refresh and load-more on top of the state views: initView finds the refresh layout
 * and configures its footer, delegate and header, and the layout's callbacks become onRefresh and
 * onLoadMore for subclasses. The refreshing flag is set when a pull begins and cleared by
 * stopRefreshing, which showContent and showError also call.
 */
package in.kaka.lib.fragments.base;

import android.content.res.Resources;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;

public abstract class RefreshFragment extends ResourcePage implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;

    // true while a pull-to-refresh is in progress
    private boolean refreshing = false;

    @Override
    public String getTitle(Resources resources) {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The refresh layout is optional: each method that touches it checks for null, so a page
        // without one simply gets no refresh behaviour.
        refreshLayout = findView(AppRes.Id.rl_recyclerview_refresh);
        setupRefreshLayout();
    }

    // 如果没有特殊定制，下拉刷新的view一般是不用动的
    protected void setupRefreshLayout() {
        if (refreshLayout != null) {
            // Ends any load-more in progress first, then sets whether
            // the footer is shown.
            setLoadMoreViewVisible(isLoadMoreEnabled());

            if (isRefreshEnabled()) {
                // The layout reports pulls to this fragment only when refresh is enabled;
                // otherwise the delegate callbacks below are not wired through it.
                refreshLayout.setDelegate(this);
            }

            // The header view is told whether load-more is enabled, matching the footer setting
            // made above.
            BGAMoocStyleRefreshViewHolder refreshViewHolder = new BGAMoocStyleRefreshViewHolder(BaseApplication.getInstance(), isLoadMoreEnabled());
            refreshViewHolder.setOriginalImage(AppRes.Drawable.refresh_logo);
            refreshViewHolder.setUltimateColor(AppRes.Color.theme_color);

            refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
    }

    protected void setLoadMoreViewVisible(boolean visible) {
        if (refreshLayout != null) {
            refreshLayout.endLoadingMore();
            refreshLayout.setIsShowLoadingMoreView(visible);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.d("onBGARefreshLayoutBeginRefreshing");
        // Set before onRefresh so that RecyclerFragment.showLoadingMessage, if called during the
        // refresh, does not cover the list with the loading view.
        refreshing = true;
        onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.d("onBGARefreshLayoutBeginLoadingMore ");
        onLoadMore();
        return true;
    }

    protected void onRefresh() {
    }

    protected void onLoadMore() {
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected void beginRefreshing() {
        if (refreshLayout != null) {
            // showContent ends any refresh in progress, then a new one begins, which calls
            // onBGARefreshLayoutBeginRefreshing.
            showContent();
            refreshLayout.beginRefreshing();
        }
    }

    public void stopRefreshing() {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        stopRefreshing();
    }

    @Override
    public void showError() {
        super.showError();
        stopRefreshing();
        if (refreshLayout != null) {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onRetry(boolean shouldLoadMore) {
        // Retry loads the next page only when load-more is enabled; every other retry reloads
        // through onRefresh.
        if (shouldLoadMore && isLoadMoreEnabled()) {
            onLoadMore();
        } else {
            onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
