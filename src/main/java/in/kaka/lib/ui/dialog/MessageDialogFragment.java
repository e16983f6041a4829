/*
 * Shows a general alert dialog with a title, a message, and confirm and cancel buttons.
 * newInstance packs the title and message into the arguments, and onCreate reads them back, so
 * they survive recreation. onCreateDialog builds the AlertDialog from those fields.
 */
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
     * The one-argument form passes an empty title.
     */
    public static MessageDialogFragment newInstance(String message) {
        return newInstance("", message);
    }

    public static MessageDialogFragment newInstance(String title, String message) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString("extra_title");
            message = getArguments().getString("extra_message");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(getActivity());
    }

    private Dialog buildDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        // A null or empty message is replaced by the loading_message string resource; both button
        // listeners hold this fragment.
        builder.setMessage(TextUtils.isEmpty(message) ? getString(AppRes.StringResources.loading_message) : message).setPositiveButton(AppRes.StringResources.confirm, new ConfirmClickListener(this))
                .setNegativeButton(AppRes.StringResources.conceal, new ConcealClickListener(this));

        return builder.create();
    }


}
