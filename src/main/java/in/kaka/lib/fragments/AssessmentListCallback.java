/*
 * Routes a page of assessment results back to AssessmentListFragment: a loaded page shows content
 * and then replaces or extends the list, depending on the loadMore flag fixed at construction,
 * while an error response is first processed by the base handler and then switches the fragment to
 * its error view.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.models.BaseInfo;

import java.util.List;

class AssessmentListCallback extends in.kaka.lib.network.ListResponseHandler<AssessmentInfo> {
    final AssessmentListFragment owner;
    final boolean loadMore;

    AssessmentListCallback(AssessmentListFragment owner, Class<AssessmentInfo> clazz, boolean loadMore) {
        super(clazz);
        this.owner = owner;
        this.loadMore = loadMore;
    }

    @Override
    public void onPageLoaded(List<AssessmentInfo> modelList, int currentPage, int totalCount) {
        owner.showContent();
        // loadMore is true only for load-more pages, so the first load and a refresh both replace
        // the list.
        if (loadMore) {
            owner.appendPageData(modelList);
        } else {
            owner.setFirstPageData(modelList);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo response) {
        super.handleBaseInfo(response);
        owner.showError();
    }
}
