/*
 * Switches the page between content, empty, error and loading views held in an optional
 * MultiStateView found by id. initView installs default empty, error and loading layouts for any
 * state the layout leaves out, and the default retry buttons call onRetry. Every state change is
 * skipped when no MultiStateView is found.
 */
package in.kaka.lib.fragments.base;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.views.widget.MultiStateView;

/**
 * 通用页面的状态切换，可switch
 */
public abstract class StateFragment extends LoadingFragment {
    private MultiStateView stateView;

    @Override
    protected void initView() {
        // super is not called, since this is the base of the initView chain that RefreshFragment
        // and RecyclerFragment extend.
        initStateViews();
    }

    // fills in the default empty, error and loading views when the layout does not provide them
    private void initStateViews() {
        stateView = findView(AppRes.Id.multiStateView);
        if (stateView != null) {
            if (stateView.getView(MultiStateView.ViewState.EMPTY) == null) {
                stateView.setViewForState(AppRes.Layout.load_empty_view, MultiStateView.ViewState.EMPTY);
                stateView.getView(MultiStateView.ViewState.EMPTY)
                        .findViewById(AppRes.Id.retry).setOnClickListener(new EmptyRetryListener(this));
            }

            if (stateView.getView(MultiStateView.ViewState.ERROR) == null) {
                stateView.setViewForState(AppRes.Layout.load_error_view, MultiStateView.ViewState.ERROR);
                stateView.getView(MultiStateView.ViewState.ERROR)
                        .findViewById(AppRes.Id.retry).setOnClickListener(new ErrorRetryListener(this));
            }

            if (stateView.getView(MultiStateView.ViewState.LOADING) == null) {
                stateView.setViewForState(AppRes.Layout.loading,
                        MultiStateView.ViewState.LOADING);
            }
        }
    }

    protected boolean isLoadingState() {
        // A page without a MultiStateView is treated as still loading.
        return stateView == null
                || stateView.getViewState() == MultiStateView.ViewState.LOADING;
    }

    protected void onRetry(boolean loadMore) {
    }

    public void showContent() {
        setViewState(MultiStateView.ViewState.CONTENT);
    }

    public void showError() {
        // Error and empty both close any loading dialog first; content and loading do not.
        dismissLoadingDialog();
        setViewState(MultiStateView.ViewState.ERROR);
    }

    protected void showEmpty() {
        dismissLoadingDialog();
        setViewState(MultiStateView.ViewState.EMPTY);
    }

    protected void showLoading() {
        showLoadingMessage("");
    }

    protected void showLoadingMessage(String message) {
        if (stateView != null) {
            // An empty message keeps the loading view's current text; otherwise the first TextView
            // directly inside the loading layout gets it, and that layout must be a ViewGroup.
            if (!TextUtils.isEmpty(message)) {
                ViewGroup layout = (ViewGroup) stateView.getView(MultiStateView.ViewState.LOADING);
                for (int i = 0; i < layout.getChildCount(); i++) {
                    if (layout.getChildAt(i) instanceof TextView) {
                        ((TextView) layout.getChildAt(i)).setText(message);
                        break;
                    }
                }
            }
            setViewState(MultiStateView.ViewState.LOADING);
        }
    }

    private void setViewState(MultiStateView.ViewState state) {
        if (stateView != null) {
            stateView.setViewState(state);
        }
    }
}
