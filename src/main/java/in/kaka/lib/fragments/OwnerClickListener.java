/*
 * Click listener that holds an AboutFragment but does nothing when a click reaches it.
 */
package in.kaka.lib.fragments;

import android.view.View;

class OwnerClickListener implements View.OnClickListener
{
    final AboutFragment owner;

    OwnerClickListener(AboutFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {

    }
}
