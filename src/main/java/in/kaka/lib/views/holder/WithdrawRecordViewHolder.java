/*
 * Fills one withdrawal-record row: a colored status label, the user's full name, the amount, the
 * creation date, and the bank account and bank name.
 */
package in.kaka.lib.views.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import in.kaka.lib.AppRes;
import in.kaka.lib.models.WithdrawRecordInfo;
import in.kaka.lib.views.recycler.holder.BaseViewHolder;

public class WithdrawRecordViewHolder extends BaseViewHolder<WithdrawRecordInfo> {

    public WithdrawRecordViewHolder(View itemView) {
        super(itemView);
        Logger.d("");
    }

    @Override
    protected void bind(Context context, WithdrawRecordInfo info) {
        TextView txtStatus = findView(AppRes.Id.txtStatus);
        // The label text comes from getStatusTxt; the status code below only picks its color.
        txtStatus.setText(info.getStatusTxt());
        // Failed is red and success is pink; every other status, including any this code does not
        // name, is yellow. Each branch sets a color, so recycled rows never keep an old one.
        if (WithdrawRecordInfo.STATUS_FAILED == info.getStatus()) {
            txtStatus.setTextColor(getResources().getColor(AppRes.Color.txt_color_red));
        } else if (WithdrawRecordInfo.STATUS_SUCCESS == info.getStatus()) {
            txtStatus.setTextColor(getResources().getColor(AppRes.Color.txt_color_pink));
        } else {
            txtStatus.setTextColor(getResources().getColor(AppRes.Color.txt_color_yellow));
        }
        setTextOf(AppRes.Id.txtName, info.getUserFullName());
        // The amount is shown by String.valueOf, with no currency sign and no fixed number of
        // decimals.
        setTextOf(AppRes.Id.txtAmount, String.valueOf(info.getAmount()));
        setTextOf(AppRes.Id.txtTime, info.getCreateDate());
        setTextOf(AppRes.Id.txtBankNo, info.getBankAccount());
        setTextOf(AppRes.Id.txtBankName, info.getBankName());
    }
}
