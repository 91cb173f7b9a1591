/*
 * Provides the simpleName of a bound KClass through get, which casts the stored receiver and may
 * return a null name.
 */
package com.ralnotra.presentation.c3orderlocation

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

class EventHandlerSimpleNameReference15(receiver: Any?) : PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as KClass<*>).simpleName
}
