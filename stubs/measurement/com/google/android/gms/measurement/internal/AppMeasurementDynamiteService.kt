// Stand-in for the in-app measurement service of Firebase Analytics (play-services-measurement-sdk: served, but
// its compiled code reads protected fields across packages, which ART allows and a JVM refuses, so it can't run
// here). firebase-analytics loads it as the module its ModuleDescriptor names and calls it through its service
// interface: this one keeps the user properties the app sets and answers them (the AnalyticsConnector's
// getUserProperties, which Remote Config's fetch sends); every other call is taken and dropped, and a call waiting
// for an answer gets an empty one.
package com.google.android.gms.measurement.internal

import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import java.lang.reflect.Proxy

class AppMeasurementDynamiteService : Binder() {
    private val userProperties = Bundle()

    private val receiver = Class.forName(RECEIVER)

    private val service: IInterface = Class.forName(INTERFACE).let { type ->
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance method.invoke(this, *args.orEmpty())
            when (method.name) {
                "asBinder" -> this
                // (origin, name, wrapped value, origin is the app, time); a null value clears the property
                "setUserProperty" -> synchronized(userProperties) {
                    ObjectWrapper.unwrap<Any>(args[2] as IObjectWrapper)?.let { userProperties.putString(args[1] as String, "$it") }
                        ?: userProperties.remove(args[1] as String)
                }
                // (origin, property name or null for all, internal, receiver)
                "getUserProperties" -> answer(args.last(), synchronized(userProperties) {
                    Bundle(userProperties).apply { (args[1] as String?)?.let { name -> keySet().retainAll(setOf(name)) } }
                })
                else -> args?.firstOrNull(receiver::isInstance)?.let { answer(it, Bundle()) }
            }.let { if (method.returnType == Void.TYPE) null else it }
        } as IInterface
    }

    /** Hands [result] to a caller's result receiver (its one method takes the Bundle). */
    private fun answer(receiver: Any, result: Bundle) {
        this.receiver.methods.first { it.parameterTypes.contentEquals(arrayOf(Bundle::class.java)) }.invoke(receiver, result)
    }

    override fun queryLocalInterface(descriptor: String): IInterface? = service.takeIf { descriptor == DESCRIPTOR }

    private companion object {
        const val DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService"
        const val INTERFACE = "com.google.android.gms.internal.measurement.zzcp"
        const val RECEIVER = "com.google.android.gms.internal.measurement.zzcs"
    }
}
