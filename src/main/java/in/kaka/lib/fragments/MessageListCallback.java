package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.MessageInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.List;

/**
 * Routes a loaded page into the fragment by its flag. Any error response shows the error state.
 */
class MessageListCallback extends ListResponseHandler<MessageInfo> {
    final MessageListFragment fragment;
    final boolean refresh;

    MessageListCallback(MessageListFragment fragment, Class cls, boolean isLoadMore) {
        super(cls);

        this.fragment = fragment;
        this.refresh = !isLoadMore;
    }

    @Override
    public void onPageLoaded(List<MessageInfo> dataList, int pageIndex, int pageCount) {
        // The flag is the opposite of the constructor's isLoadMore. True replaces the list with
        // this page, and false appends to it.
        if(refresh) {
            fragment.setFirstPageData(dataList);
        } else {
            fragment.appendPageData(dataList);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        fragment.showError();
    }
}
