/*
 * Runs the shared beacon scanner as a plain started service that cannot be bound. It starts the
 * scanner at once when ResponseCallbacks has already initialised successfully; otherwise it
 * initialises first, then starts on success or stops itself on failure. Passing itself as the
 * Service lets the scanner stop this service when Bluetooth LE or a region configuration is
 * missing, and onDestroy stops the scanner.
 */
package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import co.braviria.sdk.VMobException;

import com.ResponseCallbacks;

import org.altbeacon.beacon.BeaconConsumer;

public class BeaconScannerServiceLegacy extends Service implements BeaconConsumer {
    public static final String serviceName = BeaconScannerServiceLegacy.class.getName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ResponseCallbacks.initStatus == ResponseCallbacks.InitStatus.SUCCESS) {
            BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
            scannerInstance.start(this, this);
        } else {
            // Attempt to initialize resources
            ResponseCallbacks.initialize(getApplication(), new ResponseCallbacks.InitCallback() {
                @Override
                public void onFailure(VMobException e) {
                    BeaconScannerServiceLegacy.this.stopSelf();
                }

                @Override
                public void onSuccess(Object ignoredResponse) {
                    BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
                    scannerInstance.start(BeaconScannerServiceLegacy.this,
                            BeaconScannerServiceLegacy.this);
                }
            });
        }
        // Returned in both branches, so the system recreates the service after it is killed, even
        // while initialisation is still pending.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
        scannerInstance.stop(this);
    }

    /**
     * The beacon library calls this once start has bound to it; until then the scanner cannot
     * monitor any region.
     */
    @Override
    public void onBeaconServiceConnect() {
        BeaconScannerImpl scannerInstance = BeaconScannerImpl.getInstance();
        scannerInstance.startMonitoring();
    }
}
