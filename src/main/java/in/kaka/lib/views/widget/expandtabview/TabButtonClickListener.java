/*
 * Handles a tab click: unchecks the previous tab if it differs, makes this one current, toggles
 * the popup, and reports the index only when the tab ended checked.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.view.View;
import android.widget.ToggleButton;

class TabButtonClickListener implements View.OnClickListener
{
    final ExpandTabView tabView;

    TabButtonClickListener(ExpandTabView tabView)
    {
        this.tabView = tabView;
    }

    public void onClick(View v)
    {
        ToggleButton tabButton = (ToggleButton) v;

        if (tabView.selectedButton != null && tabView.selectedButton != tabButton)
            tabView.selectedButton.setChecked(false);
        tabView.selectedButton = tabButton;
        // 设置选中的title的index
        tabView.currentIndex = (Integer) tabView.selectedButton.getTag();

        tabView.togglePopup();

        // ToggleButton flips its checked state before onClick runs, so clicking the open tab again
        // closes it without a report.
        if (tabView.buttonClickListener != null && tabButton.isChecked())
            tabView.buttonClickListener.onTabSelected(tabView.currentIndex);
    }
}
