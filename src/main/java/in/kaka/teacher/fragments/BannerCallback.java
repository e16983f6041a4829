/*
 * Receives the banner list response, stores it in AppointmentFragment.banners and lets the
 * fragment decide whether to show it. Error replies get only the base handling, so banners keeps
 * its previous value.
 */
package in.kaka.teacher.fragments;

import in.kaka.lib.models.ActivityBannerInfo;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ListResponseHandler;

import java.util.ArrayList;
import java.util.List;

class BannerCallback extends ListResponseHandler<ActivityBannerInfo> {
  final AppointmentFragment fragment;

  BannerCallback (AppointmentFragment fragment, Class modelClazz) {
    super(modelClazz);
    this.fragment = fragment;
  }

  @Override
  public void onPageLoaded (List<ActivityBannerInfo> list, int pageIndex, int pageCount) {
    fragment.banners = (ArrayList<ActivityBannerInfo>) list;
    fragment.handleBanners();
  }

  @Override
  public void handleBaseInfo (BaseInfo baseInfo) {
    super.handleBaseInfo(baseInfo);
  }
}
