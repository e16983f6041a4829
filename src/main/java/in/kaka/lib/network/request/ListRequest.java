/*
 * Base for list requests: it only narrows the handler to ListResponseHandler and otherwise behaves
 * as a FormRequest.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ListResponseHandler;

public class ListRequest<T extends BaseInfo> extends FormRequest {

    static final String TAG = ListRequest.class.getSimpleName();

    public ListRequest(String url, ListResponseHandler<T> listener) {
        super(url, listener);
    }
}
