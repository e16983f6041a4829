/*
 * Negative-button handler for SettingsFragment's logout confirmation; a click does nothing besides
 * the dialog's own dismissal.
 */
package in.kaka.lib.fragments;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
    final SettingsFragment owner;

    CancelClickListener(SettingsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

    }
}
