/*
 * Binds one StudentInfo to a swipeable row and handles its buttons. Call dials the student's
 * phone. Delete queues a DeleteStudentRequest whose DeleteStudentCallback later removes the row.
 * Coupon opens ProvideCouponFragment with the student's id. One onClick serves all four clickable
 * views, and every click ends with a listener update.
 */
package in.kaka.teacher.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.activities.base.TitleBarHelper;
import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.views.recycler.holder.InfoViewHolder;
import in.kaka.teacher.R;
import in.kaka.teacher.fragments.ProvideCouponFragment;
import in.kaka.teacher.models.StudentInfo;

public class StudentViewHolder extends InfoViewHolder<StudentInfo> implements View.OnClickListener {
    public StudentViewHolder(View itemView) {
        super(itemView);
        Logger.d("");
    }

    @Override
    protected void bind(Context context, StudentInfo info) {
        final ImageView imageView = findView(R.id.imageView);
        ImageLoader.loadImage(info.getHeadShowUrl(), imageView);
        setTextOf(R.id.txtName, info.getNickname());
        setTextOf(R.id.txtContent, info.getPhone());

        // The front view has no branch in onClick, so tapping it only triggers the listener
        // update.
        findView(R.id.swipeFrontView).setOnClickListener(this);
        findView(R.id.itemCall).setOnClickListener(this);
        findView(R.id.itemDelete).setOnClickListener(this);
        findView(R.id.itemProvideCoupon).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (R.id.itemCall == v.getId()) {
            Navigator.dial(getInfo().getPhone());
        } else if (R.id.itemDelete == v.getId()) {
            // getPosition() is read at tap time and carried to the callback; the user id goes out
            // as the request's studentId.
            deleteStudent(getPosition(), getInfo().getUserId());
        } else if (R.id.itemProvideCoupon == v.getId()) {
            Bundle args = new Bundle();
            // Passed as a string under extra_studentId, so user id 42 becomes "42".
            args.putString("extra_studentId", String.valueOf(getInfo().getUserId()));
            TitleBarHelper.startFragmentControl(getContext(), ProvideCouponFragment.class,args);
        }
        // Runs for every click, including the front view and a delete whose response has not yet
        // arrived.
        dispatchListenerUpdate();
    }

    /**
     * The callback keeps the row position and reports it to the listener.
     */
    private void deleteStudent(int position, int userId) {
        RequestManager.addRequest(new DeleteStudentRequest(this, ApiUrls.deleteStudent
                , new DeleteStudentCallback(this, BaseInfo.class, position), userId));
    }
}
