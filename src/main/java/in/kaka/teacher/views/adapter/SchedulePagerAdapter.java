/*
 * Feeds a view pager one page per day. Days come from TimeInfo.getRecentlyTimeInfo; each page is a
 * TradeOrderListFragment for that day's date-time, and each title is the day's description. The
 * list loads in the constructor and again on every notifyDataSetChanged.
 */
package in.kaka.teacher.views.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.kaka.lib.models.TimeInfo;
import in.kaka.teacher.fragments.TradeOrderListFragment;

import java.util.List;

public class SchedulePagerAdapter extends FragmentPagerAdapter {

    private List<TimeInfo> timeInfos = null;

    public SchedulePagerAdapter(FragmentManager fm) {
        super(fm);
        reloadTimeInfo();
    }

    private void reloadTimeInfo() {
        timeInfos = TimeInfo.getRecentlyTimeInfo();
    }

    // page fragment for the given day
    @Override
    public Fragment getItem(int position) {
        return TradeOrderListFragment.newInstance(timeInfos.get(position).getDateTime());
    }

    // page count
    @Override
    public int getCount() {
        // Fixed at 7 rather than the list size, so getItem and getPageTitle need at least seven
        // days or get throws.
        return 7;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return timeInfos.get(position).getDateDesc();
    }

    // reloads the days before refreshing the pages
    @Override
    public void notifyDataSetChanged() {
        // Reloading before calling super means titles and pages read after the notification come
        // from the new days.
        reloadTimeInfo();
        super.notifyDataSetChanged();
    }
}
