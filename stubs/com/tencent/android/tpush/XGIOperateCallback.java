package com.tencent.android.tpush;

/**
 * Stand-in for the push service's operation callback.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
