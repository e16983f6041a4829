/*
 * Multipart image upload whose one handler fills both listener slots of MultipartRequest; submit
 * queues it through RequestManager.addRequestWeak.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.UploadFileInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.RequestManager;

public class UploadFileRequest extends MultipartRequest {


    public UploadFileRequest(BaseResponseHandler<UploadFileInfo> listener) {
        super(ApiUrls.uploadImg, listener, listener);
    }

    public void submit() {
        RequestManager.addRequestWeak(this);
    }
}
