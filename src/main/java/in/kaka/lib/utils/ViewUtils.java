/*
 * Helpers for views: trimmed-text reads, a check for views tagged as needing login, background and
 * keyboard helpers, and button enabling with matching styles. bindRequiredFields ties a button to
 * its EditTexts through a RequiredFieldsWatcher. That watcher calls setButtonEnabled on every text
 * change, so the button tracks whether all fields are filled.
 */
package in.kaka.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.manager.UserSession;

public class ViewUtils {

    public static String getTrimmedText(TextView textView){
        return textView.getText().toString().trim();
    }

    public static boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(getTrimmedText(textView));
    }

    public static int getTextLength(TextView textView) {
        return getTrimmedText(textView).length();
    }

    /**
     * True only when no user is logged in and the view's tag, as a string, equals the
     * tag_need_login resource text; an untagged view is never flagged.
     */
    public static boolean isNeedLoginTag(View view) {
        if (UserSession.isLoggedIn()) {
            return false;
        }

        if (view.getTag() == null) {
            return false;
        }

        String tag = view.getResources().getString(AppRes.StringResources.tag_need_login);
        return tag.equals(String.valueOf(view.getTag()));
    }


    @SuppressLint("NewApi")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground needs API 16 (Jelly Bean) or later; older releases use the deprecated
        // setBackgroundDrawable.
        if (DensityUtil.hasJellyBean()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 绑定目标的button和及其要关注的EditText对象
     */
    public static void bindRequiredFields(View button, EditText... editTexts) {
        // With no fields the button keeps its current state and nothing is watched.
        if (editTexts == null || editTexts.length == 0) {
            return;
        }

        // Starts disabled even if the fields already hold text; the button is only enabled after
        // the next edit in one of them.
        setButtonEnabled(false, button);
        RequiredFieldsWatcher requiredFieldsWatcher = new RequiredFieldsWatcher(editTexts, button);
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(requiredFieldsWatcher);
        }
    }

    /**
     * <p>
     * 设置Button的属性
     * </p>
     *
     * @param enabled 按钮是否可用
     * @param button  需要操作的Button对象
     */
    public static void setButtonEnabled(boolean enabled, View button) {
        // Both branches set white text; only the enabled state and the background drawable differ.
        if (enabled) {
            button.setEnabled(true);
            setPrimaryButtonStyle(button);
            if (button instanceof TextView){
                ((TextView)button).setTextColor(button.getResources().getColor(AppRes.Color.white));
            }
        } else {
            button.setEnabled(false);
            setDisabledButtonStyle(button);
            if (button instanceof TextView){
                ((TextView)button).setTextColor(button.getResources().getColor(AppRes.Color.white));
            }
        }
    }

    public static void setPrimaryButtonStyle(View view) {
        setBackgroundCompat(view, view.getResources().getDrawable(AppRes.Drawable.btn_primary_cornor_selector));
    }

    public static void setDisabledButtonStyle(View view){
        setBackgroundCompat(view, view.getResources().getDrawable(AppRes.Drawable.btn_app_disable));
    }
}
