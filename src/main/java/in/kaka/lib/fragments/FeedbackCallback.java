/*
 * Handles the response to a feedback submission for one FeedbackFragment. Success closes the
 * loading dialog, shows the feedback_success toast and finishes the activity. handleBaseInfo runs
 * the base handling, then only closes the dialog, so the form stays open.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class FeedbackCallback extends BaseResponseHandler<BaseInfo> {
    final FeedbackFragment fragment;

    FeedbackCallback(FeedbackFragment fragment, Class<BaseInfo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseInfo data) {
        fragment.dismissLoadingDialog();
        DensityUtil.showToast(AppRes.StringResources.feedback_success);
        fragment.finishActivity();
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        fragment.dismissLoadingDialog();
    }
}
