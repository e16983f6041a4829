/*
 * Fills one training-area row from a TrainingAreaInfo: the map image is loaded into the image view
 * and the name into the text view. BaseViewHolder.bindData calls bind, and the row reports swipe
 * as enabled.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.models.TrainingAreaInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;

public class TrainingAreaViewHolder extends BaseViewHolder<TrainingAreaInfo> {

    public TrainingAreaViewHolder(View itemView) {
        super(itemView);
        Logger.d("");
    }

    @Override
    protected void bind(Context context, TrainingAreaInfo info) {
        ImageView imageView = findView(AppRes.Id.imageView);
        // ImageLoader fills the view asynchronously from the map image URL.
        ImageLoader.loadImage(info.getMapImgUrl(), imageView);
        setTextOf(AppRes.Id.txtName, info.getName());
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }
}
