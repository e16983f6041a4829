/*
 * A toolbar strip of back, forward and refresh buttons for a WebView handed in through setWebView,
 * which must be called before any click or updateButtons. The buttons are looked up in
 * onFinishInflate, so only an instance inflated from a layout gets them. Click listeners read the
 * package-visible webView, loading, refreshButton and backListener fields directly. A refresh
 * click plays an animation whose listener is this control, and updateButtons clears the loading
 * flag and syncs the enabled state.
 */
package in.kaka.lib.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import in.kaka.lib.AppRes;

public class WebViewControl extends LinearLayout implements Animation.AnimationListener {

    private View backButton;
    private View forwardButton;
    View refreshButton;
    WebView webView;
    private ProgressBar progressBar;
    boolean loading;
    BackInterceptListener backListener;
    /**
     * Host-side switches that can keep back or forward disabled even when the WebView has history;
     * both start true.
     */
    private boolean canGoBack = true;
    private boolean canGoForward = true;

    public WebViewControl(Context context) {
        super(context);
    }

    public WebViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(AppRes.Layout.webview_toolbar_view, this);
        bindButtons();
    }

    public void bindButtons() {
        backButton = findViewById(AppRes.Id.btn_goback);
        backButton.setOnClickListener(new WebViewBackClickListener(this));
        forwardButton = findViewById(AppRes.Id.btn_forward);
        forwardButton.setOnClickListener(new WebViewForwardClickListener(this));
        refreshButton = findViewById(AppRes.Id.btn_refresh);
        refreshButton.setOnClickListener(new WebViewRefreshClickListener(this));
    }

    public void setWebViewControlCallback(BackInterceptListener listener) {
        backListener = listener;
    }

    public void updateButtons() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (refreshButton != null) {
            refreshButton.setVisibility(View.VISIBLE);
        }
        // Clearing the flag lets the next refresh click animate and reload again.
        loading = false;

        // Each button is enabled only when both the WebView history and the host switch allow it;
        // with canGoBack false, back stays disabled on any page.
        if (webView.canGoBack() && canGoBack) {
            backButton.setEnabled(true);
        }
        else {
            backButton.setEnabled(false);
        }

        if (webView.canGoForward() && canGoForward) {
            forwardButton.setEnabled(true);
        }
        else {
            forwardButton.setEnabled(false);
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setCanGoBack(boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public void setCanGoForward(boolean canGoForward) {
        this.canGoForward = canGoForward;
    }

    public interface BackInterceptListener {
        boolean shouldInterceptBack();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        webView.reload();
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
