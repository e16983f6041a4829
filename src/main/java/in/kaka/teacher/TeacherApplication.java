/*
 * Application class that keeps the base startup and gives the shared logger the tag "KK-Teacher".
 */
package in.kaka.teacher;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import in.kaka.lib.BaseApplication;

public class TeacherApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected Settings createLogger() {
		return Logger.init("KK-Teacher");
	}
}
