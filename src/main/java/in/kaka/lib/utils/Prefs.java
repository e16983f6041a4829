/*
 * Static reads and writes over one SharedPreferences instance. Builder.build must set that
 * instance before any read or write runs; until then every call throws NullPointerException. Each
 * write uses apply, so the value is visible to reads at once and reaches disk later, with no
 * failure reported. getObject and putObject carry objects as JSON strings under ordinary string
 * keys.
 */
package in.kaka.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

/**
 * The app's key-value store, one SharedPreferences file set up once by {@link Builder}; objects are
 * kept as JSON text of all their fields.
 */
public class Prefs {
    /**
     * Null until build runs with enabled true. A later build replaces it, and from then on every
     * call uses the new file.
     */
    private static SharedPreferences prefs;
    private static final SerializeConfig FIELDS_OUT = new SerializeConfig(true);
    private static final ParserConfig FIELDS_IN = new ParserConfig(true);

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        // A missing key gives null. A key written by putString with text that is not JSON of that
        // type fails here.
        return json == null ? null : JSON.parseObject(json, type, FIELDS_IN);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A null object removes the key.
     */
    public static void putObject(String key, Object value) {
        if (value == null) {
            // Removing the key makes a later getObject return null, the same as a key that was
            // never set.
            prefs.edit().remove(key).apply();
        } else {
            putString(key, JSON.toJSONString(value, FIELDS_OUT));
        }
    }

    /**
     * Its fields start as null, 0 and false, so build does nothing unless setEnabled(true) is
     * called, and it then needs with and setName too.
     */
    public static class Builder {
        private Context context;
        private int mode;
        private String name;
        private boolean enabled;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Opens the named file; a disabled builder leaves the store as it was.
         */
        public void build() {
            if (enabled) {
                // The mode goes in unchanged. Left unset it is 0, which is Context.MODE_PRIVATE.
                prefs = context.getSharedPreferences(name, mode);
            }
        }
    }
}
