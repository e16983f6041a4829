/*
 * Animates the refresh button and, through the control's animation callback, reloads the page,
 * ignoring taps while the loading flag is set.
 */
package in.kaka.lib.views.widget;

import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class WebViewRefreshClickListener implements View.OnClickListener
{
    final WebViewControl control;

    WebViewRefreshClickListener(WebViewControl control)
    {
        this.control = control;
    }

    public void onClick(View v)
    {
        if (!control.loading)
        {
            // Set before animating so further taps do nothing until updateButtons clears the flag.
            control.loading = true;
            AnimationSet animationSet = new AnimationSet(true);

            // Both scales pivot on the button's centre, e.g. a 48x36 button pivots at (24, 18).
            float xCenter = control.refreshButton.getWidth() / 2.0f;
            float yCenter = control.refreshButton.getHeight() / 2.0f;

            // Grows to 120% over 200 ms; the shrink below starts at 200 ms and runs 299 ms toward
            // near zero.
            ScaleAnimation growAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, xCenter, yCenter);
            growAnimation.setDuration(200);
            animationSet.addAnimation(growAnimation);

            ScaleAnimation shrinkAnimation = new ScaleAnimation(1.2f, 0.001f, 1.2f, 0.001f, xCenter, yCenter);
            shrinkAnimation.setDuration(299);
            shrinkAnimation.setStartOffset(200);
            shrinkAnimation.setAnimationListener(control);
            animationSet.addAnimation(shrinkAnimation);

            control.refreshButton.startAnimation(animationSet);
        }
    }
}
