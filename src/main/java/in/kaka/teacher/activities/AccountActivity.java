/*
 * Names AccountFragment as the single fragment class that this activity hands to its
 * FragmentControlActivity base through getFragmentClass.
 */
package in.kaka.teacher.activities;

import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.fragments.base.BaseFragment;
import in.kaka.teacher.fragments.AccountFragment;

public class AccountActivity extends FragmentControlActivity {

  @Override
  protected Class<? extends BaseFragment> getFragmentClass () {
    return AccountFragment.class;
  }
}
