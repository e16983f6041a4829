/*
 * Handles the withdrawal response for WithdrawConfirmFragment. Success only closes the loading
 * dialog and leaves the screen as it is. handleBaseInfo closes the dialog too and, when the error
 * code equals BaseInfo.TRADE_PSW_NOT_SET_ERROR_CODE, starts SetTradePasswordActivity.
 */
package in.kaka.lib.fragments;

import android.content.Intent;

import in.kaka.lib.activities.SetTradePasswordActivity;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class WithdrawConfirmCallback extends BaseResponseHandler<BaseInfo> {
    final WithdrawConfirmFragment fragment;

    WithdrawConfirmCallback(WithdrawConfirmFragment fragment, Class<BaseInfo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseInfo data) {
        fragment.dismissLoadingDialog();
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);

        fragment.dismissLoadingDialog();

        if(BaseInfo.TRADE_PSW_NOT_SET_ERROR_CODE == info.getErrorCode()) {
            fragment.startActivity(new Intent(fragment.getActivity(), SetTradePasswordActivity.class));
        }
    }
}
