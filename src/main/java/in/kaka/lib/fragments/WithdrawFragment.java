/*
 * First step of a withdrawal: a form for owner name, card number, amount and bank name. initView
 * prefills the owner name from the session user's nickname and shows the user's funds in the
 * amount hint. On submit, validateInput checks the card fields and a positive amount. The trimmed
 * values and the parsed amount then go into a Bundle under the keys WithdrawConfirmFragment reads,
 * and navigation moves there. Nothing is sent to the server from this screen.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.NumberParser;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.UserInfo;

public class WithdrawFragment extends StateFragment {
    private EditText ownerNameEdit;

    private EditText cardNoEdit;
    private EditText amountEdit;
    private EditText bankNameEdit;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.withdraw_main, container, false);
    }

    @Override
    protected void initView() {
        ownerNameEdit = findView(AppRes.Id.txtOwnerName);

        cardNoEdit = findView(AppRes.Id.editCardNo);
        amountEdit = findView(AppRes.Id.txtAmount);
        bankNameEdit = findView(AppRes.Id.txtBankName);

        bindUserInfo();
    }

    private void bindUserInfo() {
        // Requires a user in the session; the result is used without a null check.
        UserInfo userInfo = UserSession.getUserInfo();

        ownerNameEdit.setText(userInfo.getNickname());
        // The funds value is the single format argument of withdraw_amount_format, so it appears
        // only as a hint and never as entered text.
        amountEdit.setHint(getString(AppRes.StringResources.withdraw_amount_format,
            userInfo.getFunds()));
    }

    @Override
    protected void initEvents() {
        registerClickById(AppRes.Id.btn_submit);
        // The owner name is bound here, but validateInput has no check for it.
        ViewUtils.bindRequiredFields(findView(AppRes.Id.btn_submit),
            ownerNameEdit, cardNoEdit, amountEdit, bankNameEdit);
    }

    @Override
    public void onClick(View v) {
        if(AppRes.Id.btn_submit == v.getId()) {
            if(validateInput()) {
                // Parsed again after validation, which has already ensured a value above 0; e.g.
                // "12.5" becomes 12.5.
                double amount = NumberParser.parseDoubleSafe(
                    ViewUtils.getTrimmedText(amountEdit));

                String cardNo = ViewUtils.getTrimmedText(cardNoEdit);
                String bankName = ViewUtils.getTrimmedText(bankNameEdit);

                String ownerName = ViewUtils.getTrimmedText(ownerNameEdit);

                Bundle bundle = new Bundle();

                bundle.putString("extra_owner_name", ownerName);
                bundle.putDouble("extra_amount", amount);
                bundle.putString("extra_card_no", cardNo);
                bundle.putString("extra_bank_name", bankName);
                dispatchNavigation(WithdrawConfirmFragment.class, bundle, true);
            }
        }
    }

    @Override
    public void onClickRight() {
        startPageWithFlag(WithdrawRecordFragment.class, true);
    }

    /**
     * Checks card fields before the amount and reports only the first problem. An empty, zero or
     * unreadable amount is rejected here.
     */
    private boolean validateInput() {
        boolean result = true;
        // One message covers either card field being empty; the amount is checked only when both
        // are filled.
        if((ViewUtils.isTextEmpty(cardNoEdit) || ViewUtils.isTextEmpty(bankNameEdit))) {
            DensityUtil.showToastMessage("请将银行卡信息输入完整");
            result = false;
        } else if (ViewUtils.isTextEmpty(amountEdit) || NumberParser.parseDoubleSafe(ViewUtils.getTrimmedText(amountEdit)) <= 0) {
            DensityUtil.showToastMessage("提现金额不能为0");
            result = false;
        }
        return result;
    }
}
