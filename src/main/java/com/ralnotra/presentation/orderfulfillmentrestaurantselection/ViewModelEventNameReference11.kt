/*
 * Wraps a KClass receiver so its simple name can be read through this property reference.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

// Bound reference to KClass.simpleName.
class ViewModelEventNameReference11(receiver: Any?) : PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        // Yields null for anonymous classes; a non-KClass receiver throws ClassCastException.
        return (this.receiver as KClass<*>).simpleName
    }
}
