/*
 * Moves the home pager to the page that pairs with the checked bottom-tab radio, using
 * HomeActivity.findTabIndex to turn the radio id into an index.
 */
package in.kaka.teacher.activities;

import android.widget.RadioGroup;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

  final HomeActivity activity;

  TabCheckListener (HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged (RadioGroup group, int checkedId) {
    int position = activity.findTabIndex(checkedId);
    activity.viewPager.setCurrentItem(position);
  }
}
