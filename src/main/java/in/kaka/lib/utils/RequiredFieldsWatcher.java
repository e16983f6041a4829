/*
 * Text watcher that enables a target button only while every watched EditText holds non-blank
 * text, and styles it as disabled otherwise. ViewUtils.bindRequiredFields creates one instance and
 * attaches it to each field, so a change in any field re-checks all of them.
 */
package in.kaka.lib.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 必须填写信息观察者。
 */
final class RequiredFieldsWatcher implements TextWatcher {
    final EditText[] inputs;
    final View target;

    RequiredFieldsWatcher(EditText[] inputs, View target) {
        this.inputs = inputs;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean enabled = true;
        for (EditText input : inputs) {
            // Trimming makes whitespace-only input count as empty; the loop stops at the first
            // empty field.
            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                enabled = false;
                break;
            }
        }

        if (enabled) {
            ViewUtils.setButtonEnabled(true, target);
        } else {
            ViewUtils.setButtonEnabled(false, target);
        }
    }
}
