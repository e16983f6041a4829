package in.kaka.lib.fragments.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
        refreshLayout = (BGARefreshLayout) findView(AppRes.Id.rl_recyclerview_refresh);
        setupRefreshLayout();
    }

    // 如果没有特殊定制，下拉刷新的view一般是不用动的
    protected void setupRefreshLayout() {
        if (refreshLayout != null) {
            // Calls refreshLayout.d() first to end any load-more in progress, then sets whether
            // the footer is shown.
            setLoadMoreViewVisible(isLoadMoreEnabled());

            // The load-more setting is also passed to the refresh view holder as its second
            // argument.
            boolean isCustom = isLoadMoreEnabled();
            // Without this delegate, no pull or load-more callbacks reach this fragment.
            if (isRefreshEnabled()) {
                refreshLayout.setDelegate(this);
            }

            cn.bingoogolapple.refreshlayout.a refreshViewHolder = new cn.bingoogolapple.refreshlayout.a(BaseApplication.getInstance(), isCustom);
            // Uses j() resources, so this must run while the fragment is attached.
            Bitmap largeIcon = BitmapFactory.decodeResource(j(), AppRes.Drawable.refresh_logo);
            refreshViewHolder.a(largeIcon);
            refreshViewHolder.a(j().getColor(AppRes.Color.theme_color));

            refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
    }

    protected void setLoadMoreViewVisible(boolean visible) {
        if (refreshLayout != null) {
            refreshLayout.d();
            if (!visible) {
                refreshLayout.setIsShowLoadingMoreView(false);
            } else {
                refreshLayout.setIsShowLoadingMoreView(true);
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.a("onBGARefreshLayoutBeginRefreshing");
        refreshing = true;
        onRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        com.orhanobut.logger.Logger.a("onBGARefreshLayoutBeginLoadingMore ");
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

    protected void endRefreshing() {
        if (refreshLayout != null) {
            // showContent already calls stopRefreshing, which runs refreshLayout.b() before
            // refreshLayout.a().
            showContent();
            refreshLayout.a();
        }
    }

    public void stopRefreshing() {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.b();
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Showing content always ends the refresh indicator.
        stopRefreshing();
    }

    @Override
    public void showError() {
        super.showError();
        stopRefreshing();
        if (refreshLayout != null) {
            refreshLayout.d();
        }
    }

    @Override
    protected void onRetry(boolean shouldLoadMore) {
        // With load-more turned off, a load-more retry falls back to a refresh.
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
