/*
 * Holds only the token, unlike the real registration result.
 */
package com.tencent.android.tpush;

/**
 * Stand-in for the push service's registration result.
 */
public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token=" + token + "}";
    }
}
