package in.kaka.lib.utils;

import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * matches() tests the whole string, so "10000000000" passes, while ten digits or a leading "+"
     * fails.
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /**
     * A mainland mobile number: eleven digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
