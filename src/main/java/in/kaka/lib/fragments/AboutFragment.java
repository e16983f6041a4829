/*
 * Shows the app's contact details (Weixin and Weibo nicknames, site domain, hotline) and lets taps
 * on two rows dial the hotline or open the site. loadData first tries an AppInfo saved in shared
 * preferences and binds it to the four text views. When nothing is saved, it queues an
 * AppInfoRequest whose AppInfoCallback is given this fragment. The appInfo field is shared with
 * onClick, which ignores taps until it is set.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.models.AppInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.AppInfoRequest;

public class AboutFragment extends in.kaka.lib.fragments.base.StateFragment {
    /**
     * Filled by initView; bindAppInfo writes into all four, so it depends on initView having run.
     */
    private TextView weixinIdText;
    private TextView weiboIdText;
    private TextView siteText;
    private TextView hotlineText;

    /**
     * Null until a saved copy is restored in loadData; package-private, so code in this package
     * can also set it.
     */
    AppInfo appInfo;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppRes.Layout.about_main, container, false);
        view.setOnClickListener(new OwnerClickListener(this));
        return view;
    }

    @Override
    protected void initView() {
        weixinIdText = findView(AppRes.Id.txtWeiXinId);
        weiboIdText = findView(AppRes.Id.txtWeiboId);
        siteText = findView(AppRes.Id.txtSite);
        hotlineText = findView(AppRes.Id.txtHotline);
    }

    @Override
    protected void loadData() {
        super.loadData();

        appInfo = AppInfo.restoreFromSharedPrefs();
        // With no saved copy, the screen waits for the network; otherwise it is filled at once and
        // no request is sent.
        if(appInfo == null) {
            requestAppInfo();
        } else {
            bindAppInfo();
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        registerClickById(AppRes.Id.hotlineLayout);
        registerClickById(AppRes.Id.homeSiteRLayout);
    }

    @Override
    public void onClick(View v) {
        // A tap before appInfo exists does nothing rather than dialing or opening an empty value.
        if(appInfo != null ) {
            if (AppRes.Id.hotlineLayout == v.getId()) {
                in.kaka.lib.utils.Navigator.dial(appInfo.getHotline());
            } else if (AppRes.Id.homeSiteRLayout == v.getId()) {
                Navigator.openWebPage(getActivity(), appInfo.getDomain());
            }
        }
    }

    /**
     * Requires a non-null appInfo and the views from initView; each getter's value goes straight
     * into its text view.
     */
    final void bindAppInfo() {
        weixinIdText.setText(appInfo.getWeixinNickname());
        weiboIdText.setText(appInfo.getWeiboNickname());
        siteText.setText(appInfo.getDomain());
        hotlineText.setText(appInfo.getHotline());
    }

    private void requestAppInfo() {
        // The callback is handed this fragment and AppInfo.class, so the response can reach this
        // screen only through it.
        RequestManager.addRequest(new AppInfoRequest(new AppInfoCallback(this, AppInfo.class)));
    }
}
