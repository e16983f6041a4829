/*
 * Final step of a withdrawal: it shows the amount and asks for the trade password. It reads the
 * same argument keys that WithdrawFragment puts in its bundle ("extra_amount", "extra_owner_name",
 * "extra_card_no", "extra_bank_name"). A valid submit shows a loading dialog and queues a
 * WithdrawRequest with those values and the entered password, handled by WithdrawConfirmCallback.
 * The right-hand action opens the withdrawal records.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.lib.AppRes;
import in.kaka.lib.fragments.base.StateFragment;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.models.BaseInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.WithdrawRequest;

public class WithdrawConfirmFragment extends StateFragment {
    private EditText passwordEdit;

    private double amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required here; a missing "extra_amount" reads as 0.0.
        amount = getArguments().getDouble("extra_amount");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppRes.Layout.withdraw_confirm_main, container, false);
    }

    @Override
    protected void initView() {
        passwordEdit = findView(AppRes.Id.txtTradePsw);

        TextView amountText = findView(AppRes.Id.txtAmount);
        // String.valueOf formats the double as Java does, e.g. 100 shows as "100.0" and ten
        // million as "1.0E7".
        amountText.setText(String.valueOf(amount));
    }

    @Override
    protected void initEvents() {
        registerClickById(AppRes.Id.btn_submit);
        ViewUtils.bindRequiredFields(findView(AppRes.Id.btn_submit), passwordEdit);
    }

    @Override
    public void onClick(View v) {
        if(AppRes.Id.btn_submit == v.getId()) {
            if(validateInput())
                submitWithdraw();
        }
    }

    @Override
    public void onClickRight() {
        startPageWithFlag(WithdrawRecordFragment.class, true);
    }

    private boolean validateInput() {
        // Only emptiness is checked here.
        if (ViewUtils.isTextEmpty(passwordEdit)) {
            DensityUtil.showToastMessage("请输入交易密码");
            return false;
        } else {
            return true;
        }
    }

    private void submitWithdraw() {
        showLoadingDialog();

        // Read from the arguments at submit time; a missing key yields null, which is passed on as
        // is.
        String name = getArguments().getString("extra_owner_name");

        String cardNo = getArguments().getString("extra_card_no");
        String bankName = getArguments().getString("extra_bank_name");

        String tradePassword = ViewUtils.getTrimmedText(passwordEdit);

        // amount is the value read in onCreate, not anything parsed on this screen.
        WithdrawRequest request = new WithdrawRequest(amount, cardNo,
            bankName, name, tradePassword, new WithdrawConfirmCallback(this, BaseInfo.class));
        RequestManager.addRequest(request);
    }
}
