/*
 * Measurement module whose d() decides whether to collect the Google advertising ID: if the
 * AdvertisingIdClient class can be found, it passes a JobGoogleAdvertisingId to the inherited b(),
 * and otherwise it only logs a trace message. c() does nothing. getInstance() returns the field
 * held by GoogleTrackingHolder.
 */
package com.kochava.measurement.googletracking;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.GoogleTrackingHolder;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.modules.internal.Module;
import com.kochava.measurement.base.modules.internal.ModuleControllerApi;
import com.kochava.measurement.googletracking.internal.GoogleTrackingUtil;
import com.kochava.measurement.googletracking.internal.JobGoogleAdvertisingId;

/**
 * The Google Tracking module which may be attached to the Measurement SDK.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@AnyThread
public final class GoogleTracking
        extends Module<ModuleControllerApi>
        implements GoogleTrackingApi
{
    @NonNull
    public static final ClassLoggerApi logger3 = Logger.getInstance().buildClassLogger( BuildConfig.SDK_MODULE_NAME, "GoogleTracking" );

    @NonNull
    public static GoogleTrackingApi getInstance() {
        return GoogleTrackingHolder.instance;
    }

    /**
     * Creates the module with the given class logger.
     */
    public GoogleTracking( @NonNull final ClassLoggerApi logger ) {
        super( logger );
    }

    @Override
    public final void d() {
        // This is only a class-existence check by name, so an app built without the Google Ads
        // Identifier library skips the job rather than failing inside its later reflection calls.
        if( GoogleTrackingUtil.isAdvertisingIdSupported() ) {
            // Queue the job that collects the Google advertising ID.
            b( JobGoogleAdvertisingId.build() );
        }
        else {
            GoogleTrackingUtil.logAdvertisingIdUnsupported();
        }
    }

    @Override
    public final void c() {

    }
}
