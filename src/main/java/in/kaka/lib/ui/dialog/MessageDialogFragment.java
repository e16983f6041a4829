package in.kaka.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import in.kaka.lib.AppRes;

/**
 * 通用提示Dialog
 */
public class MessageDialogFragment extends DialogFragment {
    private String title;
    private String message;

    /**
     * Delegates with an empty title, so callers that pass only a message get the same bundle
     * layout.
     */
    public static MessageDialogFragment newInstance(String message) {
        return newInstance("", message);
    }

    public static MessageDialogFragment newInstance(String title, String message) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_message", message);
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // Arguments can be absent, for example when the fragment is created without newInstance;
        // the fields then stay null.
        if (h() != null) {
            title = h().getString("extra_title");
            message = h().getString("extra_message");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(i());
    }

    private Dialog buildDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // An empty or null message falls back to the loading text resource, so the dialog never
        // shows a blank body.
        builder.b(TextUtils.isEmpty(message) ? a(AppRes.StringResources.loading_message) : message).a(AppRes.StringResources.confirm, new ConfirmClickListener(this))
                .b(AppRes.StringResources.conceal, new ConcealClickListener(this));

        return builder.b();
    }


}
