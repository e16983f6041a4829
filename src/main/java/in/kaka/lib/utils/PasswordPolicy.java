/*
 * Gives the string resource id of the hint about minimum password length.
 */
package in.kaka.lib.utils;

import in.kaka.lib.AppRes;

/**
 * 密码长度限制
 *
 */
public class PasswordPolicy {
    public static final int getPasswordMinLengthHint() {
        return AppRes.StringResources.password_min_length_hint;
    }
}
