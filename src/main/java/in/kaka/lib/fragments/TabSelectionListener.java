/*
 * Keeps WorkPlanFragment's currentTab in step with the selected tab and then refreshes the scheme
 * and plans for it; unselect and reselect events are ignored.
 */
package in.kaka.lib.fragments;

import android.support.design.widget.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener
{
    final WorkPlanFragment owner;

    TabSelectionListener(WorkPlanFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // getTabIndex compares tabs by identity and gives -1 for a tab it does not hold.
        owner.currentTab = owner.getTabIndex(tab);

        owner.refreshScheme();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }
}
