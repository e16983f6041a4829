/*
 * Holds the title-bar and launch logic that BaseActivity delegates to. A helper is created before
 * any layout exists, and initTitleBar must run after the layout is set. It looks up the
 * AppNavTitleBar under the given root, or else the window's decor view, and attaches the listener.
 * Text and drawable setters do nothing when no bar was found, while the show, hide and reset calls
 * expect one. Launch methods start plain activities or FragmentControlActivity, passing the
 * fragment class name under fragment_extral_name.
 */
package in.kaka.lib.activities.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.fragments.base.BaseFragment;
import in.kaka.lib.views.widget.AppNavTitleBar;

public final class TitleBarHelper {

    private Activity activity;
    /**
     * Null from create until initTitleBar falls back to the window's decor view.
     */
    private View rootView;
    /**
     * Null before initTitleBar and whenever the layout lacks the appNavTitleBar id.
     */
    private AppNavTitleBar titleBar;
    private AppNavTitleBar.TitleBarListener titleBarListener;

    public static TitleBarHelper create(Activity activity, AppNavTitleBar.TitleBarListener titleBarListener) {
        return new TitleBarHelper(activity, titleBarListener);
    }

    /**
     * Searches only rootView for the bar instead of the whole window.
     */
    public static TitleBarHelper createWithView(Activity activity, View rootView, AppNavTitleBar.TitleBarListener titleBarListener) {
        return new TitleBarHelper(activity, rootView, titleBarListener);
    }

    private TitleBarHelper(Activity activity, AppNavTitleBar.TitleBarListener titleBarListener) {
        this.activity = activity;
        this.titleBarListener = titleBarListener;
    }

    private TitleBarHelper(Activity activity, View rootView,
                          AppNavTitleBar.TitleBarListener titleBarListener) {
        this.activity = activity;
        this.titleBarListener = titleBarListener;
        this.rootView = rootView;
    }

    public void initTitleBar() {
        // While this screen is in front, the hardware volume keys adjust the media stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (rootView == null) {
            rootView = this.activity.getWindow().getDecorView();
        }
        this.titleBar = (AppNavTitleBar) rootView.findViewById(AppRes.Id.appNavTitleBar);
        if (titleBar != null) {
            titleBar.setTitleBarListener(titleBarListener);
        }
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so the current title stays.
        if (titleBar != null && !TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
    }

    public void setTitleRes(int resId) {
        if (titleBar != null) {
            titleBar.setTitleText(resId);
        }
    }

    public void setTitleDrawable(Drawable mDrawable) {
        if (titleBar != null) {
            titleBar.setTitleDrawable(mDrawable);
        }
    }

    public void setTitleDrawableRes(int resId) {
        // resId > 0 skips 0, the id Android reserves for no resource, so the current drawable
        // stays; setTitleRes has no such check.
        if (titleBar != null && resId > 0) {
            titleBar.setTitleDrawable(resId);
        }
    }

    public void setRightText(String title) {
        // Unlike setTitle, null or empty text is passed on to the bar.
        if (titleBar != null) {
            titleBar.setRightText(title);
        }
    }

    public void setRightTextRes(int resId) {
        if (titleBar != null && resId > 0) {
            titleBar.setRightText(resId);
        }
    }

    public void setRightDrawable(Drawable mDrawable) {
        if (titleBar != null) {
            titleBar.setRightDrawable(mDrawable);
        }
    }

    public void setRightDrawableRes(int resId) {
        if (titleBar != null && resId > 0) {
            titleBar.setRightDrawable(resId);
        }
    }

    public TextView getRightView() {
        return titleBar != null ? titleBar.getRightCtv() : null;
    }

    /**
     * Requires a bar found by initTitleBar, as do the other show, hide and reset calls.
     */
    public void showLeftView() {
        titleBar.showLeftView();
    }

    public void hideLeftView() {
        titleBar.hideLeftView();
    }

    public void hideRightView() {
        titleBar.hideRightView();
    }

    public void resetTitleBar() {
        titleBar.reset();
    }

    public void showRightView() {
        titleBar.showRightView();
    }

    /**
     * The lifecycle hooks only log; getClass() here names TitleBarHelper, not the host activity.
     */
    void onCreate(Bundle savedInstanceState) {
        Logger.d("");
    }

    protected void onStart() {
        Logger.d(" %s", getClass().getSimpleName());
    }

    protected void onResume() {
        Logger.d(" %s", getClass().getSimpleName());
    }

    protected void onStop() {
        Logger.d(" %s", getClass().getSimpleName());
    }


    protected void onDestroy() {
        Logger.d(" %s", getClass().getSimpleName());
    }


    protected void openActivity(Class<?> mClass, Bundle bundle) {
        // The host activity is the starting context; extras are added only when bundle is
        // non-null.
        Intent mIntent = new Intent(activity, mClass);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        activity.startActivity(mIntent);
    }

    public void startFragment(Class<? extends BaseFragment> mClass) {
        startFragmentWithArgs(mClass, null);
    }

    public void startFragmentWithArgs(Class<? extends BaseFragment> mClass, Bundle b) {
        Intent intent = new Intent(activity, FragmentControlActivity.class);
        if (b != null) {
            intent.putExtras(b);
        }
        // Set after b's extras, so a fragment_extral_name entry in b is replaced by the class
        // name.
        intent.putExtra("fragment_extral_name", mClass.getName());
        activity.startActivity(intent);
    }

    public static void startFragmentControl(Context context,
                                            Class<? extends BaseFragment> mClass, Bundle b) {
        Intent intent = new Intent(context, FragmentControlActivity.class);
        if (b != null) {
            intent.putExtras(b);
        }
        intent.putExtra("fragment_extral_name", mClass.getName());
        // Starting an activity from a non-Activity context, such as an Application, requires
        // FLAG_ACTIVITY_NEW_TASK since there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Like startFragmentWithArgs, but the cast requires the host to be a FragmentActivity, and the
     * result returns to the given fragment's onActivityResult with requestCode.
     */
    public void startFragmentForResult(Fragment fragment,
                                       Class<? extends BaseFragment> mClass, Bundle b, int requestCode) {
        Intent intent = new Intent(activity, FragmentControlActivity.class);
        if (b != null) {
            intent.putExtras(b);
        }
        intent.putExtra("fragment_extral_name", mClass.getName());
        ((FragmentActivity) activity).startActivityFromFragment(fragment, intent,
                requestCode);
    }
}
