/*
 * Wraps a caller's handler so that both success and failure reach it only through handleBaseInfo,
 * never through its onSuccess; a null listener drops both.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;

class BaseInfoCallback extends BaseResponseHandler<BaseInfo> {

    final BaseResponseHandler<BaseInfo> listener;

    BaseInfoCallback(Class clazz, BaseResponseHandler<BaseInfo> listener) {
        super(clazz);
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        if (listener != null) {
            // The caller must tell success from failure by inspecting the BaseInfo it receives.
            listener.handleBaseInfo(response);
        }
    }

    @Override
    public void handleBaseInfo(BaseInfo baseInfo) {
        if (listener != null) {
            listener.handleBaseInfo(baseInfo);
        }
    }
}
