/*
 * Fills one fund-record row from a FundRecordItem: head image, nickname, creation date, and the
 * amount followed by 元 as the content text.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.utils.ImageLoader;
import in.kaka.lib.models.FundRecordInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;

public class FundRecordViewHolder extends BaseViewHolder<FundRecordInfo.FundRecordItem> {

    public FundRecordViewHolder(View itemView) {
        super(itemView);
        Logger.d("");
    }

    @Override
    protected void bind(Context context, FundRecordInfo.FundRecordItem info) {
        ImageView imageView = findView(AppRes.Id.imageView);
        ImageLoader.loadImage(info.getHeadShowUrl(), imageView);
        setTextOf(AppRes.Id.txtName, info.getNickName());
        setTextOf(AppRes.Id.txtTime, info.getCreateDate());
        // Only income gets an explicit plus sign. An amount of 50 reads "+50元" for income and
        // "50元" for any other type, so a minus sign can only come from the amount itself.
        if (info.getType() == FundRecordInfo.FundRecordItem.TYPE_INCOME) {
            setTextOf(AppRes.Id.txtContent, "+" + info.getAmount() + "元");
        } else {
            setTextOf(AppRes.Id.txtContent, info.getAmount() + "元");
        }
    }
}
