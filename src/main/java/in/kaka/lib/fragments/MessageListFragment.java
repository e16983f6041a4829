/*
 * A paged message list shown through a SwipeRecyclerAdapter over the inherited data list. loadData
 * and onRefresh ask for a replacing load, and onLoadMore asks for an appending one. Every load
 * goes through loadPage, which shows the loading state and queues a MessageRequest for the current
 * page index with a MessageListCallback. That callback replaces or extends the list depending on
 * the flag. Tapping an item does nothing.
 */
package in.kaka.lib.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.PlainListFragment;
import in.kaka.lib.models.MessageInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.MessageRequest;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.recycler.adapter.ItemCallbacks;
import in.kaka.lib.views.recycler.adapter.SwipeRecyclerAdapter;
import in.kaka.lib.views.holder.MessageViewHolder;

public class MessageListFragment extends PlainListFragment<MessageInfo> {
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.message_list, container, false);
    }

    @Override
    protected void loadData() {
        // The base loading runs first, then the first request, which replaces any list content.
        super.loadData();

        loadPage(false);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // Any incoming intent starts a pull-to-refresh, which reloads the first page.
        beginRefreshing();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    @Override
    public String getTitle(Resources resources) {
        return resources.getString(AppRes.StringResources.message);
    }

    @Override
    protected BaseRecyclerAdapter<MessageInfo> createAdapter() {
        return createMessageAdapter();
    }

    /**
     * A subclass can override this to change the layout or holder while createAdapter keeps
     * returning a swipe adapter.
     */
    protected SwipeRecyclerAdapter<MessageInfo> createMessageAdapter() {
        return new SwipeRecyclerAdapter<>(AppRes.Layout.message_list_item, MessageViewHolder.class, getDataList());
    }

    /**
     * Left empty, so a tap on a message has no effect.
     */
    @Override
    protected void onItemClick(ItemCallbacks<MessageInfo> holder, View view, MessageInfo info, int position) {
    }

    @Override
    protected void onLoadMore() {
        loadPage(true);
    }

    @Override
    protected void onRefresh() {
        loadPage(false);
    }

    private void loadPage(boolean isLoadMore) {
        // getPageIndex() is read once, when the request is built. false makes the callback replace
        // the list, true makes it append.
        showLoading();
        RequestManager.addRequest(new MessageRequest(getPageIndex(), new MessageListCallback(this, MessageInfo.class, isLoadMore)));
    }

}
