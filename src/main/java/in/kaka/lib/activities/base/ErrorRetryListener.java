/*
 * Error-view retry listener: calls onRetry(true), marking the retry as coming from the error
 * state, not the empty state.
 */
package in.kaka.lib.activities.base;

import android.view.View;

 class ErrorRetryListener implements View.OnClickListener {
    final BaseLoadStateActivity activity;

    ErrorRetryListener(BaseLoadStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onRetry(true);
    }
}
