/*
 * Builds the view Intents that open the in-app payment-method and tax-identification-number
 * screens, putting the build type name into every URI path, and holds the extra keys and
 * result-status decoding shared with those screens. The build type is looked up once, when the
 * companion is first used, so Koin must already be started by then. The payment-method and tax
 * Intents are then built from it and handed out by getters, while SELECT_PAYMENT builds a new one
 * on each call.
 */
package mcdonalds.dataprovider.intent

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException

import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException

import timber.log.Timber

class McdInternalIntent {

    companion object {

        // Resolved from the root Koin scope; lookup failures are logged and rethrown as DI exceptions.
        val buildType: String = (
            try {
                GlobalContext.get().scopeRegistry.rootScope
                    .get<ApplicationBuildConfig>(ApplicationBuildConfig::class, null, null)
            } catch (e: NoDefinitionFoundException) {
                Timber.e(e, "Dependency not found for ${ApplicationBuildConfig::class.java}. Message: ${e.message}")
                // Missing-definition errors are caught before the general Exception branch so they
                // surface as DependencyNotFoundException rather than as the generic retrieval
                // error.
                throw DependencyNotFoundException("Dependency not found for ${ApplicationBuildConfig::class.java}", e)
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error while getting dependency ${ApplicationBuildConfig::class.java}. Message: ${e.message}")
                throw DependencyRetrievalException("Unexpected error while getting dependency ${ApplicationBuildConfig::class.java}", e)
            }
            ).getBuildTypeName()

        private val paymentMethodIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("mcdinternal://app.mcdonalds.payment/$buildType/payment/method?isCheckoutFlow=false"))

        /**
         * Builds a new Intent on each call, so the large-order flag set here stays with that one
         * Intent; selectMode and isCheckoutFlow mark it as the checkout selection variant.
         */
        fun SELECT_PAYMENT(isLargeOrder: Boolean) = Intent(Intent.ACTION_VIEW, Uri.parse("mcdinternal://app.mcdonalds.payment/$buildType/payment/method?selectMode=true&isCheckoutFlow=true"))
            .apply {
                putExtra(BUNDLE_IS_LARGE_ORDER, isLargeOrder)
            }


        private val taxIdentificationNumberIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("mcdinternal://app.mcdonalds.tin/$buildType/tin"))

        private val selectTaxIdentificationNumberIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("mcdinternal://app.mcdonalds.tin/$buildType/tin?selectMode=true"))

        const val BUNDLE_ADYEN_PAYMENT_JSON = "adyenPaymentJson"
        const val BUNDLE_ADYEN_PAYMENT_PHONE_NUMBER = "phoneNumber"
        const val BUNDLE_ADYEN_PAYMENT_BLIK_NUMBER = "blikNumber"
        const val BUNDLE_IS_LARGE_ORDER = "bundle_is_large_order"
        const val BUNDLE_RESULT_STATUS = "bundle_result_status"
        const val BUNDLE_ADDITIONAL_DATA = "bundle_additional_data"
        const val PARAM_CHANNEL_NAME = "channelName"
        const val PARAM_RESERVED_OFFER = "reservedOffer"
        const val PARAM_TO_BAG = "toBag"

        enum class BundleResultStatus { SUCCESS, ADDITIONAL_DATA, CANCELLED }

        /**
         * Reads the stored Int as a position in BundleResultStatus, so 2 gives CANCELLED. A
         * missing key reads as 0 and so as SUCCESS, and any value outside 0..2 throws.
         */
        fun Bundle.getResultStatus(): BundleResultStatus =
            BundleResultStatus.entries[getInt(BUNDLE_RESULT_STATUS)]

        /**
         * Returns the same stored instance on every read.
         */
        val PAYMENT_METHOD get() = paymentMethodIntent

        val TAX_IDENTIFICATION_NUMBER get() = taxIdentificationNumberIntent

        val SELECT_TAX_IDENTIFICATION_NUMBER get() = selectTaxIdentificationNumberIntent
    }
}
