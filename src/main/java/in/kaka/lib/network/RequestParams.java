/*
 * HashMap of string parameters whose put drops null or empty values instead of storing them,
 * returning null as if no earlier mapping existed.
 */
package in.kaka.lib.network;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class RequestParams extends HashMap<String, String> {

    private RequestParams() {

    }

    @Override
    public String put(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            Logger.d("The value is null or empty , ignore this key %s", key);
            return null;
        }

        return super.put(key, value);
    }

    public String put(String key, Object value) {
        // String.valueOf turns a null Object into the text "null", which is not empty and so is
        // stored. A literal null argument binds to the String overload and is dropped.
        return put(key, String.valueOf(value));
    }

    public static RequestParams newInstance() {
        return new RequestParams();
    }
}
