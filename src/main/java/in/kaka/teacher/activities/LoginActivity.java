/*
 * Shows LoginFragment through the fragment-control base. When UserSession already reports a login,
 * it starts HomeActivity and finishes itself, so Back from the home screen does not return here.
 */
package in.kaka.teacher.activities;

import android.content.Intent;
import android.os.Bundle;

import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.fragments.base.BaseFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.teacher.fragments.LoginFragment;

public class LoginActivity extends FragmentControlActivity {

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (UserSession.isLoggedIn()) {
      // Goto Main Activity
      startActivity(new Intent(getApplicationContext(), in.kaka.teacher.activities.HomeActivity.class));
      finish();
    }
  }

  @Override
  protected Class<? extends BaseFragment> getFragmentClass () {
    return LoginFragment.class;
  }
}
