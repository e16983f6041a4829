/*
 * Closes the ExpandTabView popup, unchecking its tab, when a tab's content layout itself is
 * tapped.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final ExpandTabView tabView;

    DismissClickListener(ExpandTabView tabView)
    {
        this.tabView = tabView;
    }

    public void onClick(View v)
    {
        tabView.dismissPopup();
    }
}
