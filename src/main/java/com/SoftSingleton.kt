/*
 * Caches one lazily built value behind a soft reference, so the garbage collector may clear it.
 * The next getOrCreate call then rebuilds it. A null result is never cached, so the factory runs
 * again.
 */
package com

import java.lang.ref.SoftReference

class SoftSingleton {

    @Volatile
    private var cachedValue: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrCreate(factory: () -> Any?): Any? {
        val current = cachedValue.get()
        return if (current == null) {
            factory().also { value ->
                this.cachedValue = SoftReference<Any?>(value)
            }
        } else {
            current
        }
    }
}
