/*
 * Reads the KClass receiver's simpleName on each get call, yielding null for any class that has no
 * simple name.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

internal class EventHandlerNameReference4(owner: Any?) : PropertyReference0Impl(owner, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as KClass<*>).simpleName
    }
}
