/*
 * Holds SDK configuration and scheduling state in static fields, and offers helpers that build
 * broadcast PendingIntents aimed at VMobJobReceiver, start or stop the repeating activity alarm,
 * and fetch the server configuration behind a time-based cache. fetchConfiguration stores a fresh
 * ServerConfiguration in serverConfiguration, imageUrlPrefix and preferences, then serves it from
 * memory until cacheTimeoutSeconds pass. AppContextHolder.context and alarmManager must be set
 * before the PendingIntent and alarm methods run, since both are dereferenced without checks.
 */
package co.braviria.sdk.configuration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.braviria.sdk.VMobException;
import co.braviria.sdk.common.VMobJobReceiver;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.configuration.network.ConfigurationGetRequest;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.util.GsonUtils;

import com.AppContextHolder;
import com.PreferenceKey;
import com.RequestExecutor;
import com.ResponseCallbacks;

public class ConfigurationUtils {
    public static AlarmManager alarmManager;
    public static String serverUrl;
    public static String accessToken;
    public static String imageUrlPrefix;
    public static String cachedConfigJson;
    /**
     * Compared against in setActivitiesTrackingEnabled, so repeated calls with the same value do
     * nothing.
     */
    public static boolean locationTrackingEnabled;
    public static boolean activitiesTrackingEnabled;
    public static int geofenceIntervalMinutes;
    public static int activityIntervalMinutes;
    public static int retryCount;
    public static int retryDelaySeconds;
    public static boolean geofencingEnabled;
    public static String locationProvider;
    public static boolean beaconScanningEnabled;
    public static boolean notificationsEnabled;
    public static int maxRetries;
    /**
     * Cache lifetime read by fetchConfiguration; it is multiplied by 1000 as an int, which stays
     * in range up to 2,147,483 seconds.
     */
    public static int cacheTimeoutSeconds;
    /**
     * Wall-clock milliseconds of the last successful fetch; while it is zero, the elapsed time is
     * huge and the cache counts as expired.
     */
    public static long lastConfigUpdateTime;
    /**
     * Returned as stored, possibly null, whenever the cache is still fresh and no update is
     * forced.
     */
    public static ServerConfiguration serverConfiguration;

    /**
     * Uses request code 2, so these PendingIntents stay distinct from the activity alarm's request
     * code 1.
     */
    public static PendingIntent createActionIntent(String action, int flags) {
        return createPendingIntent(action, 2, flags);
    }

    /**
     * Builds an explicit broadcast to VMobJobReceiver carrying the action; with FLAG_NO_CREATE it
     * returns null when no matching PendingIntent exists, which callers use as an "already
     * scheduled" check.
     */
    public static PendingIntent createPendingIntent(String action, int requestCode, int flags) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(context, VMobJobReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public static void setActivitiesTrackingEnabled(boolean enabled) {
        // Returning early on no change avoids a second alarm and a needless preference write.
        if (activitiesTrackingEnabled == enabled) {
            return;
        }

        if (enabled) {
            scheduleActivityUpdates();

        } else {
            // Find if we have an active pending intent and cancel that.
            PendingIntent pendingIntent = createPendingIntent("vmob.activity_service",
                                          1, PendingIntent.FLAG_NO_CREATE);

            if (pendingIntent != null) {
                // Cancelling the PendingIntent as well as the alarm makes a later FLAG_NO_CREATE
                // lookup return null, so scheduleActivityUpdates can schedule again.
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        }

        // The flag and its preference change only after the alarm work, so an exception there
        // leaves the stored state as it was.
        activitiesTrackingEnabled = enabled;
        CrossReferencesManager.putBooleanPreference(PreferenceKey.ACTIVITIES_TRACKING_ENABLED, enabled);
    }

    public static void fetchConfiguration(boolean forceUpdate, final ResponseCallbacks.InitCallback<ServerConfiguration> callback) {
        long timeSinceLastUpdate =
            System.currentTimeMillis() - lastConfigUpdateTime;

        // A negative elapsed time, after the clock moves back, also counts as expired. Example:
        // timeout 300 s and last update 200 s ago gives 200000 ≤ 300000, so the cached object is
        // returned unless forceUpdate.
        boolean cacheHasExpired = timeSinceLastUpdate >
                                  cacheTimeoutSeconds * 1000 || timeSinceLastUpdate < 0;

        if (!cacheHasExpired && !forceUpdate) {
            if (null != callback) {
                // The callback is optional here and in both network paths.
                callback.onSuccess(serverConfiguration);
            }

            return;
        }

        RequestExecutor.execute(new ConfigurationGetRequest(), new ResponseCallbacks.InitCallback<ServerConfiguration>() {
            @Override
            public void onFailure(VMobException exception) {
                if (null != callback) {
                    callback.onFailure(exception);
                }
            }

            @Override
            public void onSuccess(ServerConfiguration configuration) {
                if (configuration != null) {
                    lastConfigUpdateTime = System.currentTimeMillis();
                    CrossReferencesManager.putLongPreference(PreferenceKey.SERVER_CONFIG_LAST_UPDATE_TIME, lastConfigUpdateTime);

                    imageUrlPrefix = configuration.getImageUrlPrefix();

                    serverConfiguration = configuration;
                    String serverConfigString = GsonUtils.gson.j(configuration);
                    CrossReferencesManager.putSharedPreference("VMOB_PREFERENCES",
                                        PreferenceKey.SERVER_CONFIGURATION.toString(),
                                        serverConfigString);

                    if (callback != null) {
                        callback.onSuccess(configuration);
                    }

                } else {
                    // A null configuration becomes a failure and leaves lastConfigUpdateTime
                    // unchanged, so the next call fetches again.
                    if (callback != null) {
                        callback.onFailure(new VMobException("Backend returned empty config data"));
                    }
                }
            }
        });
    }

    public static void scheduleActivityUpdates() {
        // Minutes to milliseconds, e.g. 15 gives 900000; the value serves as both the
        // elapsed-realtime trigger time and the repeat interval.
        int intervalMilliseconds = activityIntervalMinutes * 60000;

        // Schedule the repeating alarm only if none is pending yet
        PendingIntent activityPendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_NO_CREATE);

        if (activityPendingIntent == null) {
            // This is the same PendingIntent that setActivitiesTrackingEnabled later finds with
            // FLAG_NO_CREATE and request code 1.
            activityPendingIntent = createPendingIntent("vmob.activity_service", 1, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    intervalMilliseconds,
                    intervalMilliseconds,
                    activityPendingIntent);
        }
    }
}
