/*
 * Puts pages of withdrawal records into WithdrawRecordFragment. The refresh flag is fixed at
 * construction, so each callback serves a single load. Errors routed through handleBaseInfo get
 * the base handling first, then the fragment shows its error state.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.WithdrawRecordInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.List;

class WithdrawRecordCallback extends ListResponseHandler<WithdrawRecordInfo> {
    final WithdrawRecordFragment fragment;
    final boolean refresh;

    WithdrawRecordCallback(WithdrawRecordFragment fragment, Class cls, boolean isLoadMore) {
        super(cls);

        this.fragment = fragment;
        this.refresh = !isLoadMore;
    }

    @Override
    public void onPageLoaded(List<WithdrawRecordInfo> dataList, int pageIndex, int pageCount) {
        // The flag is the opposite of the constructor's isLoadMore. True means setFirstPageData,
        // and false means appendPageData.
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
