/*
 * Long-click listener for WebActivity that returns true for every press, consuming it so the
 * view's default long-press handling does not run.
 */
package in.kaka.lib.activities;

import android.view.View;

class WebLongClickListener implements View.OnLongClickListener {
    final WebActivity activity;

    WebLongClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
