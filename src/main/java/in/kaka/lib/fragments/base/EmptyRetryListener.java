/*
 * Retry click on the default empty view: calls the owner's onRetry(false), asking for a reload
 * rather than load-more.
 */
package in.kaka.lib.fragments.base;

import android.view.View;

class EmptyRetryListener implements View.OnClickListener {
    final StateFragment owner;

    EmptyRetryListener(StateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry(false);
    }
}
