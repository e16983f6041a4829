package in.kaka.lib.fragments;

import android.view.View;
import android.widget.TextView;

import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.models.BaseInfo;

import java.util.List;

/**
 * Fills the evaluation section of the detail page from the first page of assessments and sets the
 * count label.
 */
class EvaluateCallback extends in.kaka.lib.network.ListResponseHandler<AssessmentInfo> {
    final TeacherDetailFragment owner;

    EvaluateCallback(TeacherDetailFragment owner, Class<AssessmentInfo> clazz) {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onPageLoaded(List<AssessmentInfo> modelList, int currentPage, int totalCount) {
        // A response that arrives after the fragment has gone inactive is dropped, so no views are
        // touched.
        if (owner.isAdded()) {
            TextView evaluateText = owner.findView(in.kaka.lib.AppRes.Id.txtEvaluate);
            int size = 0;
            if (modelList == null || modelList.isEmpty()) {
                owner.evaluateLayout.setVisibility(View.GONE);
                owner.moreEvaluateButton.setVisibility(View.GONE);
            } else {
                size = modelList.size();
                // Only the first three evaluations are shown on the detail page
                int max = size < 3 ? size : 3;
                for (int i = 0; i < max; i++) {
                    owner.addEvaluationView(modelList.get(i), i);
                }
            }
            // The label shows how many there are in all, and 0 when the section is hidden.
            evaluateText.setText(owner.getString(in.kaka.lib.AppRes.StringResources.trainer_evaluate_format, size == 0 ? 0 : totalCount));
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo response) {
        // On failure only the count label is reset to 0, and, as in onPageLoaded, only while the
        // fragment is still active.
        if (owner.isAdded()) {
            TextView evaluateText = owner.findView(in.kaka.lib.AppRes.Id.txtEvaluate);
            evaluateText.setText(owner.getString(in.kaka.lib.AppRes.StringResources.trainer_evaluate_format, 0));
        }
    }
}
