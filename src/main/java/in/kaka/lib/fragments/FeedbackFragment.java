/*
 * Collects free-text feedback and submits it. The submit button is bound to the content field
 * through ViewUtils.bindRequiredFields. A tap runs checkInput first, and only on success does
 * submitFeedback show a loading dialog and queue a FeedbackRequest answered by FeedbackCallback.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.ViewUtils;

public class FeedbackFragment extends in.kaka.lib.fragments.base.LoadingFragment {
    EditText contentEdit;
    private View submitButton;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(in.kaka.lib.AppRes.Layout.feedback_main, container, false);
    }

    @Override
    protected void initView() {
        contentEdit = findView(in.kaka.lib.AppRes.Id.editContent);
        submitButton = findView(in.kaka.lib.AppRes.Id.btn_submit);
        ViewUtils.bindRequiredFields(submitButton, contentEdit);
    }

    @Override
    protected void initEvents() {
        registerClickById(in.kaka.lib.AppRes.Id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        if (in.kaka.lib.AppRes.Id.btn_submit == v.getId()) {
            if (checkInput()) {
                submitFeedback();
            }
        }
    }

    private boolean checkInput() {
        boolean result = true;
        // The text is trimmed before the check, so input made only of spaces is rejected with the
        // same toast as an empty field.
        if (TextUtils.isEmpty(ViewUtils.getTrimmedText(contentEdit))) {
            DensityUtil.showToastMessage("内容不能为空");
            result = false;
        }
        return result;
    }

    private void submitFeedback() {
        showLoadingDialog();
        // FeedbackRequest receives this fragment together with the feedback URL; nothing in this
        // method dismisses the loading dialog once the request is queued.
        in.kaka.lib.network.RequestManager.addRequest(new FeedbackRequest(this, in.kaka.lib.network.ApiUrls.feedback, new FeedbackCallback(this, BaseInfo.class)));
    }

}
