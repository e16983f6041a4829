/*
 * Empty-view retry listener: calls onRetry(false), marking the retry as coming from the empty
 * state, not the error state.
 */
package in.kaka.lib.activities.base;

import android.view.View;

 class EmptyRetryListener implements View.OnClickListener {
    final BaseLoadStateActivity activity;

    EmptyRetryListener(BaseLoadStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onRetry(false);
    }
}
