/*
 * Turns fragment navigation requests into fragment switches in FragmentControlActivity.
 * createFragment is given the class name, and its result goes to switchFragment with the arguments
 * and the login-check flag.
 */
package in.kaka.lib.activities;

import android.os.Bundle;

import in.kaka.lib.fragments.base.BaseFragment;

class FragmentStartListener implements BaseFragment.NavigationListener {
    final FragmentControlActivity activity;

    FragmentStartListener(FragmentControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate(Class<? extends BaseFragment> cls, Bundle args, boolean checkLogin) {
        this.activity.switchFragment(this.activity.createFragment(cls.getName()), args, checkLogin);
    }
}
