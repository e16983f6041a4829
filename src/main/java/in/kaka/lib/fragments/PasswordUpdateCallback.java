/*
 * Handles the trade-password change response for one TradePasswordUpdateFragment. Success closes
 * the loading dialog, shows a success toast and calls goBack. handleBaseInfo runs the base
 * handling and only closes the dialog, so the form stays open for another try.
 */
package in.kaka.lib.fragments;

import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class PasswordUpdateCallback extends BaseResponseHandler<BaseInfo> {
    final TradePasswordUpdateFragment fragment;

    PasswordUpdateCallback(TradePasswordUpdateFragment fragment, Class<BaseInfo> cls) {
        super(cls);

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseInfo data) {
        fragment.dismissLoadingDialog();
        DensityUtil.showToastMessage("修改成功");
        fragment.goBack();
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        fragment.dismissLoadingDialog();
    }
}
