/*
 * Forwards the index tapped in the scheme dialog to ProvideCouponFragment.selectScheme, which
 * stores the selection and shows its name.
 */
package in.kaka.teacher.fragments;

import android.content.DialogInterface;

class SchemeDialogListener implements DialogInterface.OnClickListener {

	final ProvideCouponFragment owner;

	SchemeDialogListener(ProvideCouponFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.selectScheme(which);
	}
}
