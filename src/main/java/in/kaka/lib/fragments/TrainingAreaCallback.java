/*
 * Delivers pages of training areas into TrainingAreaFragment. The refresh flag is fixed at
 * construction, so each callback serves one kind of load. Errors routed through handleBaseInfo
 * first get the base handling, then put the fragment into its error state.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.TrainingAreaInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.List;

class TrainingAreaCallback extends ListResponseHandler<TrainingAreaInfo> {
    final TrainingAreaFragment fragment;
    final boolean refresh;

    TrainingAreaCallback(TrainingAreaFragment fragment, Class<TrainingAreaInfo> cls, boolean isLoadMore) {
        super(cls);
        this.fragment = fragment;
        this.refresh = !isLoadMore;
    }

    @Override
    public void onPageLoaded(List<TrainingAreaInfo> dataList, int pageIndex, int pageCount) {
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
