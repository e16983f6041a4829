/*
 * WebViewClient for WebActivity that records navigation and lets handleUrl take over URLs. It
 * shows the progress view and navigation bar while a page loads, then hides progress and refreshes
 * the bar's buttons once the page finishes.
 */
package in.kaka.lib.activities;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL, even an empty one, enters history first; empty URLs return false so the
        // WebView loads them itself.
        this.activity.history.add(url);
        return TextUtils.isEmpty(url) ? false : this.activity.handleUrl(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.progressView.setVisibility(View.VISIBLE);
        int i = !this.activity.showNavigationBar ? View.GONE : View.VISIBLE;
        this.activity.webControl.setVisibility(i);
        // Both directions are enabled here and corrected by updateButtons in onPageFinished.
        this.activity.webControl.setCanGoBack(true);
        this.activity.webControl.setCanGoForward(true);
        this.activity.webControl.setWebView(this.activity.webView);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressView.setVisibility(View.GONE);
        this.activity.webControl.updateButtons();
    }
}
