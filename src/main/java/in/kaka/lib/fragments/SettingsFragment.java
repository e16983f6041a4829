/*
 * Abstract settings screen. It shows the app version and marks it newest when it equals the
 * Android version cached in AppInfo. Taps on its rows are routed to the update check, the help
 * page, the contact page, the feedback page and a logout confirmation. Subclasses supply the
 * version name and number and the logout action, and they can override the layout or any row's
 * action through the protected methods.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.umeng.update.UmengUpdateAgent;

import in.kaka.lib.R;
import in.kaka.lib.fragments.base.LoadingFragment;
import in.kaka.lib.models.AppInfo;
import in.kaka.lib.utils.Navigator;

public abstract class SettingsFragment extends LoadingFragment
{
    private TextView versionView;
    /**
     * Package-visible so that UpdateResponseListener can set the newest-version text after an
     * update check.
     */
    TextView serverVersionView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout comes from getLayoutId, so a subclass can swap it but must keep the view ids
        // this class looks up.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected void initView()
    {
        serverVersionView = findView(R.id.txtServerVersion);
        versionView = findView(R.id.txtVersion);
        showVersionInfo();
    }

    @Override
    protected void initEvents()
    {
        // Every registration shares one try, so the first failing id stops the rest from being
        // registered, and the error is logged.
        try
        {
            registerClickById(R.id.checkUpdateRLayout);
            registerClickById(R.id.helpRLayout);
            registerClickById(R.id.feedbackLayout);
            registerClickById(R.id.contactLayout);
            registerClickById(R.id.loginOutLayout);
        }
        catch (Exception ex)
        {
            Logger.e("Cannot find views ", ex);
        }
    }

    private void showVersionInfo()
    {
        versionView.setText(getString(R.string.setting_version_format, getVersionName()));
        AppInfo appInfo = AppInfo.restoreFromSharedPrefs();
        // The text is set only on an exact version match. With no cached AppInfo or a different
        // version, the layout's own text stays.
        if (appInfo != null && getVersionNum().equals(appInfo.getAndroidVerNum()))
        {
            serverVersionView.setText(R.string.check_update_newest);
        }
    }

    protected abstract String getVersionName();

    protected abstract String getVersionNum();

    @Override
    public void onClick(View v)
    {
        if (R.id.checkUpdateRLayout == v.getId())
        {

            checkUpdate();
        }
        else if (R.id.helpRLayout == v.getId())
        {
            openHelp();
        }
        else if (R.id.contactLayout == v.getId())
        {
            openContact();
        }
        else if (R.id.feedbackLayout == v.getId())
        {
            openFeedback();
        }
        else if (R.id.loginOutLayout == v.getId())
        {
            // Confirm runs LogoutClickListener, which queues a request and calls onLogout; cancel
            // does nothing more.
            new AlertDialog.Builder(getActivity()).setMessage("确定退出?").setPositiveButton(R.string.confirm, new LogoutClickListener(this))
                    .setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
        }
    }

    protected void openHelp()
    {
        Navigator.openWebPage(getActivity(), "http://www.school.example/M/FAQTeacher");
    }

    protected void openContact()
    {
        startPageWithFlag(AboutFragment.class, true);
    }


    protected void openFeedback()
    {
        startPage(FeedbackFragment.class);
    }

    protected void checkUpdate()
    {
        // The listener is set before forceUpdate, so the result of this check reaches
        // UpdateResponseListener.
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
        UmengUpdateAgent.forceUpdate(getActivity().getApplicationContext());
    }

    protected int getLayoutId()
    {
        return R.layout.abs_settings_main;
    }

    protected abstract void onLogout();
}
