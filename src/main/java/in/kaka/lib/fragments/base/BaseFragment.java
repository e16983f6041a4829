/*
 * Base page for the library's fragments: onCreateView builds the view through the subclass's
 * createView, sets up a TitleBarHelper on it, then runs initView and initEvents. Page starts,
 * title-bar changes and back handling go through that helper and the fragment manager, and other
 * navigation is passed to an optional NavigationListener. onResume and onPause report page start
 * and end to Umeng analytics. Most methods here assume onCreateView has already run.
 */
package in.kaka.lib.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import in.kaka.lib.activities.base.TitleBarHelper;
import in.kaka.lib.views.widget.AppNavTitleBar;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        View.OnTouchListener, AppNavTitleBar.OnNavClickListener {

    /**
     * Set by onCreateView from createView; findView searches it, so calling findView before
     * onCreateView fails with a null rootView.
     */
    protected View rootView;

    /**
     * Created in onCreateView; every title-bar and page-start method below goes through it, so
     * they must be called only after onCreateView.
     */
    private TitleBarHelper titleBarHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        // The helper is built only after rootView exists because it is given that view, and it is
        // set up before initView so subclasses can change the title bar there.
        titleBarHelper = TitleBarHelper.createWithView(getActivity(), rootView, this);
        titleBarHelper.initTitleBar();
        initView();
        initEvents();
        return rootView;
    }

    /**
     * 在 OnViewCreate 后执行加载数据
     */
    protected void loadData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each root view gets this fragment as touch listener; onTouch returns true, so touches on
        // the root are consumed here rather than passed up to parent views.
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected void initEvents() {
    }

    protected void registerClick(View view) {
        view.setOnClickListener(this);
    }

    protected void registerClickById(int viewId) {
        registerClick(findView(viewId));
    }

    /**
     * The cast is unchecked and takes whatever type the caller assigns to; a wrong type fails with
     * ClassCastException at the call site, and an unknown id gives null.
     */
    public <T> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * start fragment
     */
    public void startPageForResult(Fragment fragment, Class<? extends BaseFragment> fragmentClass, Bundle bundle, int requestCode) {
        titleBarHelper.startFragmentForResult(fragment, fragmentClass, bundle, requestCode);
    }

    public interface NavigationListener {
        void onNavigate(Class<? extends BaseFragment> fragment, Bundle bundle, boolean isRoot);
    }

    public NavigationListener navigationListener;

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    // hook for subclasses; does nothing by default
    public void handleIntent(Intent intent) {
    }

    public void startPage(Class<? extends BaseFragment> fragment) {
        titleBarHelper.startFragment(fragment);
    }

    public void startPageWithArgs(Class<? extends BaseFragment> fragment, Bundle bundle) {
        titleBarHelper.startFragmentWithArgs(fragment, bundle);
    }

    /**
     * Does nothing when no listener is set, so navigation requested before setNavigationListener
     * is dropped.
     */
    public void dispatchNavigation(Class<? extends BaseFragment> fragment, Bundle bundle, boolean isRoot) {
        if (navigationListener != null) {
            navigationListener.onNavigate(fragment, bundle, isRoot);
        }
    }

    public void startPageWithFlag(Class<? extends BaseFragment> fragment, boolean isRoot) {
        dispatchNavigation(fragment, null, isRoot);
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.orhanobut.logger.Logger.d("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.orhanobut.logger.Logger.d("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are reported under the class's simple name, so each subclass is tracked as
        // its own page and the names in onResume and onPause match.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    public void goBack() {
        onClickLeft();
    }

    /**
     * Pops one back stack entry and returns true; with a count of 0 it does nothing and returns
     * false, and goBack ignores that result.
     */
    @Override
    public boolean onClickLeft() {
        boolean handled = false;
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onClickTitle() {
    }

    @Override
    public void onClickRight() {
    }

    /**
     * Title bar method
     */
    public void setTitle(String title) {
        titleBarHelper.setTitle(title);
    }

    public void showLeftView() {
        titleBarHelper.showLeftView();
    }

    public void hideLeftView() {
        titleBarHelper.hideLeftView();
    }

    public void resetTitleBar() {
        titleBarHelper.resetTitleBar();
    }

    public void hideRightView() {
        titleBarHelper.hideRightView();
    }

    public void showRightView() {
        titleBarHelper.showRightView();
    }
}
