/*
 * Runs one of two purchase queries for a product type through reflected billing-client calls made
 * with InAppPurchaseUtils.invokeMethod. Mode 0 passes a dynamic proxy backed by a
 * PurchaseHistoryResponseListenerWrapper that holds the completion handler. Any other mode reads
 * the returned purchases, stores each one's JSON under its productId, and passes the collected ids
 * and the handler to wrapper.a inside a CommandResultCallback. Both paths do nothing while
 * CrashShieldHandler flags the wrapper class, and they hand any thrown error to it.
 */
package com

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Proxy

class PurchaseQueryTask(val wrapper: InAppPurchaseBillingClientWrapperV2V4, val productType: InAppPurchaseUtils.IAPProductType, val completionHandler: Runnable, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) return
                try {
                    // The proxy implements wrapper.h and routes its calls to the listener wrapper,
                    // which is built from productType and completionHandler.
                    val historyListener = Proxy.newProxyInstance(wrapper.h.classLoader, arrayOf(wrapper.h), wrapper.PurchaseHistoryResponseListenerWrapper(productType, completionHandler))
                    InAppPurchaseUtils.invokeMethod(wrapper.b, wrapper.o, wrapper.billingClient, productType.type, historyListener)
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, InAppPurchaseBillingClientWrapperV2V4::class.java)
                }
            }

            else -> {
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) return
                try {
                    val queryPurchaseParamsObj = InAppPurchaseUtils.invokeMethod(wrapper.b, wrapper.i, wrapper.billingClient, productType.type)
                    val purchaseResult = InAppPurchaseUtils.invokeMethod(wrapper.c, wrapper.j, queryPurchaseParamsObj)
                    // A result that is not a List counts as none, so no ids are gathered and no
                    // callback is sent.
                    val purchases = purchaseResult as? List<*>
                    // A JSONException from any purchase drops the rest of the purchases and the
                    // callback without reaching the outer handler.
                    try {
                        val productIds = ArrayList<String>()
                        if (purchases != null) {
                            for (purchase in purchases) {
                                val purchaseJson = InAppPurchaseUtils.invokeMethod(wrapper.d, wrapper.k, purchase)
                                // Purchases whose JSON is not a String, or has no productId, are
                                // skipped and the loop goes on.
                                val purchaseJsonString = purchaseJson as? String
                                if (purchaseJsonString != null) {
                                    val purchaseJsonObj = JSONObject(purchaseJsonString)
                                    if (purchaseJsonObj.has("productId")) {
                                        val productId = purchaseJsonObj.getString("productId")
                                        productIds.add(productId)

                                        // INAPP purchases go to t and every other type to u, while
                                        // productIds keeps duplicates.
                                        if (productType == InAppPurchaseUtils.IAPProductType.INAPP) {
                                            InAppPurchaseBillingClientWrapperV2V4.t.put(productId, purchaseJsonObj)
                                        } else {
                                            InAppPurchaseBillingClientWrapperV2V4.u.put(productId, purchaseJsonObj)
                                        }
                                    }
                                }
                            }

                            // This checks the wrapper instance rather than the class, so a flag on
                            // the instance alone skips the callback.
                            if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                                try {
                                    wrapper.a(CommandResultCallback(10, wrapper, completionHandler, productType, productIds))
                                } catch (t: Throwable) {
                                    CrashShieldHandler.handleThrowable(t, wrapper)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed purchase data is ignored.
                    }
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, InAppPurchaseBillingClientWrapperV2V4::class.java)
                }
            }
        }
    }
}
