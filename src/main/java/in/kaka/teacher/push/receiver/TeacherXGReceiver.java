/*
 * Hands the fixed account name "teacher" to the shared push message receiver.
 */
package in.kaka.teacher.push.receiver;

import in.kaka.lib.push.receiver.XGPushMessageReceiver;

public class TeacherXGReceiver extends XGPushMessageReceiver {

    @Override
    protected String getAppAccount() {
        return "teacher";
    }
}
