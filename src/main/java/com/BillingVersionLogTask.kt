/*
 * Runnable that passes the billing client version and the app's package name to
 * InAppPurchaseAutoLogger.a, guarded by CrashShieldHandler. If the logger class is already flagged
 * as crashing, the task returns without doing anything. Any throwable from the call goes to the
 * handler instead of propagating. Both mode branches run identical steps, so mode does not change
 * what happens.
 */
package com

import android.content.Context

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class BillingVersionLogTask(
    @JvmField val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    @JvmField val context: Context,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The check runs before the try, so a logger flagged as crashing is skipped
                // entirely.
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    return
                }
                try {
                    InAppPurchaseAutoLogger.a(this.billingClientVersion, this.context.getPackageName())
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(throwable, InAppPurchaseAutoLogger::class.java)
                }
            }
            else -> {
                if (CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    return
                }
                try {
                    InAppPurchaseAutoLogger.a(this.billingClientVersion, this.context.getPackageName())
                } catch (throwable: Throwable) {
                    CrashShieldHandler.handleThrowable(throwable, InAppPurchaseAutoLogger::class.java)
                }
            }
        }
    }
}
