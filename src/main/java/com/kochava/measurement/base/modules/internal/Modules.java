/*
 * Keeps a registry of which SDK modules are present, with one nullable details field per known
 * module, filled by loading that module's build details by class name. Optional modules are also
 * handed a controller through reflection on a static getInstance method, and reset hands them
 * null. The capability, URL and JSON getters combine only the non-null fields, in a fixed order.
 * Nearly every method synchronizes on the instance, so registration, reset and reads do not
 * interleave. A module whose details are invalid keeps a null field, and a failed reflective call
 * is only logged.
 */
package com.kochava.measurement.base.modules.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.module.internal.ModuleDetails;
import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;
import com.kochava.core.util.internal.SdkUtil;
import com.kochava.measurement.base.log.internal.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class Modules
    implements ModulesApi
{
    /**
     * Static, so setModuleController can log without an instance.
     */
    @NonNull public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", "Modules");
    @NonNull public final Context context;

    /**
     * Each details field stays null until its register call finds valid details; reset sets them
     * all back to null, and null means not registered.
     */
    @Nullable public ModuleDetailsApi wrapperDetails = null;
    @Nullable public ModuleDetailsApi coreDetails = null;
    @Nullable public ModuleDetailsApi measurementBaseDetails = null;
    @Nullable public ModuleDetailsApi r8configDetails = null;

    @Nullable public ModuleDetailsApi amazonDetails = null;
    @Nullable public ModuleDetailsApi amazonTrackingDetails = null;

    @Nullable public ModuleDetailsApi googleDetails = null;
    @Nullable public ModuleDetailsApi googleTrackingDetails = null;

    @Nullable public ModuleDetailsApi huaweiDetails = null;
    @Nullable public ModuleDetailsApi huaweiTrackingDetails = null;

    @Nullable public ModuleDetailsApi metaDetails = null;
    @Nullable public ModuleDetailsApi metaTrackingDetails = null;

    @Nullable public ModuleDetailsApi samsungDetails = null;
    @Nullable public ModuleDetailsApi samsungTrackingDetails = null;

    public Modules(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    @Contract(pure = true, value = " _ -> new")
    public static ModulesApi build(@NonNull final Context context) {
        // Returns a new registry on every call, with nothing registered.
        return new Modules(context);
    }

    @Nullable
    public final ModuleDetailsApi buildDetails(@NonNull final String className) {
        final ModuleDetailsApi moduleDetails = ModuleDetails.buildFromClass(context, className);
        // Invalid details become null, so that a null check in the getters also filters out
        // modules that failed to load.
        return moduleDetails.isValid() ? moduleDetails : null;
    }

    public static void setModuleController(
        @Nullable final ModuleControllerApi controller,
        @NonNull final String className)
    {
        // Loads the class by name, calls its no-argument static getInstance, and passes the
        // controller to the result, or null to take it away. A missing class or method, or an
        // exception from getInstance or setController, is caught and logged at debug and trace, so
        // a module that is not present leaves nothing changed.
        try {
            final Class<?> cls = Class.forName(className);
            final Method method = cls.getMethod("getInstance");
            final Object result = method.invoke(null);

            // A null or non-module result from getInstance is ignored without logging.
            if (!(result instanceof ModuleApi)) {
                return;
            }

            //noinspection unchecked
            final ModuleApi<ModuleControllerApi> module = (ModuleApi<ModuleControllerApi>)result;
            module.setController(controller);
        }
        catch (final Throwable throwable) {
            logger.debug("failed to set module controller for " + className);
            logger.trace(Logger.getExceptionMessageWithCause(throwable));
        }
    }

    @NonNull
    public final ModuleDetailsApi[] getAllDetails() {
        // The order here fixes the order of capabilities and of the JSON modules list. Entries for
        // unregistered modules are null, and each caller skips them. This method takes no lock
        // itself; its callers here are synchronized.
        return new ModuleDetailsApi[]{
            wrapperDetails,
            coreDetails,
            measurementBaseDetails,
            r8configDetails,
            amazonDetails,
            amazonTrackingDetails,
            googleDetails,
            googleTrackingDetails,
            huaweiDetails,
            huaweiTrackingDetails,
            metaDetails,
            metaTrackingDetails,
            samsungDetails,
            samsungTrackingDetails
        };
    }

    @Override
    @NonNull
    public synchronized String getCapabilities() {
        final ArrayList<Integer> capabilities = new ArrayList<>();
        final ModuleDetailsApi[] allDetailsArray = getAllDetails();

        for (final ModuleDetailsApi moduleDetails : allDetailsArray) {
            if (moduleDetails != null) {
                // Capabilities are gathered in array order, and duplicates across modules are not
                // removed before the string is built.
                capabilities.addAll(moduleDetails.getCapabilities());
            }
        }

        return SdkUtil.buildCapabilityString(capabilities);
    }

    @Override
    @NonNull
    public synchronized List<ModuleDetailsUrlApi> getModuleUrls() {
        final List<ModuleDetailsUrlApi> moduleUrls = new ArrayList<>();
        // Array order gives the priority. For example, if Amazon tracking has an empty URL list
        // and Google tracking has two URLs, the two Google URLs are used and Huawei, Meta and
        // Samsung are never read.
        final ModuleDetailsApi[] trackingDetailsArray = {
            amazonTrackingDetails,
            googleTrackingDetails,
            huaweiTrackingDetails,
            metaTrackingDetails,
            samsungTrackingDetails
        };

        // Only the first tracking module that has URLs contributes them.
        for (final ModuleDetailsApi trackingDetails : trackingDetailsArray) {
            if (trackingDetails != null) {
                final List<ModuleDetailsUrlApi> trackingUrls = trackingDetails.getUrls();
                if (!trackingUrls.isEmpty()) {
                    moduleUrls.addAll(trackingUrls);
                    break;
                }
            }
        }

        // Base module URLs always come after any tracking URLs. With nothing registered, the
        // result is an empty list.
        if (measurementBaseDetails != null) {
            moduleUrls.addAll(measurementBaseDetails.getUrls());
        }

        return moduleUrls;
    }

    @Override
    @NonNull
    public synchronized JsonArrayApi getModules() {
        final JsonArrayApi jsonModules = JsonArray.build();
        final ModuleDetailsApi[] allDetailsArray = getAllDetails();

        for (final ModuleDetailsApi moduleDetails : allDetailsArray) {
            if (moduleDetails != null) {
                // Each registered module adds one JSON object, in getAllDetails order.
                jsonModules.addJsonObject(moduleDetails.toJson(), true);
            }
        }

        return jsonModules;
    }

    @Override
    public boolean isCoreRegistered() {
        // True while the last registerCore found valid details and no reset has run since; the
        // other two checks work the same way for their own fields.
        synchronized (this) {
            return coreDetails != null;
        }
    }

    @Override
    public boolean isMeasurementBaseRegistered() {
        synchronized (this) {
            return measurementBaseDetails != null;
        }
    }

    @Override
    public boolean isWrapperRegistered() {
        synchronized (this) {
            return wrapperDetails != null;
        }
    }

    @Override
    public synchronized void registerCore() {
        coreDetails = buildDetails("com.kochava.core.BuildConfig");
    }

    @Override
    public synchronized void registerMeasurementBase() {
        measurementBaseDetails = buildDetails("com.kochava.measurement.base.BuildConfig");
    }

    @Override
    public synchronized void registerMeasurementOptional(@NonNull final ModuleControllerApi controller) {
        // r8config only records details. Every other module gets its controller whether or not its
        // details were found, because the two steps are independent. Each setController call runs
        // while this instance's lock is held.
        r8configDetails = buildDetails("com.kochava.measurement.r8config.BuildConfig");

        amazonDetails = buildDetails("com.kochava.measurement.amazon.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.amazon.Amazon");
        amazonTrackingDetails = buildDetails("com.kochava.measurement.amazontracking.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.amazontracking.AmazonTracking");

        googleDetails = buildDetails("com.kochava.measurement.google.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.google.Google");
        googleTrackingDetails = buildDetails("com.kochava.measurement.googletracking.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.googletracking.GoogleTracking");

        huaweiDetails = buildDetails("com.kochava.measurement.huawei.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.huawei.Huawei");
        huaweiTrackingDetails = buildDetails("com.kochava.measurement.huaweitracking.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.huaweitracking.HuaweiTracking");

        metaDetails = buildDetails("com.kochava.measurement.meta.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.meta.Meta");
        metaTrackingDetails = buildDetails("com.kochava.measurement.metatracking.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.metatracking.MetaTracking");

        samsungDetails = buildDetails("com.kochava.measurement.samsung.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.samsung.Samsung");
        samsungTrackingDetails = buildDetails("com.kochava.measurement.samsungtracking.BuildConfig");
        setModuleController(controller, "com.kochava.measurement.samsungtracking.SamsungTracking");
    }

    @Override
    public synchronized void registerWrapper(@NonNull final ModuleDetailsApi moduleDetails) {
        // Invalid details clear a wrapper registered earlier instead of keeping it.
        if (moduleDetails.isValid()) {
            wrapperDetails = moduleDetails;
        }
        else {
            wrapperDetails = null;
        }
    }

    @Override
    public synchronized void reset() {
        // Wrapper, core, base and r8config have no controller to remove, so only their fields are
        // cleared.
        wrapperDetails = null;
        coreDetails = null;
        measurementBaseDetails = null;
        r8configDetails = null;

        // For each optional module, the controller is withdrawn by passing null before its details
        // field is cleared.
        setModuleController(null, "com.kochava.measurement.amazon.Amazon");
        amazonDetails = null;
        setModuleController(null, "com.kochava.measurement.amazontracking.AmazonTracking");
        amazonTrackingDetails = null;

        setModuleController(null, "com.kochava.measurement.google.Google");
        googleDetails = null;
        setModuleController(null, "com.kochava.measurement.googletracking.GoogleTracking");
        googleTrackingDetails = null;

        setModuleController(null, "com.kochava.measurement.huawei.Huawei");
        huaweiDetails = null;
        setModuleController(null, "com.kochava.measurement.huaweitracking.HuaweiTracking");
        huaweiTrackingDetails = null;

        setModuleController(null, "com.kochava.measurement.meta.Meta");
        metaDetails = null;
        setModuleController(null, "com.kochava.measurement.metatracking.MetaTracking");
        metaTrackingDetails = null;

        setModuleController(null, "com.kochava.measurement.samsung.Samsung");
        samsungDetails = null;
        setModuleController(null, "com.kochava.measurement.samsungtracking.SamsungTracking");
        samsungTrackingDetails = null;
    }
}
