/*
 * Runs one of two reflective purchase queries against the billing client held by
 * InAppPurchaseBillingClientWrapperV5V7, chosen by kind. Each path builds a Proxy listener around
 * productType and completionHandler, and builds a parameters object from the wrapper's reflected
 * builder methods. Both are then passed to a reflected call on billingClient. CrashShieldHandler
 * guards each stage: a class already marked crashing skips the run, and thrown errors are reported
 * rather than propagated.
 */
package com

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.Proxy

class PurchaseQueryRunnable(
    val wrapper: InAppPurchaseBillingClientWrapperV5V7,
    val productType: InAppPurchaseUtils.IAPProductType,
    val completionHandler: Runnable,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 uses interface q, query method s and the builder chain j.t, then m.v, then
            // m.u. Every other kind takes the else branch, which has the same shape with r, x and
            // i.y, l.A, l.z.
            0 -> {
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    return
                }
                try {
                    // The proxy implements the listener interface in that interface's own class
                    // loader. This lets the reflected query deliver its callbacks to
                    // ListenerWrapper, which carries productType and completionHandler.
                    val proxy = Proxy.newProxyInstance(
                        wrapper.q.classLoader,
                        arrayOf(wrapper.q),
                        wrapper.ListenerWrapper(
                            arrayOf(productType, completionHandler)
                        )
                    )
                    val cls = wrapper.b
                    val method = wrapper.s
                    val obj = wrapper.billingClient
                    val obj2 = wrapper.m
                    val construct: Any? = null
                    // If the wrapper instance itself is marked crashing, the parameters stay null,
                    // but the query call below still runs with them.
                    val builtType = if (CrashShieldHandler.isObjectCrashing(wrapper)) {
                        construct
                    } else {
                        try {
                            val queryPurchasesBuilder =
                                InAppPurchaseUtils.invokeMethod(wrapper.j, wrapper.t, null)
                            // A null builder stops the chain: the parameters stay null and v and u
                            // are never called.
                            if (queryPurchasesBuilder == null) {
                                construct
                            } else {
                                // The type string of productType is set on the builder first, then
                                // u turns the result into the final parameters object.
                                val builderWithType = InAppPurchaseUtils.invokeMethod(
                                    obj2,
                                    wrapper.v,
                                    queryPurchasesBuilder,
                                    productType.type
                                )
                                InAppPurchaseUtils.invokeMethod(obj2, wrapper.u, builderWithType)
                            }
                        } catch (th: Throwable) {
                            // Builder failures are reported against the wrapper instance and give
                            // null parameters, so the final call is still attempted.
                            CrashShieldHandler.handleThrowable(th, wrapper)
                            construct
                        }
                    }
                    InAppPurchaseUtils.invokeMethod(cls, method, obj, builtType, proxy)
                } catch (th2: Throwable) {
                    // Failures in the proxy or the final call are reported against the class
                    // instead, and run returns normally.
                    CrashShieldHandler.handleThrowable(
                        th2,
                        InAppPurchaseBillingClientWrapperV5V7::class.java
                    )
                }
            }

            else -> {
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    return
                }
                try {
                    val proxy = Proxy.newProxyInstance(
                        wrapper.r.classLoader,
                        arrayOf(wrapper.r),
                        wrapper.ListenerWrapper(
                            arrayOf(productType, completionHandler)
                        )
                    )
                    val cls = wrapper.b
                    val method = wrapper.x
                    val obj = wrapper.billingClient
                    val obj2 = wrapper.l
                    val construct: Any? = null
                    val builtType = if (CrashShieldHandler.isObjectCrashing(wrapper)) {
                        construct
                    } else {
                        try {
                            val builderObj =
                                InAppPurchaseUtils.invokeMethod(wrapper.i, wrapper.y, null)
                            val builderWithType = InAppPurchaseUtils.invokeMethod(
                                obj2,
                                wrapper.A,
                                builderObj,
                                productType.type
                            )
                            InAppPurchaseUtils.invokeMethod(obj2, wrapper.z, builderWithType)
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, wrapper)
                            construct
                        }
                    }
                    InAppPurchaseUtils.invokeMethod(cls, method, obj, builtType, proxy)
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(
                        th2,
                        InAppPurchaseBillingClientWrapperV5V7::class.java
                    )
                }
            }
        }

    }
}
