/*
 * Moves the WebView forward one page when it has forward history; unlike back, no listener can
 * intercept this.
 */
package in.kaka.lib.views.widget;

import android.view.View;

class WebViewForwardClickListener implements View.OnClickListener
{
    final WebViewControl control;

    WebViewForwardClickListener(WebViewControl control)
    {
        this.control = control;
    }

    public void onClick(View v)
    {
        if (control.webView.canGoForward())
        {
            control.webView.goForward();
        }
    }
}
