/*
 * Handles the reply to a work-schedule save for WorkPlanFragment. On success it closes the loading
 * dialog, shows a success toast and tells the wrapper to apply the inverse of getScheme(). On
 * failure the base handler processes the error and the dialog is closed.
 */
package in.kaka.lib.fragments;

import com.orhanobut.logger.Logger;

import in.kaka.lib.models.BaseInfo;

class SaveCallback extends in.kaka.lib.network.request.WorkScheduleRequest.SchemeCallback {
    final WorkPlanFragment host;
    final WorkPlanFragment.WorkPlanWrapper listener;

    SaveCallback(WorkPlanFragment host, boolean fromNetwork, WorkPlanFragment.WorkPlanWrapper listener) {
        super(fromNetwork);
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        host.dismissLoadingDialog();
        Logger.d("");
        in.kaka.lib.utils.DensityUtil.showToast(in.kaka.lib.AppRes.StringResources.request_saved_success);
        listener.applyScheme(!getScheme());
    }

    @Override
    public void handleBaseInfo(BaseInfo response) {
        super.handleBaseInfo(response);
        Logger.d("");
        host.dismissLoadingDialog();
    }
}
