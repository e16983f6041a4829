/*
 * Abstract login screen where the user enters a phone number and an SMS code. The service hotline
 * comes from AppInfo cached in shared preferences; when nothing is cached, an AppInfoRequest is
 * sent and AppInfoLoadCallback fills appInfo and shows it. Submitting sends a UserSignRequest, and
 * LoginCallback then posts the sign-in event, calls onLoginSuccess and leaves the page. Subclasses
 * may override the success hook and the sign-in type sent with the request.
 */
package in.kaka.lib.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import in.kaka.lib.R;
import in.kaka.lib.fragments.base.LoadingFragment;
import in.kaka.lib.models.AppInfo;
import in.kaka.lib.models.UserSignInfo;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.AppInfoRequest;
import in.kaka.lib.network.request.UserSignRequest;
import in.kaka.lib.utils.CommonUtils;
import in.kaka.lib.utils.DensityUtil;
import in.kaka.lib.utils.Navigator;
import in.kaka.lib.utils.ViewUtils;
import in.kaka.lib.views.widget.SmsCodeButton;

public abstract class LoginFragment extends LoadingFragment
{
    private EditText phoneEdit;
    /**
     * Package-visible so that LoginCallback can hide the keyboard from this field.
     */
    EditText smsCodeEdit;
    private SmsCodeButton smsButton;
    private TextView serviceCallView;
    /**
     * Written here from the cache or by AppInfoLoadCallback. While it is null the hotline stays
     * hidden and tapping it does nothing.
     */
    AppInfo appInfo;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.login_main, container, false);
    }

    @Override
    protected void initView()
    {
        phoneEdit = findView(R.id.editPhone);
        smsCodeEdit = findView(R.id.editSmsCode);
        smsButton = findView(R.id.txtCode);
        serviceCallView = findView(R.id.txtServiceCall);
        appInfo = AppInfo.restoreFromSharedPrefs();
        if (appInfo != null)
        {
            showServiceCallInfo();
        }
        else
        {
            // Hidden until AppInfoLoadCallback has a hotline to show.
            serviceCallView.setVisibility(android.view.View.GONE);
            loadAppInfo();
        }

    }

    /**
     * Requires a non-null appInfo; both callers call it only after one has been set.
     */
    final void showServiceCallInfo()
    {
        serviceCallView.setVisibility(android.view.View.VISIBLE);
        serviceCallView.setText(getString(R.string.service_call_format, appInfo.getHotline()));
    }

    @Override
    protected void initEvents()
    {
        super.initEvents();
        registerClickById(R.id.btn_submit);
        registerClick(serviceCallView);
        registerClick(smsButton);
        // Links the submit button to the phone and code fields as its required inputs.
        ViewUtils.bindRequiredFields(findView(R.id.btn_submit), phoneEdit, smsCodeEdit);
    }

    @Override
    public void onClick(View v)
    {
        if (R.id.btn_submit == v.getId())
        {
            if (isInputValid())
            {
                submitLogin();
            }
        }
        else if (smsButton == v)
        {
            // The phone format is checked before an SMS code is requested, and the button also
            // receives the code field.
            if (!CommonUtils.isValidPhone(ViewUtils.getTrimmedText(phoneEdit)))
            {
                DensityUtil.showToast(R.string.error_phone_number);
            }
            else
            {
                smsButton.sendSmsCode(ViewUtils.getTrimmedText(phoneEdit), smsCodeEdit);
            }
        }
        else if (serviceCallView == v)
        {
            if (appInfo != null)
            {
                Navigator.dial(appInfo.getHotline());
            }
        }
    }

    private boolean isInputValid()
    {
        boolean mark = true;
        // Only checks that the trimmed texts are not empty; the phone format is checked only on
        // the SMS button path.
        if (TextUtils.isEmpty(ViewUtils.getTrimmedText(phoneEdit)) || TextUtils.isEmpty(ViewUtils.getTrimmedText(smsCodeEdit)))
        {
            DensityUtil.showToast(R.string.toast_input_not_complete);
            mark = false;
        }

        return mark;
    }

    private void submitLogin()
    {
        // LoginCallback closes this dialog on both success and failure.
        showLoadingDialogWithMessage(getString(R.string.login_message));

        RequestManager.addRequest(new UserSignRequest(getSignInType(), ViewUtils.getTrimmedText(phoneEdit), ViewUtils
                .getTrimmedText(smsCodeEdit), new LoginCallback(this,UserSignInfo.class)));
    }

    private void loadAppInfo()
    {
        RequestManager.addRequest(new AppInfoRequest(new AppInfoLoadCallback(this,AppInfo.class)));
    }


    /**
     * Empty hook, run by LoginCallback after a successful sign-in and before the page is left.
     */
    protected void onLoginSuccess() {}

    /**
     * Default sign-in type passed to UserSignRequest; subclasses override it to send another
     * value.
     */
    protected int getSignInType()
    {
        return 0;
    }
}
