/*
 * Requests the full region list with no form parameters of its own and returns the items through
 * the list handler.
 */
package in.kaka.lib.network.request;

import in.kaka.lib.models.RegionInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.ListResponseHandler;

public class RegionRequest extends ListRequest<RegionInfo> {

    public RegionRequest(ListResponseHandler<RegionInfo> listener) {
        super(ApiUrls.regionAll, listener);
    }
}
