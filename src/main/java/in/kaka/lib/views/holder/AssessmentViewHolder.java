/*
 * Fills one review row from an AssessmentInfo. bind loads the head image into the row's image
 * view, writes the nickname, creation date and content, and sets the rating bar to the score.
 * BaseViewHolder.bindData calls bind, and the row reports swipe as enabled.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.models.AssessmentInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;

public class AssessmentViewHolder extends BaseViewHolder<AssessmentInfo> {

    public AssessmentViewHolder(View itemView) {
        super(itemView);
        Logger.d("");
    }

    @Override
    protected void bind(Context context, AssessmentInfo info) {
        ImageView imageView = findView(AppRes.Id.imageView);
        ImageLoader.loadImage(info.getHeadShow(), imageView);
        setTextOf(AppRes.Id.txtName, info.getNickname());
        setTextOf(AppRes.Id.txtTime, info.getCreateDate());
        setTextOf(AppRes.Id.txtContent, info.getContent());
        RatingBar ratingBar = findView(AppRes.Id.ratingBar);
        // The stars drawn depend on the bar's own star count and step size in the layout, not on
        // this code.
        ratingBar.setRating(info.getScore());
    }


    @Override
    public boolean isSwipeEnabled() {
        return true;
    }
}
