/*
 * Defers data binding until the page can use it. With lazy loading off, loadData runs once in
 * onViewCreated. With it on, bindModel runs the first time the page is both visible and has a
 * view, and it runs again on a later visible hint if isBindSuccessful reports failure.
 */
package in.kaka.lib.fragments.base;

import android.os.Bundle;
import android.view.View;

public abstract class LazyBindFragment extends BaseFragment {
    public boolean needsFirstBind = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isLazyLoadEnabled()) {
            bindModelIfNeeded();
        } else {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only rebinds when lazy loading is on and the fragment is visible to the user; a fragment
        // that is already bound and successful is left alone.
        if (isLazyLoadEnabled() && getUserVisibleHint()) {
            if (needsFirstBind) {
                bindModelIfNeeded();
            } else if (!isBindSuccessful()) {
                needsFirstBind = true;
                bindModelIfNeeded();
            }
        }
    }

    private void bindModelIfNeeded() {
        // rootView is checked because the visible hint can arrive before onCreateView; the flag
        // then stays true, so onViewCreated binds later.
        if (getUserVisibleHint() && needsFirstBind && rootView != null) {
            bindModel();
            needsFirstBind = false;
        }
    }

    protected void bindModel() {
        com.orhanobut.logger.Logger.d("mFirstBindModel = %b, bind successful %b", needsFirstBind, isBindSuccessful());
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected boolean isBindSuccessful() {
        return true;
    }
}
