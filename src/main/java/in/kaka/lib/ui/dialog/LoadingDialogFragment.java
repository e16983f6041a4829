/*
 * Shows a loading dialog built from the dialog_loading layout, optionally with a message from the
 * caller. The message travels in the fragment arguments under "extra_message" and is read back in
 * onCreate, so it survives the fragment being recreated. onCreateDialog then builds the dialog
 * from that field.
 */
package in.kaka.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import in.kaka.lib.AppRes;

/**
 * 显示Loading提示
 */
public class LoadingDialogFragment extends DialogFragment {
    private String message;

    public static LoadingDialogFragment newInstance(String message) {
        return newInstance("", message);
    }

    public static LoadingDialogFragment newInstance(String title, String message) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            message = getArguments().getString("extra_message");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(getActivity());
    }

    private Dialog buildDialog(Activity activity) {
        AppCompatDialog dialog = new AppCompatDialog(activity);
        // The back key can cancel the dialog, but touching outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        View loadingView = LayoutInflater.from(activity).inflate(AppRes.Layout.dialog_loading, null);
        // With a null or empty message, the layout's own txtLoading text stays as it is.
        if (!TextUtils.isEmpty(message)) {
            TextView textView = (TextView) loadingView.findViewById(AppRes.Id.txtLoading);
            textView.setText(message);
        }

        dialog.setContentView(loadingView);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = wm.getDefaultDisplay().getWidth();
        return dialog;
    }


}
