package in.kaka.lib.utils;

public class NumberParser {

    /**
     * Parses the given value as an integer.
     *
     * @param defValue an integer or an object whose string form is an integer
     * @return the converted integer, or -1 if it cannot be parsed
     */
    public static int parseIntSafe(Object defValue) {
        // String.valueOf turns null into "null", which then fails to parse. A value of -1 cannot
        // be told apart from a real -1 result.
        try {
            return Integer.parseInt(String.valueOf(defValue));
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns -1 on null or malformed input, so a parsed -1.0 looks the same as a failure.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Parses the given string as a float.
     *
     * @param defValue a string holding a float
     * @return the converted float, or -1 if it cannot be parsed
     */
    public static float parseFloatSafe(String defValue) {
        // Null input throws inside the try, so it also comes back as -1.
        try {
            return Float.parseFloat(defValue);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;

        }
    }
}
