package in.kaka.lib.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import in.kaka.lib.BaseApplication;

import java.lang.ref.WeakReference;

public class RequestManager {
    private static RequestQueue requestQueue;

    private static WeakReference<RequestQueue> weakRequestQueue;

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
        // This queue is only weakly held, so it can be collected and a new queue created on the
        // next call.
        if (null == weakRequestQueue || null == weakRequestQueue.get())
            weakRequestQueue = new WeakReference<RequestQueue>(Volley.newRequestQueue(BaseApplication.getInstance()));

        // Read again after the check; the weak reference could in theory be cleared between the
        // two calls.
        weakRequestQueue.get().add(request);
    }
}
