/*
 * Abstract base for profile sub-APIs that keeps a storage preferences API for subclasses and
 * routes load and shutdown to the abstract hooks doLoad and doShutdown. load is not synchronized,
 * while shutdown is synchronized on the instance.
 */
package com;

import androidx.annotation.WorkerThread;

import com.kochava.core.storage.prefs.internal.StoragePrefsApi;
import com.kochava.measurement.base.profile.internal.ProfileSubApi;

public abstract class ProfileSubApiBase implements ProfileSubApi {
    public final StoragePrefsApi storage;

    public ProfileSubApiBase(StoragePrefsApi storagePrefsApi) {
        this.storage = storagePrefsApi;
    }

    public abstract void doLoad();

    /**
     * Receives the flag passed to shutdown unchanged.
     */
    public abstract void doShutdown(boolean flag);

    @Override // com.kochava.measurement.base.profile.internal.ProfileSubApi
    @WorkerThread
    public final void load() {
        // Runs the hook without any locking, so it can overlap a shutdown on another thread.
        doLoad();
    }

    @Override // com.kochava.measurement.base.profile.internal.ProfileSubApi
    public final synchronized void shutdown(boolean flag) {
        doShutdown(flag);
    }
}
