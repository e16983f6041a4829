/*
 * Binds one TeacherTradeOrderInfo to an order row: avatar, nickname, scheme and vehicle labels
 * chosen from the order's flags, phone, booked hours and place. Its call button dials the student.
 */
package in.kaka.teacher.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;
import in.kaka.teacher.R;
import in.kaka.teacher.util.LoginRedirect;
import in.kaka.teacher.models.TeacherTradeOrderInfo;

import java.util.List;

public class TradeOrderViewHolder extends BaseViewHolder<TeacherTradeOrderInfo> implements View.OnClickListener {


    public TradeOrderViewHolder(View view) {
        super(view);
    }

    @Override
    protected void bind(Context context, TeacherTradeOrderInfo info) {  //填充数据到布局
        final ImageView avatar = findView(R.id.imageView);
        // Loads from headShow, not headShowUrl, which this row never reads.
        ImageLoader.loadImage(info.getHeadShow(), avatar);
        setTextOf(R.id.txtName, info.getNickname());

        // Any scheme other than 3 gets the scheme-two label.
        if (info.isScheme3()) {
            setTextOf(R.id.txtScheme, getResources().getString(R.string.scheme_three));
        } else {
            setTextOf(R.id.txtScheme, getResources().getString(R.string.scheme_two));
        }

        if (info.isC1Vehicle()) {
            setTextOf(R.id.txtType, getResources().getString(R.string.C1));
        } else {
            setTextOf(R.id.txtType, getResources().getString(R.string.C2));
        }

        setTextOf(R.id.txtPhone, info.getPhone());
        setTextOf(R.id.txtTime, formatWorkTime());
        setTextOf(R.id.txtLocation, info.getWorkPlace());

        findView(R.id.itemCall).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {  //拨打电话
        if (R.id.itemCall == v.getId()) {
            // dial is inherited from Navigator, the same helper StudentViewHolder calls directly.
            LoginRedirect.dial(getInfo().getPhone());
        }
    }


    // a single booked hour ends one hour after it starts
    private String formatWorkTime() {
        TeacherTradeOrderInfo info = getInfo();
        List<Integer> workTimeList = info.getWorkTime();
        String workTime = null;
        // Null and empty lists are both skipped, so the result stays null and that null is what
        // bind passes to setTextOf.
        if (workTimeList != null && !workTimeList.isEmpty()) {
            // Only the first and last entries are read, so list order sets the range and [9, 11]
            // also shows as 9 to 12.
            int from = workTimeList.get(0);
            // Each entry is an hour's start, so the range ends one hour after the last: [14] becomes
            // 14 to 15, and [9, 10] 9 to 11.
            int to = workTimeList.get(workTimeList.size() - 1) + 1;
            workTime = getResources().getString(R.string.hour_format, from, to);
        }
        return workTime;
    }
}
