/*
 * Opens the login screen from anywhere; as a Navigator subclass it also exposes dial, which the
 * order row calls.
 */
package in.kaka.teacher.util;

import android.content.Context;
import android.content.Intent;

import in.kaka.lib.BaseApplication;
import in.kaka.lib.utils.Navigator;
import in.kaka.teacher.activities.LoginActivity;

public class LoginRedirect extends Navigator{

    public static void launchLogin() {
        final Context context = BaseApplication.getInstance();
        Intent loginActivity = new Intent(context, LoginActivity.class);
        loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starting from the application context rather than an Activity needs NEW_TASK; CLEAR_TOP
        // drops screens above an existing login screen.
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(loginActivity);
    }
}
