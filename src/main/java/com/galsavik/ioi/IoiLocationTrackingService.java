/*
 * Runs location tracking as an Android foreground service. Each start command initializes the
 * static state on IoiSessionController, posts an ongoing notification and promotes the service to
 * the location foreground type, stopping if that promotion fails. It then checks that system
 * location is on and that fine or coarse permission is granted. When those checks fail it wipes
 * the persisted "ioi_session_store" preferences or clears the session. Unless the controller holds
 * an active, unexpired session, the service stops. Otherwise it builds a high-accuracy request and
 * registers a fresh callback, keeping it in the controller's static callback field, which
 * onDestroy reads back.
 */
package com.galsavik.ioi;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;

import com.AppLaunchConfig;
import com.AppLoggers;
import com.IoiSessionController;
import com.Log;
import com.LocationUpdateCallback;
import com.LocationModes;
import com.NotificationBuilder;
import com.PermissionChecker;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.location.LocationRequest;

import quavaza.galsavik_ioi.R;

public final class IoiLocationTrackingService extends Service {

    /**
     * Returning null means the service cannot be bound; it runs only through start commands.
     */
    @Override public IBinder onBind(Intent intent) { return null; }

    /**
     * Passes the stored callback to the client's b method when both exist, then nulls the shared
     * field so a later start begins with no callback.
     */
    @Override public void onDestroy() {
        zzcg client = IoiSessionController.locationClient;
        LocationUpdateCallback cb = IoiSessionController.callback;
        if (client != null && cb != null) client.b(cb);
        IoiSessionController.callback = null;
        super.onDestroy();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        Context context = this.getApplicationContext();
        // Runs before anything reads the controller's static fields; startLocationTrackingIfNeeded
        // returns early if appContext or locationClient is still null.
        IoiSessionController.init(context);

        // Content intent so tapping the notification brings the app forward
        Intent launchIntent;
        // A configured activity class wins; otherwise the package's default launch intent is used,
        // and if that is also null the notification gets no tap action.
        Class<?> launchClass = AppLaunchConfig.activityClass;
        if (launchClass != null) {
            launchIntent = new Intent(this, launchClass);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions;
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0 instead of
        // creating another.
        PendingIntent contentIntent = launchIntent != null
                ? PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : null;

        NotificationBuilder n = new NotificationBuilder(this, this.getString(R.string.ioi_notification_channel_id));
        n.notification.icon = AppLaunchConfig.iconRes;
        n.contentTitle = NotificationBuilder.limitCharSequenceLength(this.getString(R.string.ioi_tracking_notification_title));
        n.contentText = NotificationBuilder.limitCharSequenceLength(this.getString(R.string.ioi_tracking_notification_body));
        // Marks the notification as ongoing, so the user cannot swipe it away while the service is
        // in the foreground.
        n.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        n.category = Notification.CATEGORY_SERVICE;
        if (contentIntent != null) n.contentIntent = contentIntent;
        Notification notification = n.build();
        // Promotion happens before the session checks, so the stop paths below also run after
        // startForeground has been called.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.startForeground(4337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                this.startForeground(4337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            }
        } catch (SecurityException e) {
            // On API 34 and up the session is cleared and the service stops at once; older
            // versions retry with the untyped startForeground overload.
            if (Build.VERSION.SDK_INT >= 34) {
                Log logger = AppLoggers.logger;
                logger.setTag("IoiLocationTracking");
                logger.error(e, "IOI FGS location-type promote failed on API 34+");
                IoiSessionController.clearSession(true);
                this.stopSelf();
                // START_NOT_STICKY keeps the system from recreating the service after this
                // deliberate stop.
                return Service.START_NOT_STICKY;
            }
            Log logger = AppLoggers.logger;
            logger.setTag("IoiLocationTracking");
            logger.error(e, "IOI FGS location-type promote failed — trying pre-API-34 startForeground fallback");
            try { this.startForeground(4337, notification); }
            catch (Exception e2) {
                Log fallbackLogger = AppLoggers.logger;
                fallbackLogger.setTag("IoiLocationTracking");
                fallbackLogger.error(e2, "IOI FGS promote failed at onStartCommand");
                IoiSessionController.clearSession(true);
                this.stopSelf();
                return Service.START_NOT_STICKY;
            }
        }


        // Clear a persisted session if location is off or permission is no longer granted
        if (!IoiSessionController.active
                && context.getSharedPreferences("ioi_session_store", Context.MODE_PRIVATE).getBoolean("active", false)
                && !IoiSessionController.isTrackingActive(context)) {
            // For example, after a process restart the in-memory flag is false while the stored
            // "active" flag may still be true; if location is switched off, hasLocationPermission
            // stays false and the store is wiped.
            Object locService = context.getSystemService(Context.LOCATION_SERVICE);
            LocationManager locMan = locService instanceof LocationManager ? (LocationManager) locService : null;
            boolean locationServicesOn = false;
            if (locMan != null) {
                int locationMode = LocationModes.mode;
                locationServicesOn = locMan.isLocationEnabled();
            }
            // Short-circuits, so with location services off no permission is checked and the
            // result is false; true means location is on and either fine or coarse location is
            // granted.
            boolean hasLocationPermission = locationServicesOn && (PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            if (!hasLocationPermission) {
                Log logger = AppLoggers.logger;
                logger.setTag("IoiLocationTracking");
                logger.info("Clearing persisted IOI session — location permission no longer granted");
                SharedPreferences sharedPreferences = context.getSharedPreferences("ioi_session_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // clear removes every key in the store, not only "active".
                editor.clear();
                editor.apply();
            }
        }

        // The location-and-permission test is computed again here, separately from the block
        // above, and it decides whether the service keeps running.
        Object lmService = context.getSystemService(Context.LOCATION_SERVICE);
        LocationManager lm = lmService instanceof LocationManager ? (LocationManager) lmService : null;
        boolean ls = false;
        if (lm != null) {
            int locationMode = LocationModes.mode;
            ls = lm.isLocationEnabled();
        }
        boolean perm = ls && (PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || PermissionChecker.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        // Expiry is tested first, so an expired session that also lacks permission logs the expiry
        // message. A session that is inactive but neither expired nor missing permission stops
        // without being cleared.
        if (!IoiSessionController.active || IoiSessionController.isExpired() || !perm) {
            if (IoiSessionController.isExpired()) {
                Log logger = AppLoggers.logger;
                logger.setTag("IoiLocationTracking");
                logger.info("IOI session expired before service could start tracking");
                IoiSessionController.clearSession(true);
            } else if (!perm) {
                Log logger = AppLoggers.logger;
                logger.setTag("IoiLocationTracking");
                logger.info("Clearing persisted IOI session — location permission no longer granted");
                IoiSessionController.clearSession(true);
            }
            // Removes the notification posted above before the service stops itself.
            this.stopForeground(STOP_FOREGROUND_REMOVE);
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        this.startLocationTrackingIfNeeded();
        // START_STICKY asks the system to recreate the service if it is killed; the intent may
        // then be null, and this method never reads it.
        return Service.START_STICKY;
    }

    /**
     * Registers updates only when the controller has its context and client, location is on,
     * permission is held and shouldRequestUpdates agrees; any failed condition returns without a
     * log entry.
     */
    private void startLocationTrackingIfNeeded() {
        Context localAppContext = IoiSessionController.appContext;
        zzcg localClient = IoiSessionController.locationClient;
        if (localAppContext == null || localClient == null) return;

        // Location services disabled or no permission → cannot enable tracking
        Object service = localAppContext.getSystemService(Context.LOCATION_SERVICE);
        LocationManager lm2 = service instanceof LocationManager ? (LocationManager) service : null;
        boolean system = false;
        if (lm2 != null) {
            int locationMode = LocationModes.mode;
            system = lm2.isLocationEnabled();
        }
        boolean hasPermission = system && (PermissionChecker.checkSelfPermission(localAppContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || PermissionChecker.checkSelfPermission(localAppContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (!system || !hasPermission) return;
        if (!IoiSessionController.shouldRequestUpdates(localAppContext)) return;

        // Any callback left from an earlier start is passed to the client's b method and dropped
        // before a new one is made, so the controller keeps only the newest callback.
        zzcg client = IoiSessionController.locationClient;
        LocationUpdateCallback oldCb = IoiSessionController.callback;
        if (client != null && oldCb != null) client.b(oldCb);
        IoiSessionController.callback = null;

        // High-accuracy priority with a 5000 ms interval, which asks for about one fix every five
        // seconds.
        LocationRequest.Builder builder = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L);
        builder.d(2500L);
        builder.h = false;
        LocationRequest request = builder.a();

        LocationUpdateCallback cb = new LocationUpdateCallback();
        // Stored before registration, so onDestroy finds it even when the request below is not
        // made.
        IoiSessionController.callback = cb;
        boolean hasFinePerm = PermissionChecker.checkSelfPermission(localAppContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarsePerm = PermissionChecker.checkSelfPermission(localAppContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Repeats the grant test just before the request and the new callback are passed to the
        // client's a method.
        if (hasFinePerm || hasCoarsePerm) { localClient.a(request, cb, null); }
    }
}
