/*
 * Bound service that obtains the device location through Google Play services and broadcasts it as
 * an "INTENT_FILTER_GPS" intent. connectClient, run from onStartCommand or by a binding client,
 * builds and connects a GoogleApiClient. onConnected broadcasts the last known location and, when
 * a usable provider is on and permission is held, requests updates and posts a delayed handler
 * message. Each update in onLocationChanged is weighed against the last known location, and the
 * better fix is broadcast. onDestroy calls stopLocationUpdates, which removes updates and discards
 * the client and request.
 */
package mcdonalds.restaurant.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.GpsMode;
import com.ad4;
import com.LocationHandler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.LocationBinder;
import com.s8;

public class LocationService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Static flag that RestaurantService sets when it binds this service and reads in its
     * onUnbind.
     */
    public static boolean isBound;
    public final LocationHandler handler;
    public final LocationBinder binder;

    public zabe googleApiClient;

    public LocationRequest locationRequest;

    /**
     * Set to true after every broadcast; the shown code never resets it.
     */
    public boolean hasSentLocation;

    public LocationService() {
        LocationHandler locationHandler = new LocationHandler(6, this);
        this.handler = locationHandler;

        this.binder = new LocationBinder(this);
    }


    public final void connectClient() {
        // A client is built only once: repeated calls, for example from onStartCommand and from
        // RestaurantService's connection, reuse it. stopLocationUpdates nulls it, so a later call
        // builds a fresh one.
        if (this.googleApiClient == null) {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.i = true;
            this.locationRequest = locationRequest;
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.a(LocationServices.a);

            builder.l.add(this);
            builder.m.add(this);
            this.googleApiClient = builder.b();
            this.googleApiClient.d();
        }
    }

    public final boolean hasLocationPermission() {
        boolean granted;
        int fine = s8.a(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = s8.a(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission counts as held only when both checks return 0. If either the fine or the
        // coarse check is non-zero, the result is false.
        if (fine != 0 || coarse != 0) {
            granted = false;
        } else {
            granted = true;
        }
        return granted;
    }

    public final void broadcastLocation(Location location) {
        Intent intent = new Intent("INTENT_FILTER_GPS");


        // The location may be null, as in onConnectionFailed or without permission, so receivers
        // get a null extra in those cases.
        intent.putExtra("INTENT_EXTRA_GPS_LOCATION", location);
        ad4 instance = ad4.a(this);
        instance.c(intent);
        this.hasSentLocation = true;
    }

    public final void stopLocationUpdates() {
        zabe googleApiClient = this.googleApiClient;
        // Updates are removed while the client still exists, because the removal call needs it.
        // The client is then disconnected and cleared whenever it is non-null.
        if (googleApiClient != null && googleApiClient.j()) {
            LocationServices.b.b(this.googleApiClient, this);
        }
        zabe googleApiClient2 = this.googleApiClient;
        if (googleApiClient2 != null) {
            googleApiClient2.e();
            this.googleApiClient = null;
        }
        // Clearing both the client and the request lets connectClient rebuild them from scratch.
        this.locationRequest = null;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override // android.app.Service, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {


        Location lastLocation;
        // Without permission the last location is not read, and null is broadcast below.
        if (hasLocationPermission()) {
            lastLocation = LocationServices.b.a(googleApiClient);
        } else {
            lastLocation = null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = false;
        // The empty Criteria with enabledOnly true picks any enabled provider. The passive
        // provider is excluded, since it only receives fixes that other providers produce.
        String bestProvider = locationManager.getBestProvider(new Criteria(), true);
        if (bestProvider != null && !bestProvider.equals(LocationManager.PASSIVE_PROVIDER) && locationManager.isProviderEnabled(bestProvider)) {
            providerEnabled = true;
        }
        // Both branches broadcast the last location. Only an enabled, non-passive provider also
        // leads to live update requests.
        if (providerEnabled) {
             broadcastLocation(lastLocation);
            if (googleApiClient != null && hasLocationPermission()) {
                LocationServices.b.c(googleApiClient, locationRequest, this);
                // Message 0 reaches the handler 2000 ms after updates are requested.
                handler.sendEmptyMessageDelayed(0, 2000);
            }
        } else {
            broadcastLocation(lastLocation);
        }
    }


    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // A failed connection still sends a broadcast, carrying a null location.
        Location location = null;
        broadcastLocation(location);
        connectionResult.toString();
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }

    @Override // android.app.Service
    public final void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override // com.google.android.gms.location.LocationListener
    public final void onLocationChanged(Location location) {
        Location lastLocation;
        // Starts as true, so when there is no last location the new fix is broadcast unchanged.
        boolean isBetter = true;
        if (hasLocationPermission()) {
            lastLocation = LocationServices.b.a(googleApiClient);
        } else {
            lastLocation = null;
        }
        if (googleApiClient != null && googleApiClient.j()) {
            if (lastLocation != null) {
                // Fixes more than two minutes apart decide on time alone. With a delta of 200000
                // ms the new fix wins whatever its accuracy; with -150000 ms it loses.
                long timeDelta = location.getTime() - lastLocation.getTime();
                boolean isSignificantlyNewer = timeDelta > 120000;
                boolean isSignificantlyOlder = timeDelta < -120000;
                boolean isNewer = timeDelta > 0;
                if (!isSignificantlyNewer) {
                    if (!isSignificantlyOlder) {
                        // Accuracy is a radius in metres, so a positive delta means the new fix is
                        // worse. The int cast truncates: 15.9 - 15.2 becomes 0, which counts as
                        // equal accuracy.
                        int accuracyDelta = (int) (location.getAccuracy() - lastLocation.getAccuracy());
                        boolean isLessAccurate = accuracyDelta > 0;
                        boolean isMoreAccurate = accuracyDelta < 0;
                        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
                        String provider = location.getProvider();
                        String lastProvider = lastLocation.getProvider();
                        boolean isFromSameProvider = provider == null ? lastProvider == null : provider.equals(lastProvider);
                        // Within the two-minute window the new fix is kept if it is more accurate,
                        // or newer and not less accurate, or newer from the same provider and at
                        // most 200 m worse. For example, a fix 30 s newer and 50 m worse from the
                        // same provider is kept, but one 250 m worse is not.
                        if (!isMoreAccurate && (!isNewer || isLessAccurate)
                                && (!isNewer || isSignificantlyLessAccurate || !isFromSameProvider)) {
                            isBetter = false;
                        }
                    } else {
                        isBetter = false;
                    }
                }
            }
            // Whichever fix wins, exactly one broadcast follows.
            if (isBetter) {
                broadcastLocation(location);
            } else {
                broadcastLocation(lastLocation);
            }
        }
    }

    @Override // android.app.Service
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        intent.getIntExtra("INTENT_ACTION_GPS_ACCURACY", -1);
        GpsMode gpsMode = (GpsMode) intent.getSerializableExtra("INTENT_ACTION_GPS_MODE");
        connectClient();
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service until it is started again.
        return 2;
    }
}
