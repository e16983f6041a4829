/*
 * Applies a choice from WorkPlanFragment's scheme dialog. A different scheme is accepted only when
 * the current tab's list has no booked slot; otherwise the choice is refused, with a toast unless
 * the app is view-only.
 */
package in.kaka.lib.fragments;

import android.content.DialogInterface;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.R;
import in.kaka.lib.utils.DensityUtil;

class SchemeDialogListener implements DialogInterface.OnClickListener
{
    final WorkPlanFragment owner;

    SchemeDialogListener(WorkPlanFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        if (owner.scheme != which)
        {
            if (WorkPlanFragment.hasBookedPlan(owner.getCurWorkPlanList()))
            {
                if (!BaseApplication.getInstance().isViewOnly())
                {
                    DensityUtil.showToast(R.string.cannot_switch_scheme);
                }

            }
            else
            {
                // The chosen row index becomes the scheme index directly. The layout is then
                // updated before the plans are reloaded, so the columns match the scheme.
                owner.scheme = which;
                owner.updateLayoutManager();
                owner.loadWorkPlans();
            }
        }
    }
}
