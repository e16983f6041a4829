/*
 * Collects a trade password twice and submits it. The submit button is tied to both fields through
 * ViewUtils.bindRequiredFields. A click sends the request only after validateInput passes. A
 * loading dialog is shown while SetTradePasswordRequest runs, and SetTradePasswordCallback
 * receives the BaseInfo reply.
 */
package in.kaka.lib.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import in.kaka.lib.R;
import in.kaka.lib.activities.base.BaseActivity;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.utils.PasswordPolicy;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.ViewUtils;

/**
 * 设置交易密码
 */
public class SetTradePasswordActivity extends BaseActivity {
    EditText passwordEdit;
    EditText confirmEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_password_set);
    }

    @Override
    protected void findViews() {
        super.findViews();
        passwordEdit = (EditText) findViewById(R.id.editPsw);
        confirmEdit = (EditText) findViewById(R.id.editConfirmNewPsw);
        ViewUtils.bindRequiredFields(
                findViewById(R.id.btn_submit),
                passwordEdit,
                confirmEdit);
    }

    @Override
    protected void registerListeners() {
        registerListener(R.id.btn_submit);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit && validateInput()) {
            submitPassword();
        }
    }

    private boolean validateInput() {
        // Checks run in order and stop at the first failure, showing one toast: empty password,
        // then fewer than 6 characters, then a mismatch of the trimmed texts. E.g. "12345" fails
        // the length check before the confirmation is compared.
        boolean isValid = false;
        if (ViewUtils.isTextEmpty(passwordEdit)) {
            DensityUtil.showToastMessage("密码不能为空");
        } else if (ViewUtils.getTextLength(passwordEdit) < 6) {
            DensityUtil.showToast(PasswordPolicy.getPasswordMinLengthHint());
        } else if (!ViewUtils.getTrimmedText(passwordEdit).equals(ViewUtils.getTrimmedText(confirmEdit))) {
            DensityUtil.showToastMessage("两次密码输入不一致");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void submitPassword() {
        showLoadDialog();
        RequestManager.addRequest(new SetTradePasswordRequest(this,
                ApiUrls.setTradePassword,
                new SetTradePasswordCallback(this, BaseInfo.class)
        ));
    }

}
