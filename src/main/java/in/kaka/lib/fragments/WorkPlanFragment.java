/*
 * Shows the work-time slots of each recent day in tabs. The user picks slots under one of two
 * schemes and a training area, then submits them. onCreate builds one WorkPlanWrapper per day
 * holding locally generated lists for both schemes. While a day's wrapper is not marked
 * fromNetwork, loadWorkPlans requests that day and WorkPlanPageCallback stores the reply and calls
 * refreshScheme again. Once it is marked, the wrapper's origin scheme sets scheme and the cached
 * list is shown. The currentTab, scheme and wrappers fields are shared with the listener and
 * callback classes in this package.
 */
package in.kaka.lib.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.R;
import in.kaka.lib.activities.TrainingAreaListActivity;
import in.kaka.lib.fragments.base.RecyclerFragment;
import in.kaka.lib.models.TimeInfo;
import in.kaka.lib.models.TrainingAreaInfo;
import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.handler.WorkPlanHandler;
import in.kaka.lib.network.request.WorkPlanRequest;
import in.kaka.lib.network.request.WorkScheduleRequest;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.StringUtils;
import in.kaka.lib.views.holder.WorkPlanViewHolder;
import in.kaka.lib.views.recycler.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanFragment extends RecyclerFragment<WorkPlanInfo>
{

    /**
     * Log tag used here and by WorkPlanPageCallback.
     */
    final String logTag = WorkPlanFragment.class.getSimpleName();
    /**
     * Index of the selected tab, which is also the key into wrappers and the index into timeInfos;
     * TabSelectionListener writes it.
     */
    int currentTab = 0;
    private String[] schemeNames;
    private List<TimeInfo> timeInfos;
    private TabLayout tabLayout;
    /**
     * Scheme indices match the rows of the schemes array shown in the scheme dialog, where 0 is
     * scheme 2 and 1 is scheme 3.
     */
    private final int SCHEME_2_INDEX = 0;
    private final int SCHEME_3_INDEX = 1;
    /**
     * Current scheme index. It is set by the dialog, or by refreshScheme from a loaded day's
     * origin scheme.
     */
    int scheme = 0;
    private TextView areaAddressView;
    private View submitButton;
    /**
     * -1 means no area has been chosen, and submit refuses to save. It is set by the area picker
     * result or by showPlannedWorkPlace.
     */
    private int trainingAreaId = -1;
    private String userId;
    /**
     * Keyed by tab index from 0 to the day count minus 1, with one wrapper per day.
     */
    SparseArray<WorkPlanWrapper> wrappers = null;

    public WorkPlanFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        timeInfos = TimeInfo.getRecentlyTimeInfo();
        userId = UserSession.getUserId();
        wrappers = new SparseArray<WorkPlanWrapper>(timeInfos.size());
        // Each day starts with locally generated lists for both schemes from fixed hour ranges, so
        // getCurWorkPlanList has a list for every tab before any reply.
        for (int i = 0; i < timeInfos.size(); i++)
        {
            List<WorkPlanInfo> s3 = WorkPlanHandler.generatePlans(null, WorkPlanInfo.HOUR_OF_MORING, WorkPlanInfo.HOUR_OF_EVENING, true, timeInfos.get(i).getDateDesc(), true);
            List<WorkPlanInfo> s2 = WorkPlanHandler.generatePlans(null, WorkPlanInfo.START_HOUR, WorkPlanInfo.END_HOUR, false, timeInfos.get(i).getDateDesc(), true);
            WorkPlanWrapper wrapper = new WorkPlanWrapper();
            wrapper.setScheme2List(s2);
            wrapper.setScheme3List(s3);
            wrappers.put(i, wrapper);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.arrangement_set_main, container, false);
    }

    @Override
    protected void initView()
    {
        super.initView();
        // An optional title argument replaces the default title.
        String title = getArguments().getString("extra_title");
        if (!TextUtils.isEmpty(title))
        {
            setTitle(title);
        }
        areaAddressView = findView(R.id.txtAreaAddress);
        schemeNames = getResources().getStringArray(R.array.schemes);
        tabLayout = findView(R.id.tabLayout);
        submitButton = findView(R.id.btn_submit);
        // View-only mode disables the area picker, hides submit and shows a no-area label.
        if (BaseApplication.getInstance().isViewOnly())
        {
            areaAddressView.setEnabled(false);
            submitButton.setVisibility(View.INVISIBLE);
            areaAddressView.setText(R.string.select_no_train_area_address);


        }
        initTabs();
        // Loads or shows the plans for the first tab. The tab listener is not involved at this
        // point.
        refreshScheme();
    }

    @Override
    protected void initEvents()
    {
        registerClickById(R.id.btn_submit);
        registerClickById(R.id.txtAreaAddress);
    }

    @Override
    public void onClick(View v)
    {
        if (R.id.btn_submit == v.getId())
        {
            if (trainingAreaId == -1)
            {
                DensityUtil.showToast(R.string.select_train_area_address);
            }
            else
            {
                // The current scheme is passed as "is scheme 2", but saveWorkPlans can still
                // switch to a scheme-3 request.
                saveWorkPlans(scheme == SCHEME_2_INDEX);
            }

        }
        else if (areaAddressView == v)
        {
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(new Intent(getActivity(), TrainingAreaListActivity.class), 1);
        }
    }

    @Override
    protected BaseRecyclerAdapter<WorkPlanInfo> createAdapter()
    {
        return
                new BaseRecyclerAdapter<WorkPlanInfo>(R.layout.arrangement_set_time_item, WorkPlanViewHolder.class, getDataList());
    }

    @Override
    protected boolean isLoadMoreEnabled()
    {
        // All slots of a day come as one page.
        return false;
    }

    @Override
    protected void initLayout()
    {
        updateLayoutManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {

            if (requestCode == 1)
            {
                // The picked area arrives in the extra_areaInfo extra; when it is missing, the
                // previous choice stays.
                TrainingAreaInfo trainingAreaInfo = (TrainingAreaInfo) data.getSerializableExtra("extra_areaInfo");
                if (trainingAreaInfo != null)
                {
                    trainingAreaId = trainingAreaInfo.getTrainingAreaId();
                    showAreaAddress(trainingAreaInfo.getName());
                }

            }
        }
    }

    final List<WorkPlanInfo> getCurWorkPlanList()
    {
        // Picks the list by both the current tab and the current scheme.
        return wrappers.get(currentTab).getPlansFor(isScheme3());
    }

    private void initTabs()
    {
        for (int i = 0; i < timeInfos.size(); i++)
        {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(timeInfos.get(i).getDateDesc());
            tabLayout.addTab(tab);
        }
        // The listener is registered after the tabs are added, so selecting the first tab on add
        // does not reach it; initView calls refreshScheme itself.
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
    }

    /**
     * Finds a tab's position by identity and returns -1 when the tab is not in the layout.
     */
    int getTabIndex(TabLayout.Tab tabAt)
    {
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            if (tabLayout.getTabAt(i) == tabAt)
            {
                return i;
            }
        }
        return -1;
    }

    final void refreshScheme()
    {
        // Only server-backed days force the scheme to the one they were saved with; local days
        // keep the user's current choice.
        if (isFromNetwork())
        {
            scheme = wrappers.get(currentTab).isOriginScheme2() ? SCHEME_2_INDEX : SCHEME_3_INDEX;
        }
        Logger.t(logTag).d(" %s , mSchemeIndex ", scheme);
        // The stored address is shown before the list is loaded or displayed.
        showPlannedWorkPlace();
        loadWorkPlans();
    }


    /**
     * The first planned slot with a non-empty work place sets both the address label and
     * trainingAreaId, so a resubmit reuses the saved area. A planned slot with an empty place is
     * skipped, and with no match the earlier values stay.
     */
    private void showPlannedWorkPlace()
    {

        Logger.d(" %s , getCurWorkPlanList() ", getCurWorkPlanList());
        if (getCurWorkPlanList() != null)
        {
            List<WorkPlanInfo> curWorkPlanList = getCurWorkPlanList();
            Logger.d(" %s , curWorkPlanList ", curWorkPlanList);
            for (int i = 0; i < curWorkPlanList.size(); i++)
            {
                WorkPlanInfo workPlanInfo = curWorkPlanList.get(i);
                if (workPlanInfo.isPlaned())
                {
                    String address = workPlanInfo.getWorkPlace();
                    if (!TextUtils.isEmpty(address))
                    {
                        showAreaAddress(address);
                        trainingAreaId = workPlanInfo.getTrainingAreaId();
                        return;
                    }

                }
            }

        }
    }

    private void showAreaAddress(String areaAddressName)
    {
        areaAddressView.setText(areaAddressName);
    }

    final void loadWorkPlans()
    {
        Logger.t(logTag).d("come network %b ", isFromNetwork());
        // Days not loaded yet go to the network, and their callback calls refreshScheme again.
        // Loaded days are shown from the cache without a request.
        if (!isFromNetwork())
        {
            loadWorkPlanPage(currentTab);
        }
        else
        {
            Logger.t(logTag).d("come network %s ", getCurWorkPlanList());

            // The layout is replaced before the data is set, so the column count matches the list
            // being shown.
            updateLayoutManager();
            setFirstPageData(getCurWorkPlanList());
        }

    }

    private boolean isFromNetwork()
    {
        // Uses valueAt with the tab index; since the keys were put as 0 to n-1 in order, the index
        // and the key name the same day. A missing wrapper counts as not loaded.
        return wrappers.valueAt(currentTab) != null ? wrappers.valueAt(currentTab).fromNetwork : false;
    }

    @Override
    public void onClickTitle()
    {
        showSchemeDialog();
    }

    @Override
    public void onClickRight()
    {
        showSchemeDialog();
    }

    private void showSchemeDialog()
    {
        // The dialog preselects the current scheme, and SchemeDialogListener applies the new
        // choice.
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(schemeNames, scheme, new SchemeDialogListener(this))
                .show();

    }

    /**
     * A null or empty list has no booked plan.
     */
    static boolean hasBookedPlan(List<WorkPlanInfo> workPlans)
    {
        if (workPlans != null)
        {
            for (int i = 0; i < workPlans.size(); i++)
            {
                if (workPlans.get(i).isBooked())
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isScheme3()
    {
        return scheme == SCHEME_3_INDEX;
    }

    /**
     * Scheme 3 uses one column and scheme 2 uses two. A new manager is created on each call.
     */
    final void updateLayoutManager()
    {
        if (isScheme3())
        {
            StaggeredGridLayoutManager singleLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            getRecyclerView().setLayoutManager(singleLayoutManager);


        }
        else
        {
            StaggeredGridLayoutManager doubleLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            getRecyclerView().setLayoutManager(doubleLayoutManager);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    protected void onRefresh()
    {
        // Requests the current tab again even when its wrapper is already loaded.
        loadWorkPlanPage(currentTab);
    }

    /**
     * The full loading state is shown only for a first load. The date comes from currentTab, while
     * the callback writes its result into the wrapper at tabIndex.
     */
    private void loadWorkPlanPage(int tabIndex)
    {
        if (!isFromNetwork())
        {
            showLoading();
        }
        String time = timeInfos.get(currentTab).getDateTime();
        RequestManager.addRequest(new WorkPlanRequest(userId, time, new WorkPlanPageCallback(this, time, true, tabIndex)));
    }

    private void saveWorkPlans(boolean isScheme2)
    {
        showLoadingDialog();
        List<String> selectedWorktime = new ArrayList<String>();
        List<WorkPlanInfo> curWorkPlanList = getCurWorkPlanList();
        WorkPlanWrapper workPlanWrapper = wrappers.get(currentTab);

        if (curWorkPlanList != null)
        {
            boolean isScheme3 = !isScheme2;
            for (int i = 0; i < curWorkPlanList.size(); i++)
            {
                WorkPlanInfo entity = curWorkPlanList.get(i);
                // && binds before ||, so a slot is sent if it is planned and no longer bookable,
                // or if it is selected. For example, a planned but still bookable slot that is not
                // selected is left out.
                if (entity.isPlaned() && !entity.canBooked() || entity.isSelected())
                {
                    selectedWorktime.add(String.valueOf(entity.getHour()));
                    // A scheme-3 slot makes it a scheme-3 request whatever scheme is chosen.
                    if (entity.isScheme3())
                    {
                        // One scheme-3 slot is enough to turn the request into a scheme-3 request.
                        isScheme3 = true;
                    }
                }
            }
            // The hours are joined into one string for the request, in list order.
            String selectTimes = StringUtils.join(selectedWorktime);
            String targetDay = timeInfos.get(currentTab).getDateTime();
            Logger.t(logTag).d("selectedWorktime %s", selectTimes);

            // The callback gets the wrapper of the tab that was current at submit time.
            SaveCallback callback = new SaveCallback(this, isScheme3, workPlanWrapper);
            RequestManager.addRequest(isScheme3 ?
                    WorkScheduleRequest.createScheme3(selectTimes, targetDay, trainingAreaId, callback) :
                    WorkScheduleRequest.createScheme2(selectTimes, targetDay, trainingAreaId, callback));
        }

    }

    /**
     * Per-day state: both scheme lists, whether a server reply has filled them, and which scheme
     * that reply was in.
     */
    static class WorkPlanWrapper
    {
        /**
         * Set by WorkPlanPageCallback on a non-empty reply; after that, loadWorkPlans shows the
         * cached list instead of requesting.
         */
        boolean fromNetwork;
        boolean isScheme2Origin;
        List<WorkPlanInfo> scheme3List;
        List<WorkPlanInfo> scheme2List;

        /**
         * Private, so instances are made only inside WorkPlanFragment, which builds one per day in
         * onCreate.
         */
        private WorkPlanWrapper()
        {
        }

        /**
         * Records the origin scheme and then clears the planned and selected flags of one list:
         * scheme3List when passed true, scheme2List when passed false. Nothing is cleared if that
         * list has a booked slot. For example, a scheme-3 reply calls it with false, which clears
         * scheme2List.
         */
        public void applyScheme(boolean scheme2)
        {
            this.isScheme2Origin = scheme2;
            List<WorkPlanInfo> plans = scheme2 ? scheme3List : scheme2List;
            boolean hasBookedPlan = hasBookedPlan(plans);
            if (!hasBookedPlan && plans != null)
            {
                for (int i = 0; i < plans.size(); i++)
                {
                    WorkPlanInfo entity = plans.get(i);
                    entity.setPlaned(false);
                    entity.setSelected(false);
                }
            }
        }

        public boolean isOriginScheme2()
        {
            return isScheme2Origin;
        }

        /**
         * true returns scheme3List and false returns scheme2List, matching
         * WorkPlanFragment.isScheme3.
         */
        public List<WorkPlanInfo> getPlansFor(boolean isScheme3)
        {
            return isScheme3 ? getScheme3List() : getScheme2List();
        }

        public List<WorkPlanInfo> getScheme2List()
        {
            return scheme2List;
        }

        public List<WorkPlanInfo> getScheme3List()
        {
            return scheme3List;
        }

        public void setScheme3List(List<WorkPlanInfo> scheme3List)
        {
            this.scheme3List = scheme3List;
        }

        public void setScheme2List(List<WorkPlanInfo> scheme2List)
        {
            this.scheme2List = scheme2List;
        }

        @Override
        public String toString()
        {
            // Used only to give readable log output.
            return "WorkPlanWrapper{" +
                    "comefromNetwork=" + fromNetwork +
                    ", theOriginSchemeIs2=" + isScheme2Origin +
                    ", scheme3List=" + scheme3List +
                    ", scheme2List=" + scheme2List +
                    '}';
        }
    }
}
