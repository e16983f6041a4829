/*
 * Closes the ExpandTabView popup on a Back key-down while it shows and consumes the event; other
 * keys, key-ups or a hidden popup return false so the event continues.
 */
package in.kaka.lib.views.widget.expandtabview;

import android.view.KeyEvent;
import android.view.View;

class KeyDismissListener implements View.OnKeyListener
{
    final ExpandTabView tabView;

    KeyDismissListener(ExpandTabView tabView)
    {
        this.tabView = tabView;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (tabView.popupWindow.isShowing()))
        {
            tabView.popupWindow.dismiss();
            return true;
        }
        else
        {
            return false;
        }
    }
}
