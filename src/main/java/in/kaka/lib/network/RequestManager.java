package in.kaka.lib.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import in.kaka.lib.BaseApplication;

public class RequestManager {
    private static RequestQueue requestQueue;

    private static RequestQueue uploadQueue;

    public static void init(Context context) {
        // init must be called before addRequest, or requestQueue is null when the request is
        // added.
        requestQueue = Volley.newRequestQueue(context);
    }

    public static void addRequest(Request<?> request) {
        addRequestWithTag(request, null);
    }

    public static void addRequestWithTag(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        requestQueue.add(request);
    }

    public static void addRequestWeak(Request<?> request) {
        // A second queue, made on first use and kept: the threads a queue starts outlive it, so it
        // is not made again.
        if (null == uploadQueue)
            uploadQueue = Volley.newRequestQueue(BaseApplication.getInstance());

        uploadQueue.add(request);
    }
}
