/*
 * Hosts MessageListFragment as the default page. Its onCreate and onNewIntent only defer to the
 * fragment host, so new intents reach the fragment currently shown.
 */
package in.kaka.lib.activities;

import android.content.Intent;
import android.os.Bundle;

import in.kaka.lib.fragments.MessageListFragment;
import in.kaka.lib.fragments.base.BaseFragment;

public class MessageListActivity extends FragmentControlActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<? extends BaseFragment> getFragmentClass() {
        return MessageListFragment.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
