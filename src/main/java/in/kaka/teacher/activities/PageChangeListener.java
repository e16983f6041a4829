/*
 * Relays page selections from the home pager back to HomeActivity, updating the header first and
 * then checking the matching tab; the scroll and state callbacks do nothing.
 */
package in.kaka.teacher.activities;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

  final HomeActivity activity;

  PageChangeListener (HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected (int position) {
    activity.updateHeader(position);
    activity.selectTab(position);
  }

  @Override
  public void onPageScrollStateChanged (int state) {

  }
}
