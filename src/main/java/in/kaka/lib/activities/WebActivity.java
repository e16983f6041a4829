/*
 * Shows a web page in a WebView and exposes the KKBridge JavaScript interface to it. Each launch
 * or new intent reads the title, URL, navigation-bar flag and extra query parameters. The URL is
 * recorded in a history list and loaded through handleUrl. handleUrl opens the dialer for tel:
 * links and otherwise appends the common parameters and sends the common headers. Back pops that
 * history and reloads the previous entry. Page scripts can return a chosen coupon as the result,
 * show or hide the share control, and open the share panel.
 */
package in.kaka.lib.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import in.kaka.lib.network.request.FormRequest;
import com.umeng.socialize.controller.UMSocialService;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.models.ShareContentInfo;
import in.kaka.lib.network.CommonParams;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.utils.ShareUtils;
import in.kaka.lib.views.widget.WebViewControl;

import java.util.LinkedList;
import java.util.Map;

public class WebActivity extends BaseActivity {

    WebViewControl webControl;
    LinearLayout progressView;
    boolean showNavigationBar;
    private final String TAG = WebActivity.class.getSimpleName();
    WebView webView = null;
    String title = "";

    protected String url = "";


    /**
     * Holds URLs opened from intents, newest last. handleUrl does not add to it, so going back
     * never grows the list.
     */
    LinkedList<String> history = new LinkedList<String>();

    /**
     * Holds the extra query parameters from the latest intent; they also stay in effect for back
     * navigation.
     */
    private Map<String, String> params = null;
    private WebChromeClient chromeClient = new WebChromeClientImpl(this);
    private UMSocialService shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_main);
        hiddenRightCtv();
        initViews();
        loadIntentData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentData(intent);
    }

    private void loadIntentData(Intent intent) {
        title = intent.getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            setHeaderTitle("");
        }

        url = intent.getStringExtra("extra_url");
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        showNavigationBar = intent.getBooleanExtra("extra_navigationbar", true);
        if (!showNavigationBar) {
            webControl.setVisibility(View.GONE);
        }

        params = (Map<String, String>) intent.getSerializableExtra("extra_params");

        // An empty or missing URL falls back to the fixed default address.
        if (TextUtils.isEmpty(url)) {
            url = "http://v1.api.service.example";
        }

        history.add(url);
        handleUrl(url);
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressView = (LinearLayout) findViewById(R.id.progressview);

        webControl = (WebViewControl) findViewById(R.id.webcontrol);
        webControl.setWebView(webView);


        webControl.setWebViewControlCallback(new WebBackListener(this));

        initWebSetting();

        webView.setOnLongClickListener(new WebLongClickListener(this));
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // KKBridge.
        webView.addJavascriptInterface(this, "KKBridge");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebPageClient(this));

        webView.setDownloadListener(new WebDownloadListener(this));

        handleUrl(url);
    }

    public void initWebSetting() {
        if (null != getWebView()) {
            WebSettings webSettings = getWebView().getSettings();
            webSettings.setDatabaseEnabled(true);//开启数据库

            webSettings.setDomStorageEnabled(true);//开启本地存储

            getWebView().setVerticalScrollBarEnabled(false);
            getWebView().setHorizontalScrollBarEnabled(false);
            webSettings.setSupportZoom(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setGeolocationEnabled(true);
        }
    }

    public boolean handleUrl(String url) {
        // Matches "tel:" anywhere in the URL, not only as its scheme.
        if (url.indexOf("tel:") >= 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
        } else {
            Map<String, String> requestParams = RequestParams.newInstance();
            requestParams.putAll(CommonParams.getCommonParams());
            if (params != null) {
                // These are added after the common parameters, so an intent parameter with the
                // same key overrides the common value.
                requestParams.putAll(params);
            }
            String address = FormRequest.appendQuery(url, requestParams, "utf-8");
            com.orhanobut.logger.Logger.d("Base Url = %s ", address);
            webView.loadUrl(address, CommonParams.getCommonHeaders());
        }
        // Returns true for every URL.
        return true;

    }

    final boolean goBack() {
        // With history [A, B], the first call drops B, reloads A and returns true. The next call
        // drops A and returns false, as the list is then empty.
        if (history.size() > 0) {
            history.removeLast();
            if (history.size() > 0) {
                handleUrl(history.getLast());
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Takes the same history step as goBack; when nothing is left, the default key
            // handling runs.
            if (history.size() > 0) {
                history.removeLast();
                if (history.size() > 0) {
                    handleUrl(history.getLast());
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClickRight() {
    }

    @JavascriptInterface
    public void couponSelected(double realFee, String couponId, String content) {
        com.orhanobut.logger.Logger.d("actuallyAmount ＝ %s, %s %s", realFee, couponId, content);
        Intent intent = new Intent();
        intent.putExtra("extra_couponId", couponId);
        intent.putExtra("extra_real_fee", realFee);
        intent.putExtra("extra_content", content);
        setResult(RESULT_OK, intent);
        finish();
    }

    @JavascriptInterface
    public void bridgeCanShare(boolean canShare) {
        com.orhanobut.logger.Logger.d("canShare ＝ %b", canShare);
        if (canShare) {
            showRightCtv();
        } else {
            hiddenRightCtv();
        }
    }

    @JavascriptInterface
    public void bridgeDoShare(final String title, final String content) {
        ShareContentInfo shareContentInfo = new ShareContentInfo();
        shareContentInfo.setTitle(title);
        shareContentInfo.setLink(content);
        shareApi = ShareUtils.prepareShare(shareContentInfo);
        shareApi.openShare(getSelfActivity(), false);

    }


}
