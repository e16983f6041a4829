/*
 * Shows a dismissible pager of activity banners, handed in through newInstance as a serializable
 * list. onCreate reads the list back, and initView finds the views and builds the pager and its
 * dot indicator. The close button calls close, which hides the fragment, and slideIn shows it
 * again with a slide animation. Both use hide/show transactions, so the fragment stays attached
 * and its views are reused between showings.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.pageindicator.indicator.FlycoPageIndicaor;
import com.nineoldandroids.animation.ObjectAnimator;

import in.kaka.lib.models.ActivityBannerInfo;
import in.kaka.lib.views.adapter.BannerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends in.kaka.lib.fragments.base.BaseFragment {
    private List<ActivityBannerInfo> banners;
    private View closeButton;
    private ViewPager bannerPager;
    private View bannerContainer;

    public static BannerFragment newInstance(ArrayList<ActivityBannerInfo> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_banner_list", list);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the arguments must come from newInstance, or banners is null and
        // setupBanners fails on size().
        banners = (List<ActivityBannerInfo>) getArguments().getSerializable("extra_banner_list");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(in.kaka.lib.AppRes.Layout.fragment_banner, container, false);
    }

    @Override
    protected void initView() {
        closeButton = findView(in.kaka.lib.AppRes.Id.imageClose);
        bannerContainer = findView(in.kaka.lib.AppRes.Id.predefine_divider1);
        bannerPager = findView(in.kaka.lib.AppRes.Id.viewpager);
        setupBanners();
    }

    @Override
    protected void initEvents() {
        registerClick(closeButton);
    }

    @Override
    public void onClick(View v) {
        if (closeButton == v) {
            close();
        }
    }

    private void setupBanners() {
        BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), banners);
        bannerPager.setAdapter(adapter);
        FlycoPageIndicaor indicator = findView(in.kaka.lib.AppRes.Id.indicator_circle);
        // The indicator appears only with two or more banners; with one or none it is hidden,
        // since there is nothing to page between.
        if (banners.size() > 1) {
            indicator.setViewPager(bannerPager, banners.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    public void close() {
        // commitAllowingStateLoss lets the hide go through even after state has been saved, at the
        // cost of losing it on restore; resetting to item 0 makes the next showing start at the
        // first banner.
        getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        bannerPager.setCurrentItem(0);
    }

    public void slideIn() {
        getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        // Moves the container through translationY values of 0, 10 and 100 pixels over 5000 ms.
        ObjectAnimator oa = ObjectAnimator.ofFloat(bannerContainer, "translationY", 0, 10, 100);
        oa.setDuration(5000);
        oa.start();
    }
}
