package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable

@Serializable
class GetPaymentMethodsResponse (
    val response: Response,
    val status: Status
) {
    @Serializable
    class Response(
        val paymentProviders: List<PaymentProvider>,
        val paymentMethods: List<PaymentMethodType>,
        val preferredPaymentMethods: PreferredPaymentMethods
    ) {
        @Serializable
        class PreferredPaymentMethods(
            val cyberSource: Map<TxnType, PaymentMethodType>,
            val masterCard: Map<PaymentTypeType, PaymentMethodType>,
            val ralvoLix: Map<String, PaymentMethodType>
        ) {
            /**
             * Enum map keys are read from the JSON object key by constant name, so renaming a
             * constant changes the key the payload must carry, and an unmatched key fails
             * decoding.
             */
            enum class TxnType {
                PurchaseTotals, Reversal;
            }

            enum class PaymentTypeType {
                Credit, Debit, SVC, Gift;
            }
        }

        /**
         * As a data class its equals compares configs and ralvoLix, but those are plain classes, so
         * two separately decoded providers are unequal unless they share those instances.
         */
        @Serializable
        data class PaymentProvider(
            val providerType: PaymentProviderType,
            val name: String,
            val methods: List<PaymentMethodType>,
            val configs: Configs,
            val masterCardProvider: MasterCardProvider,
            val ralvoLix: RalvoLixProvider
        ) {
            /**
             * No property has a default, so under the default Json settings every key must appear
             * in the payload; the nullable ones only accept an explicit null.
             */
            @Serializable
            class Configs(
                val payPalClientId: String?,
                val applePayMerchant: String,
                val cardScanFeedbackUri: String?,
                val cardScanEndURL: String?,
                val masterCardSecureCodeReturnURL: String?,
                val currentMonetaryConversionRatesPublicKey: String?,
                val jiggyKey: String?,
                val securog: String?,
                val cyberSourceIsMobile: Boolean,
                val cyberSourceHost: String?,
                val dynamicShortcuts: Boolean,
                val deepLinking: Boolean,
                val cacheFirst: Boolean
            )

            @Serializable
            data class MasterCardProvider(
                val paymentTypes: PaymentTypes
            )

            @Serializable
            class PaymentTypes(
                val credit: Details?,
                val debit: Details?,
                val purchaseCard: Details?,
                val mmsCredit: Details?,
                val mmsDebit: Details?,
                val prepaidGiftCard: Details?
            ) {
                /**
                 * A present Details may still carry a null list, so callers must check both
                 * levels.
                 */
                @Serializable
                class Details(
                    val details: List<Detail>?
                ) {
                    @Serializable
                    class Detail(
                        val displayName: String,
                        val enabled: Boolean,
                        val minValue: Int,
                        val maxValue: Int,
                        val regKey: String,
                        val type: PaymentMethodType
                    )
                }
            }

            @Serializable
            class RalvoLixProvider(
                val mallID: String
            )

            @Serializable
            data class CyberSourceProvider(
                val integrations: List<Integration>?
            ) {
                @Serializable
                data class Integration(
                    val id: String,
                    val supportsRecurring: Boolean,
                    val name: String,
                    val type: PaymentMethodType
                )
            }
        }

    }
}
