/*
 * Turns a MutableStateFlow into a property delegate, so reading or assigning the property reads or
 * writes the flow's value.
 */
package com.ralnotra.mds.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> MutableStateFlow<T>.updateDelegate(): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The new value never depends on the current one, so this loop just retries compareAndSet
        // until the plain overwrite lands.
        do {
            val currentValue = this@updateDelegate.value
        } while (!this@updateDelegate.compareAndSet(currentValue, value))
    }
}
