/*
 * Reads the simple name of whichever KClass is bound as receiver, producing null when that class
 * has no simple name.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

internal class EventHandlerNameReference12(owner: Any?) : PropertyReference0Impl(owner, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as KClass<*>).simpleName
    }
}
