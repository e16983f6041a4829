/*
 * Moves the WebView back one page when it has history and the control's BackInterceptListener is
 * absent or does not claim the press.
 */
package in.kaka.lib.views.widget;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener
{
    final WebViewControl control;

    WebViewBackClickListener(WebViewControl control)
    {
        this.control = control;
    }

    public void onClick(View v)
    {
        if (control.webView.canGoBack() && (control.backListener == null || !control.backListener.shouldInterceptBack()))
        {
            control.webView.goBack();
        }
    }
}
