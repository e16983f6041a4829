/*
 * Appointments page of the home screen: a tabbed pager of schedules, with a banner overlay that
 * can be shown on top. Loading data requests the banner list. BannerCallback stores that list in
 * banners and calls handleBanners, which shows the banner when any entry is marked to show;
 * otherwise it resets the title bar and shows the left button. Tapping the left button brings the
 * banner back.
 */
package in.kaka.teacher.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import in.kaka.lib.fragments.BannerFragment;
import in.kaka.lib.fragments.base.ResourcePage;
import in.kaka.lib.models.ActivityBannerInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.ActivityBannerRequest;
import in.kaka.teacher.R;
import in.kaka.teacher.views.adapter.SchedulePagerAdapter;

import java.util.ArrayList;

public class AppointmentFragment extends ResourcePage {

  private TabLayout tabLayout;
  private ViewPager viewPager;
  private SchedulePagerAdapter adapter;

  ArrayList<ActivityBannerInfo> banners;
  private BannerFragment bannerFragment;


  @Override
  protected View createView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.trade_order_list, container, false);
  }

  @Override
  protected void initView () {
    super.initView();

    viewPager = findView(R.id.viewpager);
    tabLayout = findView(R.id.tabLayout);
    adapter = new SchedulePagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(adapter);
    // Keeps every schedule page alive offscreen by setting the limit to the adapter's page count.
    viewPager.setOffscreenPageLimit(adapter.getCount());
    tabLayout.setupWithViewPager(viewPager);

    // Closes a banner left over from an earlier view; on first creation bannerFragment is still
    // null and nothing happens.
    closeBanner();
  }

  @Override
  public String getTitle (Resources res) {
    return "我的预约";
  }

  @Override
  protected void loadData () {
    super.loadData();
    requestBanners();
  }

  @Override
  public boolean onClickLeft () {
    showBanner();
    // The left button is hidden while the banner covers the page.
    hideLeftView();
    return true;
  }

  private void showBanner () {
    // Does nothing until the banner list has arrived at least once.
    if (banners == null)
      return;
    resetTitleBar();
    // The first call creates and adds the fragment; later calls reuse it and slide it back in.
    if (bannerFragment == null) {
      bannerFragment = BannerFragment.newInstance(banners);
      try {
        // Added to the back stack so Back removes it. Errors from the transaction, such as running
        // after state is saved, leave no banner, so a later call tries again.
        getFragmentManager().beginTransaction().add(R.id.rootLayout, bannerFragment).addToBackStack(null).commit();
      } catch (Exception e) {
        bannerFragment = null;
      }
    } else {
      bannerFragment.slideIn();
    }
  }

  private void closeBanner () {
    if (bannerFragment != null)
      bannerFragment.close();
  }

  private void requestBanners () {
    RequestManager.addRequest(new ActivityBannerRequest(new BannerCallback(this, ActivityBannerInfo.class)));
  }

  /**
   * Called from BannerCallback after banners is set. An empty list counts as nothing to show.
   */
  final void handleBanners () {
    Logger.d("size %s", banners);
    if (banners == null)
      return;

    boolean show = false;

    // Stops at the first entry whose isShow is true. For example, flags false, true, false show
    // the banner after two entries are checked.
    for (int i = 0; i < banners.size(); i++) {
      ActivityBannerInfo banner = banners.get(i);
      if (banner.isShow()) {
        show = true;
        break;
      }
    }

    if (show) {
      showBanner();
    } else {
      resetTitleBar();
      showLeftView();
    }
  }
}
