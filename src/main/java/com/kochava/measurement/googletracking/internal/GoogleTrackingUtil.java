package com.kochava.measurement.googletracking.internal;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.ReflectionUtil;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.googletracking.BuildConfig;

import java.lang.reflect.Method;

@AnyThread
public final class GoogleTrackingUtil
{
    @NonNull
    public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger( BuildConfig.SDK_MODULE_NAME, "GoogleTrackingUtil" );

    /**
     * Retrieves the advertising ID from the Google Play Services Advertising ID library via
     * reflection. May only be called off the main thread.
     *
     * @param context An activity or application context.
     * @return A pair whose first value is the Google Play Services advertising ID and whose second
     * value is whether limit ad tracking is enabled.
     * @throws Exception If the library is unavailable or any of the lookups fail.
     */
    @NonNull
    @WorkerThread
    public static Pair<String, Boolean> getAdvertisingId( @NonNull final Context context ) throws Exception {
        // Every failure is rethrown as one Exception wrapping the cause. Catching Throwable also
        // covers NoClassDefFoundError when AdvertisingIdClient is absent and ClassCastException
        // from the casts below.
        try {
            final Method getAdvertisingIdInfo = AdvertisingIdClient.class.getMethod( "getAdvertisingIdInfo", Context.class );
            // getAdvertisingIdInfo is static, so the receiver passed to invoke is null.
            final Object adInfo = getAdvertisingIdInfo.invoke( null, context );

            if( adInfo == null ) {
                throw new Exception( "Failed to invoke getAdvertisingIdInfo" );
            }

            final Method getId = adInfo.getClass().getMethod( "getId" );
            final String advertisingId = (String) getId.invoke( adInfo );

            // A null ID is a failure, not a valid result, so callers never receive a null first
            // value.
            if( advertisingId == null ) {
                throw new Exception( "Failed to invoke getId" );
            }

            final Method isLimitAdTrackingEnabled = adInfo.getClass().getMethod( "isLimitAdTrackingEnabled" );
            final Boolean limitAdTrackingEnabled = (Boolean) isLimitAdTrackingEnabled.invoke( adInfo );

            if( limitAdTrackingEnabled == null ) {
                throw new Exception( "Failed to invoke isLimitAdTrackingEnabled" );
            }

            // Both values are non-null here because of the checks above.
            return Pair.create( advertisingId, limitAdTrackingEnabled );
        }
        catch( final Throwable t ) {
            throw new Exception( "Cannot retrieve Google Advertising ID, Not running on device with Google Play Services or missing required library.", t );
        }
    }

    /**
     * A true result only means the class is present. getAdvertisingId can still throw, for example
     * on a device without Google Play Services.
     */
    public static boolean isAdvertisingIdSupported() {
        return ReflectionUtil.isClassExists( "com.google.android.gms.ads.identifier.AdvertisingIdClient" );
    }

    public static void logAdvertisingIdUnsupported() {
        // Will not attempt to collect AID if client didn't include Google dependencies.
        logger.trace( "Google Ads Identifier library is missing from the app, will not attempt to collect advertising identifier" );
    }
}
