/*
 * Gives the simpleName of a bound KClass as a property reference; get casts the receiver and may
 * yield null.
 */
package com.ralnotra.presentation.c3orderlocation

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

class EventHandlerSimpleNameReference2(receiver: Any?) : PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as KClass<*>).simpleName
}
