/*
 * Wraps simpleName of the bound KClass as a zero-argument property; anonymous or unnamed classes
 * give null rather than text.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

internal class EventHandlerNameReference5(owner: Any?) : PropertyReference0Impl(owner, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as KClass<*>).simpleName
    }
}
