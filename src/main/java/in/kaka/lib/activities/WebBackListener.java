/*
 * Intercepts back on WebViewControl: goBack steps back through web history, and the activity
 * finishes only when that returns false; true marks back as consumed.
 */
package in.kaka.lib.activities;

import in.kaka.lib.views.widget.WebViewControl;

class WebBackListener implements WebViewControl.BackInterceptListener {
    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldInterceptBack() {
        if (!this.activity.goBack()) {
            this.activity.finish();
        }
        return true;
    }
}
