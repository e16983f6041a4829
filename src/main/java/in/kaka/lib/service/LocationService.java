/*
 * Starts or stops the shared LocationManager according to the action of each start command. It
 * also stops it when the service is destroyed, and it offers no binding.
 */
package in.kaka.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.logger.Logger;

import in.kaka.lib.manager.LocationManager;

/**
 * {@link Service} receiving commands to start or stop location updates.
 */
public class LocationService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("");
        // START_STICKY lets the system restart the service with a null intent, which does nothing
        // here.
        if (intent != null) {
            String action = intent.getAction();
            if ("in.kaka.action_start_location".equals(action)) {
                startLocation();
            } else if ("in.kaka.action_stop_location".equals(action)) {
                LocationManager.getInstance().stop();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocationManager.getInstance().stop();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients control this service only through start commands.
        return null;
    }

    private void startLocation() {
        LocationManager.getInstance().start();
    }
}
