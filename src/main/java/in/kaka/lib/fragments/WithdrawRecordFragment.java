/*
 * A paged list of withdrawal records. loadData and onRefresh queue a replacing load, and
 * onLoadMore queues an appending one. Each load goes through loadPage, which shows the loading
 * state and sends a WithdrawRecordRequest to ApiUrls.settlementList. The request reads
 * getPageIndex() from this fragment when it builds its parameters, so the page asked for is
 * whatever index the fragment holds at that moment.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.RecyclerFragment;
import in.kaka.lib.models.WithdrawRecordInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.holder.WithdrawRecordViewHolder;

public class WithdrawRecordFragment extends RecyclerFragment<WithdrawRecordInfo> {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.withdraw_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The base loading runs first, then the first request, which replaces the list.
        loadPage(false);
    }

    @Override
    protected BaseRecyclerAdapter<WithdrawRecordInfo> createAdapter() {
        return new BaseRecyclerAdapter<WithdrawRecordInfo>(AppRes.Layout.withdraw_list_item, WithdrawRecordViewHolder.class, getDataList());
    }

    @Override
    protected void onRefresh() {
            loadPage(false);
    }

    @Override
    protected void onLoadMore() {
        loadPage(true);
    }

    private void loadPage(boolean isLoadMore) {
        showLoading();
        RequestManager.addRequest(new WithdrawRecordRequest(this, ApiUrls.settlementList,
            new WithdrawRecordCallback(this, WithdrawRecordInfo.class, isLoadMore)));
    }
}
