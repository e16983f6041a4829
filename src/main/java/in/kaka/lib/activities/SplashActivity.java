/*
 * Runs the full-screen launch screen. In the student app, on first launch or after a version
 * upgrade, it shows the guide pager and calls the onLaunchFinished hook. Otherwise it shows the
 * welcome image and runs a two-second animation, and SplashAnimationListener takes over from
 * there. enterApp opens the login screen for the agent and teacher apps, then finishes the splash
 * in every app.
 */
package in.kaka.lib.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.R;
import in.kaka.lib.utils.DeviceUtils;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.utils.Prefs;

public class SplashActivity extends Activity {
    protected ViewPager viewPager;
    private int splashDuration = 2 * 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.splash_main);
        viewPager = (ViewPager) findViewById(R.id.home_viewpage);
        View view = findViewById(R.id.image_welecome_bg);
        if (needsGuide() && BaseApplication.getInstance().isStudentApp()) {
            viewPager.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            onLaunchFinished();
        } else {
            viewPager.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            startSplashAnimation();
        }
    }

    private boolean needsGuide() {
        boolean launched = Prefs.getBoolean("key_launched", false);
        // Defaults to the current version name, so a missing key counts as no upgrade.
        String lastVersion = Prefs.getString("key_versionName", DeviceUtils.getVersionName(getApplicationContext()));
        // Uses plain string comparison; e.g. a stored "1.2" against a current "1.3" compares below
        // zero and counts as an upgrade.
        boolean versionUpgraded = lastVersion.compareTo(DeviceUtils.getVersionName(getApplicationContext())) < 0;
        return !launched || versionUpgraded;
    }

    protected void onLaunchFinished() {
    }


    private void startSplashAnimation() {
        View welcomeView = findViewById(R.id.splashLayout);
        // Opacity stays at 1.0, so the animation serves only as a two-second timer.
        AlphaAnimation splashAnimation = new AlphaAnimation(1.0f, 1.0f);
        splashAnimation.setDuration(splashDuration);
        welcomeView.startAnimation(splashAnimation);
        splashAnimation.setAnimationListener(new SplashAnimationListener(this));
    }


    protected void enterApp() {
        if (BaseApplication.getInstance().isAgentApp()
                || BaseApplication.getInstance().isTeacherApp()
                ) {
            Navigator.openLoginActivity();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
