/*
 * Draws one time-slot cell of a work plan and lets the user toggle its selection. bind chooses the
 * fill, stroke and text color of a rounded drawable behind the time text. It also enables or
 * disables the row from three inputs: the application's isViewOnly flag, whether the slot is
 * planned, and whether it can be booked. The item is kept as the root view's tag. onClick reads it
 * back, flips the selection if the slot can be booked, and calls bind again to redraw.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.BaseApplication;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.WorkPlanInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;
import android.graphics.drawable.GradientDrawable;

public class WorkPlanViewHolder extends BaseViewHolder<WorkPlanInfo> implements View.OnClickListener {

    /**
     * Holds BaseApplication.isViewOnly(), read once when the holder is created; a holder keeps
     * that value across all later binds.
     */
    private boolean editMode = false;

    public WorkPlanViewHolder(View itemView) {
        super(itemView);
        editMode = BaseApplication.getInstance().isViewOnly();
    }

    @Override
    protected void bind(Context context, WorkPlanInfo info) {
        Logger.d("WorkPlanInfo %s", info);
        TextView txtTime = findView(AppRes.Id.txtTime);
        txtTime.setText(info.getHourDesc());
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE.
        drawable.setShape(0);
        // In this mode the row is always disabled. An unplanned slot is filled grey with normal
        // text, and a planned slot is white with a theme-colored border and text.
        if (editMode) {
            if (!info.isPlaned()) {
                drawable.setColor(getResources().getColor(AppRes.Color.divide_color));
                // The stroke is 1dp, converted to pixels by DensityUtil for the screen density.
                drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.divide_color));
                txtTime.setTextColor(getResources().getColor(AppRes.Color.txt_color));
            } else {
                drawable.setColor(getResources().getColor(AppRes.Color.white));
                drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.theme_color));
                txtTime.setTextColor(getResources().getColor(AppRes.Color.theme_color));
            }
            // A disabled view gets no click events, so onClick cannot toggle cells in this mode.
            getRootView().setEnabled(false);
        } else {
            // Outside that mode there are three cases. An unplanned slot is enabled and shows the
            // theme border only when selected. A planned slot that cannot be booked is grey and
            // disabled. A planned, bookable slot is enabled and shows the theme border only when
            // selected.
            if (!info.isPlaned()) {
                drawable.setColor(getResources().getColor(AppRes.Color.white));
                drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.divide_color));
                if (info.isSelected()) {
                    drawable.setColor(getResources().getColor(AppRes.Color.white));
                    drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.theme_color));
                    txtTime.setTextColor(getResources().getColor(AppRes.Color.theme_color));
                } else {
                    txtTime.setTextColor(getResources().getColor(AppRes.Color.txt_color));
                }
                // The row is enabled here, but onClick still toggles only when canBooked() is
                // true.
                getRootView().setEnabled(true);
            } else if (!info.canBooked()) {
                drawable.setColor(getResources().getColor(AppRes.Color.divide_color));
                drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.divide_color));
                txtTime.setTextColor(getResources().getColor(AppRes.Color.txt_color_grey));
                getRootView().setEnabled(false);
            } else {
                if (info.isSelected()) {
                    drawable.setColor(getResources().getColor(AppRes.Color.white));
                    drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.theme_color));
                    txtTime.setTextColor(getResources().getColor(AppRes.Color.theme_color));
                    getRootView().setEnabled(true);
                } else {
                    drawable.setColor(getResources().getColor(AppRes.Color.white));
                    drawable.setStroke(DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(AppRes.Color.divide_color));
                    txtTime.setTextColor(getResources().getColor(AppRes.Color.txt_color));
                    getRootView().setEnabled(true);
                }
            }
        }
        // onClick reads the item from the clicked view's tag rather than from getInfo().
        getRootView().setTag(info);
        // A fresh drawable is built on every bind, so no state is shared between recycled rows.
        ViewUtils.setBackgroundCompat(txtTime, drawable);
        getRootView().setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // This relies on bind having tagged the root view, because the root is the only view given
        // this listener.
        WorkPlanInfo info = (WorkPlanInfo) v.getTag();
        Logger.d("");
        // Selection flips only for bookable slots; for example, a selected bookable slot turns
        // unselected and is redrawn with the divider border.
        if (info.canBooked()) {
            info.setSelected(!info.isSelected());
            // bind is called directly, not through bindData, so the stored info and position stay
            // unchanged and only the drawing is redone.
            bind(getRootView().getContext(), info);
        }
    }

    @Override
    public boolean isSwipeEnabled() {
        // Work-plan cells cannot be swiped, unlike BaseViewHolder's default.
        return false;
    }
}
