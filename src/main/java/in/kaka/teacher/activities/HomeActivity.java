/*
 * Main screen after login: a three-page ViewPager of appointments, class list and profile, tied to
 * a bottom RadioGroup of tabs. The header's title, subtitle and icons follow the selected page. A
 * swipe reaches PageChangeListener, which updates the header and checks the matching radio. A
 * radio check reaches TabCheckListener, which finds the radio's index and moves the pager.
 * currentTab is set in selectTab and decides which page receives header clicks and which header
 * onResume restores.
 */
package in.kaka.teacher.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.update.UmengUpdateAgent;

import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.fragments.base.ResourcePage;
import in.kaka.lib.manager.PushRegistrar;
import in.kaka.lib.utils.Navigator;
import in.kaka.teacher.R;
import in.kaka.teacher.fragments.AppointmentFragment;
import in.kaka.teacher.fragments.ClassListFragment;
import in.kaka.teacher.fragments.ProfileFragment;

public class HomeActivity extends BaseActivity {

  /**
   * Fixed page count; the adapter compares its count against it before destroying a page, and with
   * three pages it never does.
   */
  private static final int MAX_PAGES = 3;

  ViewPager viewPager;
  private RadioGroup tabGroup;
  private ResourcePage[] fragments;
  private int currentTab = 0;
  /**
   * Kept in a field so onDestroy removes the same listener instance that setupPager added.
   */
  private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_main);
    PushRegistrar.register();
    Navigator.startLocationService();
    UmengUpdateAgent.update(getSelfActivity());
  }

  @Override
  protected void findViews () {
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    tabGroup = (RadioGroup) findViewById(R.id.bottomTabGroup);
    setupPager();
  }

  private void setupPager () {
    // Fragments
    fragments = new ResourcePage[MAX_PAGES];
    // This order must match the order of the radio buttons in bottomTabGroup, because tabs and
    // pages are paired by child index.
    fragments[0] = new AppointmentFragment();
    fragments[1] = new ClassListFragment();
    fragments[2] = new ProfileFragment();

    // Adapter
    viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));

    // Listener
    viewPager.addOnPageChangeListener(pageListener);
  }

  @Override
  protected void registerListeners () {
    tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
  }

  @Override
  protected void onDestroy () {
    super.onDestroy();
    viewPager.removeOnPageChangeListener(pageListener);
  }

  @Override
  public boolean onKeyDown (int keyCode, KeyEvent event) {
    // Back is consumed when confirmExit returns true; otherwise the base class handles the key.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (confirmExit()) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume () {
    super.onResume();
    // Restores the header for the page last recorded by selectTab; currentTab starts at 0, the
    // appointments page.
    updateHeader(currentTab);
  }

  /**
   * Returns the child index of the radio with checkedId, or -1 when none matches, and also moves
   * the pager to that index. Example: checking the second radio returns 1 and shows
   * ClassListFragment.
   */
  final int findTabIndex (int checkedId) {
    // Mapping radios to fragments
    int position = -1;
    for (int i = 0; i < tabGroup.getChildCount(); i++) {
      if (tabGroup.getChildAt(i).getId() == checkedId) {
        viewPager.setCurrentItem(i);
        position = i;
        break;
      }
    }
    return position;
  }

  /**
   * Checking a radio that was not already checked fires TabCheckListener, which sets the pager to
   * this same page again. currentTab is stored even when no radio exists at that position.
   */
  final void selectTab (int position) {
    if (position < tabGroup.getChildCount()) {
      final View child = tabGroup.getChildAt(position);
      if (child instanceof RadioButton) {
        ((RadioButton) child).setChecked(true);
      }
    }
    currentTab = position;
  }

  /**
   * position must lie from 0 to 2; the page's title, subtitle, selected icon and icon are each
   * read from its ResourcePage with the activity's Resources.
   */
  final void updateHeader (int position) {
    setHeaderTitle(fragments[position].getTitle(getResources()));
    setRightTitle(fragments[position].getSubtitle(getResources()));
    setRightDrawable(fragments[position].getSelectedIcon(getResources()));
    setTitleDrawable(fragments[position].getIcon(getResources()));
  }

  @Override
  public void onClickRight () {
    fragments[currentTab].onClickRight();
  }

  @Override
  public void onClickTitle () {
    fragments[currentTab].onClickTitle();
  }

  /**
   * Serves the fixed fragment array to the pager, which looks each page up by position through
   * getItem.
   */
  private static class HomePagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public HomePagerAdapter (FragmentManager fm, Fragment[] fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public Fragment getItem (int position) {
      return fragments[position];
    }

    @Override
    public void destroyItem (ViewGroup container, int position,
                              Object object) {
      // The default detach is skipped while the count does not exceed MAX_PAGES, so with three
      // pages no page is torn down when it leaves the offscreen range.
      if (getCount() > MAX_PAGES) {
        super.destroyItem(container, position, object);
      }
    }

    @Override
    public int getCount () {
      return fragments.length;
    }
  }
}
