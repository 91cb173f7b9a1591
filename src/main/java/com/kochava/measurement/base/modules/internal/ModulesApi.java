/*
 * Contract for the module registry: register calls record which modules are present, query methods
 * describe the registered ones as capabilities, URLs or JSON, and reset undoes all registration.
 */
package com.kochava.measurement.base.modules.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.module.internal.ModuleDetailsApi;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;

import java.util.List;

@AnyThread
public interface ModulesApi
{
    @NonNull String getCapabilities();

    @NonNull List<ModuleDetailsUrlApi> getModuleUrls();

    @NonNull JsonArrayApi getModules();

    boolean isCoreRegistered();

    boolean isMeasurementBaseRegistered();

    boolean isWrapperRegistered();

    void registerCore();

    void registerMeasurementBase();

    /**
     * The controller is passed on to each optional module found at runtime.
     */
    void registerMeasurementOptional(@NonNull ModuleControllerApi controller);

    void registerWrapper(@NonNull ModuleDetailsApi moduleDetails);

    void reset();
}
