/*
 * Response handler for EncodeActivity's request. onSuccess casts the reply to CommonInfo, closes
 * the loading dialog and passes getData() to generateQrCode. handleBaseInfo lets the superclass
 * process the reply first, then closes the dialog.
 */
package in.kaka.lib.activities;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.CommonInfo;
import in.kaka.lib.network.BaseResponseHandler;

class EncodeCallback extends BaseResponseHandler {
    final EncodeActivity activity;

    EncodeCallback(EncodeActivity activity, Class cls) {
        super(cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseInfo info) {
        handleCommonInfo((CommonInfo) info);
    }

    public void handleCommonInfo(CommonInfo info) {
        activity.dismissLoadDialog();
        this.activity.generateQrCode(info.getData());
    }

    @Override
    public void handleBaseInfo(BaseInfo info) {
        super.handleBaseInfo(info);
        activity.dismissLoadDialog();
    }
}
