package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.RegionInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.List;

/**
 * Stores the region list on the fragment before showRegionMenu reads it. A failure shows the
 * error state.
 */
class RegionListCallback extends ListResponseHandler<RegionInfo> {
    final TrainingAreaFragment fragment;

    RegionListCallback(TrainingAreaFragment fragment, Class<RegionInfo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onPageLoaded(List<RegionInfo> dataList, int pageIndex, int pageCount) {
        // This must come before showRegionMenu, which builds the menu from fragment.regions.
        fragment.regions = dataList;
        fragment.showRegionMenu();
        fragment.showContent();
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        fragment.showError();
    }
}
