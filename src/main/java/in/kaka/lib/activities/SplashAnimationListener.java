package in.kaka.lib.activities;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Navigation waits for the splash animation to end; if it is cancelled before ending,
        // enterApp may never run.
        this.activity.enterApp();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
