/*
 * Base activity that gives each screen a shared title bar, loading dialog, analytics and app-level
 * tracking. After inflating, setContentView(int) runs ContentViewUtil.init, binds the title bar
 * through TitleBarHelper, then calls findViews and registerListeners in that order, so subclasses
 * look up views there. Lifecycle callbacks are forwarded to the helper and MobclickAgent, and
 * title-bar setters and launchers delegate to the same helper.
 */
package in.kaka.lib.activities.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.fragments.base.BaseFragment;
import in.kaka.lib.ui.dialog.LoadingDialogFragment;
import in.kaka.lib.utils.ContentViewUtil;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.views.widget.AppNavTitleBar;

/**
 * Activity基础类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, AppNavTitleBar.TitleBarListener {

    /**
     * Built in the constructor before any window exists; it finds the title bar only later, when
     * setContentView calls initTitleBar.
     */
    private TitleBarHelper mTitleBarHelper;
    /**
     * Time of the last exit warning; starting at 0 makes the first confirmExit call warn.
     */
    private long mFirstExitTimestamp = 0;
    /**
     * Null when no loading dialog is tracked; showLoadDialog reuses it and dismissLoadDialog
     * clears it.
     */
    private LoadingDialogFragment mLoadingDialogFragment;

    public BaseActivity() {
        mTitleBarHelper = TitleBarHelper.create(this, this);
    }

    /**
     * Only this int overload runs the setup; the inherited View overloads skip the title bar,
     * findViews and registerListeners.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ContentViewUtil.init(this);
        mTitleBarHelper.initTitleBar();
        findViews();
        registerListeners();
    }

    protected void findViews() {
    }

    protected void registerListeners() {
    }

    /**
     * The id must be in the inflated layout, so call this from registerListeners or later; clicks
     * go to onClick.
     */
    protected void registerListener(int resId) {
        findViewById(resId).setOnClickListener(this);
    }

    protected void registerListener(View view) {
        view.setOnClickListener(this);
    }

    public void setHeaderTitle(String title) {
        mTitleBarHelper.setTitle(title);
    }

    protected void setHeaderTitle(int resId) {
        mTitleBarHelper.setTitleRes(resId);
    }

    public TextView getRightView() {
        return mTitleBarHelper.getRightView();
    }

    public void setTitleDrawable(Drawable mDrawable) {
        mTitleBarHelper.setTitleDrawable(mDrawable);
    }

    public void setTitleDrawable(int resId) {
        mTitleBarHelper.setTitleDrawableRes(resId);
    }

    public void setRightTitle(String title) {
        mTitleBarHelper.setRightText(title);
    }

    public void setRightTitle(int resId) {
        mTitleBarHelper.setRightTextRes(resId);
    }

    public void setRightDrawable(Drawable mDrawable) {
        mTitleBarHelper.setRightDrawable(mDrawable);
    }

    public void setRightDrawable(int resId) {
        mTitleBarHelper.setRightDrawableRes(resId);
    }

    protected void openActivity(Class<?> mClass) {
        mTitleBarHelper.openActivity(mClass, null);
    }

    protected void openActivity(Class<?> mClass, Bundle bundle) {
        mTitleBarHelper.openActivity(mClass, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBarHelper.onCreate(savedInstanceState);
        // Registers this activity with the application; onDestroy takes it out again.
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mTitleBarHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTitleBarHelper.onResume();
        MobclickAgent.onResume(this);// 统计时长
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTitleBarHelper.onStop();
        // The analytics pause is paired with onStop rather than onPause, so a session counts until
        // the screen is fully hidden.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadDialog();
        mTitleBarHelper.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void hiddenRightCtv() {
        mTitleBarHelper.hideRightView();
    }

    public void showRightCtv() {
        mTitleBarHelper.showRightView();
    }

    @Override
    public boolean onClickLeft() {
        return false;
    }

    @Override
    public void onClickTitle() {

    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onClick(View v) {

    }

    public void startFragmentControlActivity(Class<? extends BaseFragment> mClass, Bundle b) {
        mTitleBarHelper.startFragmentWithArgs(mClass, b);
    }

    public void startFragmentControlActivity(Class<? extends BaseFragment> mClass) {
        mTitleBarHelper.startFragment(mClass);
    }

    public Activity getSelfActivity() {
        return this;
    }

    /**
     * Works with nothing showing; the field is cleared either way, so the next showLoadDialog
     * builds a new dialog with its own message.
     */
    public void dismissLoadDialog() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isAdded()) {
            mLoadingDialogFragment.dismiss();
        }
        mLoadingDialogFragment = null;
    }

    protected void showLoadDialog() {
        showLoadDialog("");
    }

    /**
     * msg applies only when a new dialog is built; an existing one keeps its first message.
     */
    protected void showLoadDialog(String msg) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance(msg);
        }

        // isAdded stops the same fragment from being shown twice, which FragmentManager would
        // reject with an exception.
        if (!mLoadingDialogFragment.isAdded()) {
            mLoadingDialogFragment.show(getSupportFragmentManager(), "LoadingDialogFragment");
        }
    }

    /**
     * Double-press exit check with a 1000 ms window. True means the warning toast was just shown;
     * false means this press came within 1000 ms of the last warning. For example, presses at
     * 5000, 5600 and 7000 ms give true, false, true: 600 is not over 1000, and the timestamp stays
     * 5000.
     */
    protected boolean confirmExit() {
        long cur = System.currentTimeMillis();
        if (cur - mFirstExitTimestamp > 1000) {
            DensityUtil.showToast(AppRes.StringResources.exit_app_title);
            mFirstExitTimestamp = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }
}
