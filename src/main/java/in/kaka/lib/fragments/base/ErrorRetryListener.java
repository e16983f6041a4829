/*
 * Retry click on the default error view: calls the owner's onRetry(true), asking to load more when
 * that is enabled.
 */
package in.kaka.lib.fragments.base;

import android.view.View;

class ErrorRetryListener implements View.OnClickListener {
    final StateFragment owner;

    ErrorRetryListener(StateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onRetry(true);
    }
}
