/*
 * WebChromeClient for WebActivity that takes over the header title, location prompts and
 * JavaScript alerts. A page title fills the header only when the activity has no title of its own.
 * Location requests wait on an allow/deny dialog, and alerts show as a MessageDialogFragment.
 */
package in.kaka.lib.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import in.kaka.lib.ui.dialog.MessageDialogFragment;

class WebChromeClientImpl extends WebChromeClient {
    final WebActivity activity;

    WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // An empty page title is skipped so the header is not blanked.
        if (TextUtils.isEmpty(this.activity.title) && !TextUtils.isEmpty(title)) {
            activity.setHeaderTitle(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The last argument false means the answer is not retained, so the page is
                        // asked again next time.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog, for example with back, counts as a refusal so the
                        // page still gets an answer.
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        MessageDialogFragment.newInstance(message).show(activity.getSupportFragmentManager(), "KKDialogFragment");
        // Confirmed at once rather than when the dialog closes, so the script continues straight
        // away; returning true stops the WebView's own alert.
        result.confirm();
        return true;
    }
}
