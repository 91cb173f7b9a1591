/*
 * Bound reference to KClass.simpleName; get casts the stored receiver to KClass and returns the
 * name or null.
 */
package com.ralnotra.presentation.c3orderlocation

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

class EventHandlerSimpleNameReference5(receiver: Any?) : PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as KClass<*>).simpleName
}
