/*
 * Volley success listener that binds a JSON body to a model class and sends it to success or error
 * handling. onResponse parses the whole body into modelClass with fastjson, then checks the
 * errorCode field. An error code goes to handleBaseInfo, and any other body goes to the subclass's
 * onSuccess. Transport failures arrive at onErrorResponse, which may show a toast by error type
 * and then also goes through handleBaseInfo with a default code. A token error code there ends the
 * login session.
 */
package in.kaka.lib.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.R;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.Navigator;

/**
 * 此Response用来解析实体类
 * 对于没有Body而只有Header的可以直接用BaseInfo
 */
public abstract class BaseResponseHandler<T extends BaseInfo> extends ErrorHandler implements Response.Listener<JSONObject> {

    /**
     * Public because ListResponseHandler also uses it to bind the items of a "data" array.
     */
    public Class<T> modelClass;

    public BaseResponseHandler(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.d("response = %s", null == response ? " null " : response.toString());
        // A null body is routed as a transport error, so the subclass never gets onSuccess for it.
        if (null == response) {
            onErrorResponse(null);
            return;
        }

        // Parsed before the error check, so both branches receive the same typed object built from
        // the whole body.
        T model = JSONObject.parseObject(response.toString(), modelClass);
        if (isErrorResponse(response)) {
            handleBaseInfo(model);
        } else {
            onSuccess(model);
        }
        Logger.d("T class = %s , model = %s", modelClass.getSimpleName(), model);
    }

    protected static boolean isErrorResponse(JSONObject response) {
        // A body with no errorCode key counts as a success.
        return response.containsKey("errorCode") && BaseInfo.isErrorCode(response.getInteger("errorCode"));
    }

    public abstract void onSuccess(T model);

    public void handleBaseInfo(BaseInfo model) {
        Logger.d("BaseInfo = " + model);
        showErrorMessage(model);
        // 登录失效
        if (model.getErrorCode() == BaseInfo.TOKEN_ERROR_CODE) {
            BaseApplication app = BaseApplication.getInstance();
            // When login is required, the full logout runs and the login screen opens. When it is
            // optional, the screen opens only if a user was signed in, and the session is cleared
            // in both cases.
            if (!app.isLoginOptional()) {
                DensityUtil.showToast(R.string.login_error_hint);
                Navigator.logout();
                app.resetLogin();
                Navigator.openLoginActivity();
            } else {
                if (UserSession.isLoggedIn()) {
                    DensityUtil.showToast(R.string.login_error_hint);
                    Navigator.openLoginActivity();
                }
                UserSession.clear();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.d("VolleyError = " + error);
        if (shouldShowError())
            super.onErrorResponse(error);
        // Passes the Volley message, or null when there is none, so showErrorMessage can toast it
        // if the model allows.
        handleBaseInfo(new BaseInfo(BaseInfo.DEFAULT_ERROR_CODE, null == error ? null : error.getMessage()));
    }

    protected void showErrorMessage(BaseInfo model) {
        // The token error is skipped here because handleBaseInfo shows its own login hint for it.
        if (null != model && model.isShow() && !TextUtils.isEmpty(model.getMessage())
                && model.getErrorCode() != BaseInfo.TOKEN_ERROR_CODE) {
            DensityUtil.showToastMessage(model.getMessage());
        }
    }

    /**
     * Overriding this to return false silences only the toast chosen by error type; handleBaseInfo
     * still runs.
     */
    protected boolean shouldShowError() {
        return true;
    }
}
