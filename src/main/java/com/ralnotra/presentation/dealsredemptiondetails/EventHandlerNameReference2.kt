/*
 * Exposes simpleName of the KClass passed as owner through get; the result is null if the class
 * has no simple name.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

internal class EventHandlerNameReference2(owner: Any?) : PropertyReference0Impl(owner, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        return (receiver as KClass<*>).simpleName
    }
}
