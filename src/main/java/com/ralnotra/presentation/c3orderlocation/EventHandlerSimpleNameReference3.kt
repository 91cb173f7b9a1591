/*
 * Property reference reading simpleName from the bound KClass; get casts the receiver first and
 * may return null.
 */
package com.ralnotra.presentation.c3orderlocation

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

class EventHandlerSimpleNameReference3(receiver: Any?) : PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as KClass<*>).simpleName
}
