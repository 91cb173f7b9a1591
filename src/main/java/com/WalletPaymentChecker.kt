/*
 * Performs one of two wallet operations, chosen by mode. Mode 0 decides from a store id and the
 * repository's payment providers whether to return true or false. Other modes look up stored
 * payment methods for a selection and log each corrupt one to crashlytics. They then return the
 * full list, corrupt entries included.
 */
package com

import app.gmal.mop.mcd.wallet.WalletImplementation
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.repository.WalletRepository

class WalletPaymentChecker(
    private val wallet: WalletImplementation,
    private val mode: Int
) {
    suspend operator fun invoke(repository: WalletRepository, value: Any): Any {
        return when (mode) {
            0 -> {
                // A value that is not a String throws ClassCastException.
                val storeId = value as String

                val o2oPsps = setOf(
                    PaymentProviderType.RalvoLix,
                    PaymentProviderType.CyberSource,
                    PaymentProviderType.Midtrans,
                    PaymentProviderType.Kcp
                )

                // Holds the providers found both in the repository and in the four listed types.
                val pspsWithoutO2oPsps = repository.getPsps().intersect(o2oPsps)

                // Cases are checked in order. No overlap gives true. A provider count other than 1
                // gives true. Otherwise a storeId differing from deliveryChannelName gives false,
                // else the result is whether on-site payments exist. Example: providers {Kcp} with
                // a matching storeId returns onSitePaymentList().isNotEmpty().
                when {
                    pspsWithoutO2oPsps.isEmpty() -> true
                    repository.getPsps().size != 1 -> true
                    storeId != wallet.remoteConfig.deliveryChannelName -> false
                    else -> repository.onSitePaymentList().isNotEmpty()
                }
            }
            else -> {
                val selectedPaymentMethod = value as SelectedPaymentMethod

                val storedPaymentMethods = repository.findStoredPaymentMethods(
                    selectedPaymentMethod.getStoredPaymentMethod()
                )

                // Corrupt methods are only logged, with storedPaymentId passed alongside the
                // exception. None are removed.
                storedPaymentMethods.filter { it.isCorrupt() }.forEach { storedPaymentMethod ->
                    wallet.crashlytics.logException(
                        IllegalStateException("corrupt_stored_payment_method"),
                        storedPaymentMethod.storedPaymentId
                    )
                }

                // Returns every method found, including corrupt ones.
                storedPaymentMethods
            }
        }
    }
}
