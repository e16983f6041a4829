/*
 * A pageable, refreshable list of training areas that can be filtered by region. Tapping an item
 * returns it to the calling activity as "extra_areaInfo" with RESULT_OK and finishes. regionId
 * starts from the "extra_regionId" argument, or -1 for none. When a refresh finds neither a
 * regionId nor a region list, it builds the region dropdown and fetches regions first.
 * RegionListCallback then stores the regions and opens the menu, and picking a street through
 * RegionSelectListener sets regionId and begins a refresh. TrainingAreaRequest reads regionId when
 * it builds its parameters.
 */
package in.kaka.lib.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.RecyclerFragment;
import in.kaka.lib.models.RegionInfo;
import in.kaka.lib.models.TrainingAreaInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.RegionRequest;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;
import in.kaka.lib.views.recycler.adapter.ItemCallbacks;
import in.kaka.lib.views.holder.TrainingAreaViewHolder;
import in.kaka.lib.views.widget.expandtabview.ExpandTabView;
import in.kaka.lib.views.widget.expandtabview.ViewMiddle;

import java.util.ArrayList;
import java.util.List;

public class TrainingAreaFragment extends RecyclerFragment<TrainingAreaInfo> {
    /**
     * Null until RegionListCallback sets it. selectRegion reads it as one root whose children are
     * districts and whose grandchildren are streets.
     */
    List<RegionInfo> regions;

    /**
     * Package-private so RegionSelectListener can close its popup.
     */
    ExpandTabView expandTabView;

    /**
     * Created only in setupRegionMenu; showRegionMenu uses it without a null check, so the menu
     * must be set up first.
     */
    private ViewMiddle middleView;

    /**
     * -1 means no region; TrainingAreaRequest then sends no parameters at all.
     */
    int regionId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            // A missing key keeps the -1 default.
            regionId = getArguments().getInt("extra_regionId", -1);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.traing_area_list, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        expandTabView = findView(AppRes.Id.expanded_menu);

        // This title can later be replaced by selectRegion.
        if(getArguments() != null) {
            this.setTitle(getArguments().getString("extra_title"));
        }
    }

    @Override
    protected void loadData() {
        // The first load goes through onRefresh, so it follows the same region rules as a
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    /**
     * Builds the dropdown with one tab holding a fresh ViewMiddle; its items stay unfilled until
     * showRegionMenu runs after the regions arrive.
     */
    private void setupRegionMenu() {
        RegionSelectListener listener = new RegionSelectListener(this);

        middleView = new ViewMiddle(getActivity());
        middleView.setOnSelectListener(listener);

        ArrayList<View> views = new ArrayList<View>();
        ArrayList<String> confData = new ArrayList<String>();

        confData.add("区域");
        views.add(middleView);

        expandTabView.initTabs(confData, views);
    }

    @Override
    protected BaseRecyclerAdapter<TrainingAreaInfo> createAdapter() {
        return new BaseRecyclerAdapter<TrainingAreaInfo>(
            AppRes.Layout.training_area_list_item, TrainingAreaViewHolder.class, getDataList());
    }

    @Override
    public void onClickRight() {
        // Also reached from showRegionMenu when the region response arrives, which can happen
        // after the fragment has been removed.
        if(isAdded()) {
            expandTabView.toggleDropDown();
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onRefresh() {
        // Three cases. A regionId given at start with no regions hides the tab and right view,
        // then loads. Regions already loaded load with the current regionId, unfiltered while it
        // is -1. Neither fetches regions first. Example: opened with extra_regionId 12, the menu
        // is hidden and the list is replaced by areas for region 12.
        if(regionId != -1 || regions != null) {
            if(regions == null) {
                expandTabView.setVisibility(View.GONE);
                hideRightView();
            }
            loadPage(false);
        } else {
            // no region given yet: load the region list for the filter menu first
            setupRegionMenu();
            // No training areas are requested in this branch; the list stays empty until a street
            // is picked or another refresh runs.
            requestRegions();
        }
    }

    @Override
    protected void onLoadMore() {
        loadPage(true);
    }

    @Override
    protected void onItemClick(ItemCallbacks<TrainingAreaInfo> holder, View view, TrainingAreaInfo info, int position) {
        Intent intent = new Intent();
        intent.putExtra("extra_areaInfo", info);
        // The whole TrainingAreaInfo goes into the result intent, which this putExtra overload
        // allows only for a Parcelable or Serializable type.
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    /**
     * provincePosition indexes districts under the first root region, and cityPosition indexes
     * streets under that district. Missing regions or children end the method without any change.
     */
    void selectRegion(int provincePosition, int cityPosition) {
        if(regions == null || regions.isEmpty()) {
            return;
        }

        List<RegionInfo> districts = regions.get(0).getChildren();
        if(districts == null) {
            return;
        }

        if (provincePosition > districts.size()) {
            return;
        }

        List<RegionInfo> streets = districts.get(provincePosition).getChildren();
        if(streets == null)
            return;

        this.setTitle(districts.get(0).getName());

        if(cityPosition > streets.size()) {
            return;
        }

        // This local shadows the field; the comparison below is against the field.
        int regionId = streets.get(cityPosition).getRegionId();
        // Only a changed region starts a refresh, so picking the same street again does nothing.
        if(this.regionId != regionId) {
            this.regionId = regionId;
            beginRefreshing();
        }
    }

    /**
     * Requires regions to be loaded and middleView to have been created by setupRegionMenu.
     * It fills the menu, preselects item 0 and opens the popup.
     */
    final void showRegionMenu() {
        middleView.updateItems(RegionInfo.getDistricts(regions), RegionInfo.getStreets(regions));
        middleView.setDefaultSelect(0);
        onClickRight();
    }

    private void requestRegions() {
        showLoadingMessage("正在获取所有区域");
        RegionRequest request = new RegionRequest(new RegionListCallback(this, RegionInfo.class));
        RequestManager.addRequest(request);
    }

    /**
     * false makes the callback replace the list, true append. The request carries only regionId,
     * never a page index.
     */
    private void loadPage(boolean isLoadMore) {
        showLoadingMessage("获取训练场信息");
        RequestManager.addRequest(
            new TrainingAreaRequest(this, ApiUrls.trainingArea,
                new TrainingAreaCallback(this, TrainingAreaInfo.class, isLoadMore)
            )
        );
    }
}
