/*
 * Sends an API call as a POST whose body is URL-encoded form text, and turns the JSON reply into a
 * fastjson JSONObject. getBody builds the body from getSentParams, which starts from a copy of the
 * common params and lays the subclass's getParams over it. Every request also sends the common
 * headers. Volley then parses the reply in parseNetworkResponse and hands a successful result to
 * deliverResponse. The static appendQuery uses the same encoding to build GET addresses.
 */
package in.kaka.lib.network.request;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import in.kaka.lib.network.BaseResponseHandler;
import in.kaka.lib.network.CommonParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's own base for its API calls: a form POST of the request's params merged over the
 * common params, with the common headers; the JSON answer goes to the handler as a JSONObject.
 */
public class FormRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> listener;

    /**
     * The handler is both the listener and the error listener, so it receives either the parsed
     * object or the Volley error.
     */
    public FormRequest(String url, BaseResponseHandler<?> handler) {
        this(url, handler, handler);
    }

    protected FormRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    /**
     * The params sent: the common ones, with the request's own put over them.
     */
    protected Map<String, String> getSentParams() throws AuthFailureError {
        // The params are copied into a new map, so adding the request's own params leaves the
        // source of the common params untouched. On a shared key the request's value wins: common
        // {v=1} and own {v=2, id=7} send v=2 and id=7.
        Map<String, String> params = new HashMap<String, String>(CommonParams.getCommonParams());
        // Volley's default getParams returns null; the check below then sends the common params
        // alone.
        Map<String, String> own = getParams();
        if (own != null) {
            params.putAll(own);
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return CommonParams.getCommonHeaders();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // The same charset is used to escape the text and to turn it into bytes. This is
            // Volley's default UTF-8 unless getParamsEncoding is overridden.
            return encode(getSentParams(), getParamsEncoding()).getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // Rethrown as AuthFailureError because that is the only checked exception getBody may
            // throw.
            throw new AuthFailureError("Unsupported encoding " + getParamsEncoding(), e);
        }
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type header, and falls back to utf-8 when
            // the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(JSONObject.parseObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any decoding or JSON parsing failure reaches the error listener as a ParseError
            // instead of being thrown.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    /**
     * A GET address: the url with the params appended as its query.
     */
    public static String appendQuery(String url, Map<String, String> params, String encoding) {
        try {
            // A url that already holds a ? gets an &: a?x=1 with {y=2} gives a?x=1&y=2. With an
            // empty map the url just ends in a bare ? or &.
            return url + (url.contains("?") ? "&" : "?") + encode(params, encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("Unsupported encoding " + encoding, e);
        }
    }

    private static String encode(Map<String, String> params, String encoding) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in the map's iteration order, which for the HashMap from getSentParams is
        // not the order the params were put in.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are both escaped, so a space becomes + and & becomes %26. A null key
            // or value throws here.
            sb.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                    .append(URLEncoder.encode(entry.getValue(), encoding));
        }
        return sb.toString();
    }
}
