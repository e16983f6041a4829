/*
 * Form for changing the trade password with old, new and confirm fields. A submit tap runs
 * validateInput and, only if it passes, shows a loading dialog and queues a PasswordUpdateRequest
 * to ApiUrls.updateTradePassword. The request reads the three package-private fields itself.
 * PasswordUpdateCallback closes the dialog and goes back on success. initEvents uses the fields
 * found in initView, so it depends on initView having run first.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.PasswordPolicy;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.ApiUrls;
import in.kaka.lib.network.RequestManager;

public class TradePasswordUpdateFragment extends StateFragment {
    /**
     * Package-private because PasswordUpdateRequest reads them when it builds its parameters.
     */
    EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.trade_password_update, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        oldPasswordEdit = findView(AppRes.Id.editOldPsw);
        newPasswordEdit = findView(AppRes.Id.editNewPsw);
        confirmPasswordEdit = findView(AppRes.Id.editConfirmNewPsw);
    }

    @Override
    protected void initEvents() {
        registerClickById(AppRes.Id.btn_submit);
        ViewUtils.bindRequiredFields(
            findView(AppRes.Id.btn_submit),
            oldPasswordEdit, newPasswordEdit, confirmPasswordEdit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppRes.Id.btn_submit) {
            if(validateInput()) {
                submitPasswordUpdate();
            }
        }
    }

    /**
     * Checks in order and reports only the first failure: empty old password, empty new password,
     * new password shorter than 6, then a mismatch with the confirmation. The confirm field has no
     * emptiness check of its own; an empty confirm fails through the mismatch test.
     */
    private boolean validateInput() {
        boolean result = true;

        if (ViewUtils.isTextEmpty(oldPasswordEdit)) {
            DensityUtil.showToastMessage("原始密码不能为空");
            result = false;
        } else if (ViewUtils.isTextEmpty(newPasswordEdit)) {
            DensityUtil.showToastMessage("新密码不能为空");
            result = false;
        } else if (ViewUtils.getTextLength(newPasswordEdit) < 6){
            DensityUtil.showToast(PasswordPolicy.getPasswordMinLengthHint());
            result = false;
        } else if(!ViewUtils.getTrimmedText(newPasswordEdit).equals(
            ViewUtils.getTrimmedText(confirmPasswordEdit))) {
            DensityUtil.showToastMessage("两次密码输入不一致");
            result = false;
        }

        return result;
    }

    private void submitPasswordUpdate() {
        // The dialog is shown before the request is queued; PasswordUpdateCallback closes it on
        // both the success and the error path.
        showLoadingDialog();
        PasswordUpdateRequest request = new PasswordUpdateRequest(this,
            ApiUrls.updateTradePassword,
            new PasswordUpdateCallback(this, BaseInfo.class));

        RequestManager.addRequest(request);
    }
}
