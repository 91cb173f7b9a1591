package com.kochava.measurement.base.modules.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

/**
 * Set the controller to enable the module to communicate with the rest of the SDK.
 */
@AnyThread
public interface ModuleApi<T extends ModuleControllerApi>
{
    /**
     * Returns the set controller or null if unset.
     *
     * @return The controller, which is a parent or host of this instance.
     */
    @Nullable T getController();

    /**
     * Sets or unsets the controller, which is a parent or host of this instance.
     *
     * @param controller The controller.
     */
    void setController(@Nullable T controller);
}
