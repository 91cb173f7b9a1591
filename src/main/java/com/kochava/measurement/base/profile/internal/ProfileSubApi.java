/*
 * Lifecycle shared by each profile section: load on a worker thread, then shut down with a flag.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

@AnyThread
public interface ProfileSubApi
{
    @WorkerThread
    void load();

    void shutdown(final boolean clearData);
}
