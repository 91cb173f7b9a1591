/*
 * Adds start and shutdown calls, with an optional cleanup skip, to the module controller contract.
 */
package com.kochava.measurement.base.modules.internal;

import androidx.annotation.AnyThread;

@AnyThread
public interface MeasurementControllerApi
    extends ModuleControllerApi
{
    void shutdown(final boolean skipCleanup);

    void start();
}
