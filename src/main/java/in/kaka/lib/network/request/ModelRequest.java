/*
 * Base for single-model requests; the constructor throws IllegalArgumentException when the
 * listener is a ListResponseHandler.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.ListResponseHandler;

public class ModelRequest<T extends BaseInfo> extends FormRequest {
    static final String TAG = ModelRequest.class.getSimpleName();

    public ModelRequest(String url, BaseResponseHandler<T> listener) {
        super(url, listener);
        // A null listener passes this check, because instanceof is false for null.
        if (listener instanceof ListResponseHandler) {
            throw new IllegalArgumentException("You should use ParseModelListener rather than ParseListModelListener");
        }

    }
}
