/*
 * Runs a SimpleCache's setup on a named background thread while holding the cache's monitor, then
 * calls onCacheInitialized on the cache's b field.
 */
package com;

import android.os.ConditionVariable;

import androidx.media3.datasource.cache.SimpleCache;

public final class SimpleCacheInitThread extends Thread {
    public final SimpleCache cache;
    public final ConditionVariable initialized;

    public SimpleCacheInitThread(SimpleCache simpleCache, ConditionVariable conditionVariable) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = simpleCache;
        this.initialized = conditionVariable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        synchronized (this.cache) {
            // The condition opens first, so waiters on it are released before setup finishes; code
            // that synchronizes on the same cache still blocks until this block exits.
            this.initialized.open();
            SimpleCache.a(this.cache);
            this.cache.b.onCacheInitialized();
        }
    }
}
