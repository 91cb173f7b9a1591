/*
 * Reads simpleName from the KClass held as receiver; the value is null when that class has no
 * simple name, such as anonymous ones.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

internal class EventHandlerNameReference1(owner: Any?) : PropertyReference0Impl(owner, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as KClass<*>).simpleName
    }
}
