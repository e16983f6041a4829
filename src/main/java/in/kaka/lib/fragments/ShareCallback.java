package in.kaka.lib.fragments;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.models.ShareContentInfo;

/**
 * Builds the share service from the fetched content and opens it right away.
 */
class ShareCallback extends in.kaka.lib.network.BaseResponseHandler {
    final TeacherDetailFragment owner;

    ShareCallback(TeacherDetailFragment owner, Class modelType) {
        super(modelType);
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseInfo response) {
        applyShareContent((ShareContentInfo) response);
    }

    public void applyShareContent(ShareContentInfo response) {
        owner.shareService = in.kaka.lib.utils.ShareUtils.prepareShare(response);
        owner.share();
    }

    @Override
    public void handleBaseInfo(BaseInfo response) {
        // A failed request shows its error and leaves sharing unset, so the next tap fetches again.
        super.handleBaseInfo(response);
    }
}
