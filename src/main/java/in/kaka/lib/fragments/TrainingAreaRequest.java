/*
 * Training-area list request that reads the fragment's regionId when getParams runs. With regionId
 * -1 it returns null instead of a map; any other value is sent as "regionId". No page index is
 * sent, so a load-more asks with the same parameters as a refresh.
 */
package in.kaka.lib.fragments;

import com.android.volley.AuthFailureError;

import in.kaka.lib.models.TrainingAreaInfo;
import in.kaka.lib.network.ListResponseHandler;
import in.kaka.lib.network.RequestParams;
import in.kaka.lib.network.request.ListRequest;

import java.util.Map;

class TrainingAreaRequest extends ListRequest<TrainingAreaInfo> {
    final TrainingAreaFragment fragment;

    TrainingAreaRequest(TrainingAreaFragment fragment, String url, ListResponseHandler<TrainingAreaInfo> callback) {
        super(url, callback);

        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        RequestParams params = null;
        if(fragment.regionId != -1) {
            params = RequestParams.newInstance();
            params.put("regionId", fragment.regionId);
        }

        return params;
    }
}
