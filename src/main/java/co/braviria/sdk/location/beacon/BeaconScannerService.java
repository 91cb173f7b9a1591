/*
 * Runs the shared beacon scanner from queued intents: the "vmob.beacon_service.stop" action stops
 * it and any other action starts it. Passing no Service means the scanner never calls stopSelf on
 * this one. Once bound, the beacon library calls onBeaconServiceConnect, which starts monitoring.
 */
package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.content.Intent;

import com.BaseIntentService;

import org.altbeacon.beacon.BeaconConsumer;

public class BeaconScannerService extends BaseIntentService implements BeaconConsumer {
    public static final int startFlags;

    static {
        startFlags = 0;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
        if ("vmob.beacon_service.stop".equals(intent.getAction())) {
            scannerInstance.stop(this);
        }
        else {
            scannerInstance.start(this, null);
        }
    }

    @Override
    public void onBeaconServiceConnect() {
        BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
        scannerInstance.startMonitoring();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }
}
