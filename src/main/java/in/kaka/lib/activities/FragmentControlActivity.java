/*
 * Hosts a single container in which fragments, chosen by class name, are swapped in. onCreate
 * builds the fragment named by the fragment_extral_name extra, or the class from getFragmentClass
 * when no name is given, and shows it. onNewIntent first passes the new intent to the newest
 * fragment, then swaps in the fragment the intent names, if any. Each committed fragment is tagged
 * with the running fragmentIndex, so tag fragmentIndex - 1 finds the latest one. Every fragment
 * gets the shared NavigationListener before it is shown.
 */
package in.kaka.lib.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.fragments.base.BaseFragment;

public class FragmentControlActivity extends BaseActivity {
    private int containerId = R.id.fragmentControlLayout;
    private final String TAG = FragmentControlActivity.class.getSimpleName();
    private int fragmentIndex = 0;
    private boolean firstLaunch = true;
    private BaseFragment currentFragment;

    private BaseFragment.NavigationListener callback = new FragmentStartListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_control_main);

        BaseFragment fragment = resolveFragment(getIntent(), true);
        switchFragment(fragment, getIntent().getExtras(), false);
    }

    /**
     * A null fragment, e.g. from an unknown class name, leaves the screen unchanged.
     */
    final void switchFragment(BaseFragment fragment, final Bundle data, final boolean add) {
        if (fragment != null) {
            fragment.setNavigationListener(callback);
            fragment.setArguments(data);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            com.orhanobut.logger.Logger.d("add " + add + " @ fragment " + fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            if (add) {
                transaction.add(containerId, fragment, String.valueOf(fragmentIndex));
            } else {
                if (currentFragment == null) currentFragment = fragment;
                transaction.replace(containerId, fragment, String.valueOf(fragmentIndex));
            }
            if (currentFragment == null) currentFragment = fragment;
            // The first fragment skips the back stack, so Back from it leaves the activity instead
            // of showing an empty container; later fragments are stacked. E.g. the first commit
            // gets tag "0" without a back-stack entry, and the second gets tag "1" on the back
            // stack.
            if (firstLaunch) {
                firstLaunch = false;
            } else {
                transaction.addToBackStack(null);
            }
            fragmentIndex++;
            transaction.commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Fragment f = getSupportFragmentManager().findFragmentByTag(String.valueOf(fragmentIndex - 1));
        com.orhanobut.logger.Logger.d("onNewIntentFromActivity %s", f);
        if (f instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) f;
            fragment.handleIntent(intent);
        }
        BaseFragment fragment = resolveFragment(intent, false);
        switchFragment(fragment, intent.getExtras(), false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            currentFragment = null;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BaseFragment resolveFragment(final Intent intent, final boolean isDefault) {
        String name = intent.getStringExtra("fragment_extral_name");
        // Only the first launch falls back to the default class. A subclass launched without a
        // name must override getFragmentClass to return a non-null class.
        if (TextUtils.isEmpty(name) && isDefault) {
            name = getFragmentClass().getName();
        }
        BaseFragment fragment = createFragment(name);
        return fragment;
    }

    final BaseFragment createFragment(final String className) {
        com.orhanobut.logger.Logger.d("fragment className = " + className);
        BaseFragment fragment = null;
        try {
            // Any failure, such as a null or unknown name or a class that is not a BaseFragment,
            // yields null.
            fragment = (BaseFragment) Fragment.instantiate(getApplicationContext(), className);
        } catch (Exception ignored) {
        }
        return fragment;
    }

    protected Class<? extends BaseFragment> getFragmentClass() {
        return null;
    }

}
