/*
 * Receives one day's work plans for WorkPlanFragment. The target day is the tab index given at
 * construction, not the current tab, so a reply that arrives after a tab switch still fills the
 * day it was requested for. A non-empty reply marks that wrapper as loaded, detects its scheme,
 * clears the other scheme's flags through applyScheme and replaces the matching list. The fragment
 * then reruns refreshScheme, and failures close the dialog and show the error state.
 */
package in.kaka.lib.fragments;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.network.handler.WorkPlanHandler;

import java.util.List;

class WorkPlanPageCallback extends WorkPlanHandler
{
    final WorkPlanFragment owner;
    /**
     * Wrapper key of the day this reply belongs to.
     */
    final int pageIndex;

    WorkPlanPageCallback(WorkPlanFragment owner, String curDate, boolean fromNetwork, int currentPage)
    {
        super(curDate, fromNetwork);
        this.owner = owner;
        this.pageIndex = currentPage;
    }


    @Override
    protected void onPlansReady(List<WorkPlanInfo> loadedPlans)
    {
        owner.dismissLoadingDialog();
        if (loadedPlans != null && !loadedPlans.isEmpty())

        {
            Logger.t(owner.logTag).d("@@@@@@ t = %s", loadedPlans);
            WorkPlanFragment.WorkPlanWrapper workPlanWrapper = owner.wrappers.get(pageIndex);
            // Marking the wrapper as loaded makes the later refreshScheme take its scheme from the
            // wrapper and show the cached list.
            workPlanWrapper.fromNetwork = true;

            // A scheme-3 reply records origin scheme 2 as false, clears scheme2List's flags and
            // replaces scheme3List. Any other reply does the reverse.
            if (WorkPlanInfo.isScheme3(loadedPlans))
            {
                workPlanWrapper.applyScheme(false);
                workPlanWrapper.setScheme3List(loadedPlans);
            }
            else
            {
                workPlanWrapper.applyScheme(true);
                workPlanWrapper.setScheme2List(loadedPlans);
            }
            Logger.t(owner.logTag).d("@@@@@@  wrapper 3 = %s", workPlanWrapper.getScheme3List());
            Logger.t(owner.logTag).d("@@@@@@  wrapper 2 = %s", workPlanWrapper.getScheme2List());
        }
        else
        {
            Logger.t(owner.logTag).d("@@@### t = %s", loadedPlans);
        }

        // Runs for empty replies as well, and it acts on whichever tab is current now.
        owner.refreshScheme();
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo)
    {
        super.handleBaseInfo(baseInfo);
        owner.dismissLoadingDialog();
        // The base handling runs first, then the dialog is closed and the error state is shown.
        owner.showError();

    }
}
