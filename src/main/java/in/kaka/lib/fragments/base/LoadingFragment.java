package in.kaka.lib.fragments.base;

import android.os.Bundle;

import in.kaka.lib.ui.dialog.LoadingDialogFragment;

public abstract class LoadingFragment extends LazyBindFragment {
    private LoadingDialogFragment loadingDialog;

    protected void showLoadingDialog() {
        showLoadingDialogWithMessage("");
    }

    protected void showLoadingDialogWithMessage(String message) {
        // isAdded() must hold before showing, since the dialog needs getFragmentManager() to be
        // valid; the same dialog instance is reused, keeps its first message and is shown once.
        if (isAdded()) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogFragment.newInstance(message);
            }
            if (!loadingDialog.isAdded())
                loadingDialog.show(getFragmentManager(), "LoadingDialogFragment");
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the parent's onDestroy runs and before state is saved, so
        // it is not left attached to a fragment that is going away.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dismissLoadingDialog();
        super.onSaveInstanceState(outState);
    }
}
