/*
 * Activity base for layouts with a MultiStateView. findViews fills in any missing empty, error and
 * loading views from library layouts. It sends the retry buttons of the empty and error views to
 * onRetry(false) and onRetry(true), which subclasses override to reload.
 */
package in.kaka.lib.activities.base;

import android.view.View;

import in.kaka.lib.AppRes;
import in.kaka.lib.views.widget.MultiStateView;

public class BaseLoadStateActivity  extends BaseActivity {


    private MultiStateView multiStateView;

    /**
     * Subclasses overriding findViews must call super, or the state views are never set up.
     */
    @Override
    protected void findViews() {
        initStateViews();
    }

    private void initStateViews() {
        multiStateView = (MultiStateView) findViewById(AppRes.Id.multiStateView);
        if (multiStateView != null) {

            // A state view supplied by the layout is kept and gets no retry listener here.
            if (multiStateView.getView(MultiStateView.ViewState.EMPTY) == null) {
                multiStateView.setViewForState(AppRes.Layout.load_empty_view, MultiStateView.ViewState.EMPTY);
                // The library layout must contain the retry id.
                View mRetryButton = multiStateView.getView(MultiStateView.ViewState.EMPTY)
                        .findViewById(AppRes.Id.retry);
                mRetryButton.setOnClickListener(new EmptyRetryListener(this));
            }

            if (multiStateView.getView(MultiStateView.ViewState.ERROR) == null) {
                multiStateView.setViewForState(AppRes.Layout.load_error_view, MultiStateView.ViewState.ERROR);
                View mRetryButton = multiStateView.getView(MultiStateView.ViewState.ERROR)
                        .findViewById(AppRes.Id.retry);
                mRetryButton.setOnClickListener(new ErrorRetryListener(this));
            }

            if (multiStateView.getView(MultiStateView.ViewState.LOADING) == null) {
                multiStateView.setViewForState(AppRes.Layout.loading, MultiStateView.ViewState.LOADING);
            }
        }
    }

    /**
     * Called when the retry button of the empty view (false) or the error view (true) is clicked.
     */
    protected void onRetry(boolean isError) {

    }
}
