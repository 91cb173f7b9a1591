/*
 * Lets a class loader serve as a map key without keeping it reachable, hashing by its identity and
 * comparing referents by identity.
 */
package com

import java.lang.ref.WeakReference

class ClassLoaderKey(loader: ClassLoader) {
    val loaderRef: WeakReference<ClassLoader?> = WeakReference(loader)
    val loaderHash: Int = System.identityHashCode(loader)

    override fun equals(other: Any?): Boolean {
        if (other is ClassLoaderKey) {
            // Once both loaders are collected, each get returns null, so two cleared keys are
            // equal.
            if (this.loaderRef.get() === other.loaderRef.get()) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = loaderHash
    override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
