/*
 * Declares the kotlinx.serialization model for a payment-methods response: a Response body plus a
 * Status. The body carries one configuration block per payment provider, the user's stored
 * payments and optional preferred-method maps. Each nested class decodes the JSON object found
 * under the property that uses it. Properties with default values may be missing from the payload,
 * while those without one are not filled in when their key is absent. UiPaymentMethod reads its
 * PaymentMethodType through PaymentMethodTypeSerializer.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.Serializable
import app.gmal.mop.mcd.wallet.serializers.PaymentProviderSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.serializers.PaymentMethodTypeSerializer

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {
    /**
     * Both lists are required but may be empty; preferredPaymentMethods is nullable yet has no
     * default, so, unlike the optional provider blocks, it is not filled in when its key is
     * missing.
     */
    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val storedPayments: List<StoredPayment>,
        val preferredPaymentMethods: PreferredPaymentMethods?
    ) {
        /**
         * Only name and pspId are required; every provider-specific block (component, masterCard,
         * cyberSource, ralvoLix and so on) defaults to null, so a provider carries just the blocks
         * present in its JSON.
         */
        @Serializable
        data class PaymentProvider(
            val name: PaymentProviderType,
            val pspId: String,
            val component: List<Component>? = null,
            val configs: Configs? = null,
            val masterCard: MasterCardProvider? = null,
            val merchantName: String? = null,
            val cyberSource: CyberSourceProvider? = null,
            val webView: String? = null,
            val ralvoLix: RalvoLixProvider? = null
        ) {
            /**
             * allowedPaymentMethods is required, so a ralvoLix block without it fails to decode.
             */
            @Serializable
            data class RalvoLixProvider(
                val allowedPaymentMethods: List<PaymentMethodItem>,
            ) {

                /**
                 * name and type stay raw strings here, unlike the PaymentMethodType fields
                 * elsewhere, so any value decodes.
                 */
                @Serializable
                data class PaymentMethodItem(
                    val name: String,
                    val type: String,
                )

            }

            /**
             * publicKey and clientKey must both be present; environment may be missing and then
             * stays null.
             */
            @Serializable
            data class Component(
                val uiPaymentMethods: List<UiPaymentMethod>,
                val publicKey: String,
                val clientKey: String,
                val environment: String? = null,
            ) {
                /**
                 * brands and details default to an empty list but are nullable, so a missing key
                 * gives an empty list while an explicit null gives null; callers must handle both.
                 */
                @Serializable
                data class UiPaymentMethod(
                    val name: String,
                    @Serializable(with = PaymentMethodTypeSerializer::class)
                    val type: PaymentMethodType,
                    val supportsRecurring: Boolean = false,
                    val brands: List<String>? = listOf(),
                    val details: List<Detail>? = listOf(),
                ) {
                    /**
                     * items stays null when absent, and optional is false unless the payload sets
                     * it.
                     */
                    @Serializable
                    data class Detail(
                        val key: String,
                        val type: String,
                        val items: List<Item>? = null,
                        val optional: Boolean = false
                    ) {
                        @Serializable
                        data class Item(
                            val id: String,
                            val name: String
                        )
                    }
                
}
            
}
        
            /**
             * requireCvcAtSale has three states (true, false, or null when missing or null),
             * whereas enableStoreCardConsent turns a missing key into false.
             */
            @Serializable
            data class Configs(
                val requireCvcAtSale: Boolean? = null,
                val limits: Limits? = null,
                val enableStoreCardConsent: Boolean = false
            ) {
                /**
                 * cards is required; klarnaPayNow may be missing.
                 */
                @Serializable
                data class Limits(
                    val cards: Limit,
                    val klarnaPayNow: Limit? = null,
                ) {
                    /**
                     * Both counts are required Ints, so a missing or fractional value such as 2.5
                     * fails decoding.
                     */
                    @Serializable
                    data class Limit(
                        val stored: Int,
                        val maxAllowed: Int,
                    )
                }
            
}
        
            @Serializable
            data class MasterCardProvider(
                val paymentTypes: PaymentTypes
            ) {
                /**
                 * card and googlePay are required, so a masterCard block lacking either fails to
                 * decode, while applePay and ottu default to null.
                 */
                @Serializable
                data class PaymentTypes(
                    val card: Card,
                    val googlePay: GooglePay,
                    val applePay: ApplePay? = null,
                    val ottu: Ottu? = null
                ) {
                    @Serializable
                    data class ApplePay(
                        val applePayEnabled: Boolean,
                        val brands: List<String>? = null,

                        val merchantCapabilities: List<String>? = null)

                
          /**
           * The SerialName annotations repeat the property names, so the JSON keys are exactly
           * cardTypes, cardType and schemeTokenTypes.
           */
          @Serializable
          data class Card(
            @SerialName("cardTypes")
            val cardTypes: List<CardTypes>? = null
          ) {
            @Serializable
            data class CardTypes(
              @SerialName("cardType")
              val cardType: String? = null,
              @SerialName("schemeTokenTypes")
              val schemeTokenTypes: String? = null,
            )
          }
        
                    /**
                     * googlePayEnabled is required; brands and allowedMethods stay null when
                     * missing, unlike UiPaymentMethod.brands, which becomes an empty list.
                     */
                    @Serializable
                    data class GooglePay(
                        val googlePayEnabled: Boolean,
                        val brands: List<String>? = null,
                        val allowedMethods: List<String>? = null
                    )
                
                    /**
                     * providers is required, and every OttuProvider inside it needs type, logoUrl
                     * and displayName.
                     */
                    @Serializable
                    data class Ottu(
                        val providers: List<OttuProvider>,
                        // Optional in the payload; absent means no timeout value was sent
                        val screenTimeoutInSeconds: Int = 0,
                    ) {
                        @Serializable
                        data class OttuProvider(
                            val type: String,
                            val logoUrl: String,
                            val displayName: String
                        )
                    }
                
}
            
}

            /**
             * A plain class, not a data class, so equality is by reference and there is no
             * generated copy or toString; the same holds for Details and Detail. None of the six
             * categories has a default.
             */
            @Serializable
            class PaymentTypes(
                val credit: Details?,
                val debit: Details?,
                val purchaseCard: Details?,
                val mmsCredit: Details?,
                val mmsDebit: Details?,
                val prepaidGiftCard: Details?
            ) {
                @Serializable
                class Details(
                    val details: List<Detail>?
                ) {
                    /**
                     * All six fields are required, including type, which uses PaymentMethodType's
                     * own serializer because no with= is given here.
                     */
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

            /**
             * integrations is nullable without a default, so null is accepted but the key is not
             * filled in when missing.
             */
            @Serializable
            data class CyberSourceProvider(
                val integrations: List<Integration>?
            ) {
                /**
                 * Every field is required, so one incomplete integration fails decoding of the
                 * whole response.
                 */
                @Serializable
                data class Integration(
                    val id: String,
                    val supportsRecurring: Boolean,
                    val name: String,
                    val type: PaymentMethodType
                )
            }
        
}
    
        enum class ComponentName {
            ADYEN_CC, RALVOLIX_CHINAUNIONPAY, RALVOLIX_WECHAT, MASTERPASS_COMPONENT, FAKE_COMPONENT_FOR_UNITTEST
        }

        /**
         * Each map goes from a provider-specific key to the preferred PaymentMethodType. Enum keys
         * are matched by constant name, for example a cyberSource key "PurchaseTotals" becomes
         * TxnType.PurchaseTotals, while ralvoLix keys stay raw strings. All three maps are
         * required.
         */
        @Serializable
        class PreferredPaymentMethods(
            val cyberSource: Map<TxnType, PaymentMethodType>,
            val masterCard: Map<PaymentTypeType, PaymentMethodType>,
            val ralvoLix: Map<String, PaymentMethodType>
        ) {
            enum class TxnType {
                PurchaseTotals, Reversal;
            }

            /**
             * Only the names Credit, Debit, SVC and Gift decode as masterCard map keys, matched
             * case by case.
             */
            enum class PaymentTypeType {
                Credit, Debit, SVC, Gift;
            }
        }

        /**
         * As a data class its equals compares configs and ralvoLix, but those are plain classes, so
         * two separately decoded providers are unequal unless they share those instances.
         */
        @Serializable
        data class StoredPayment(
            val storedPaymentId: String,
            val isPreferred: Boolean,
            val nickName: String? = null,
            val oneTimePayment: Boolean,
            @SerialName("pspId")
            val pspId: Int,
            val paymentMethodVariant: String? = null,
            val paymentMethodDisplayName: String? = null,
            val schema: String? = null,
            val card: Card? = null,
            val account: Account? = null,
            val updatableFields: UpdatableFields? = null,
            val status: StoredPaymentStatus? = null
        ) {
      /**
       * Holds only accountId; the top-level Account, with accountNumber, is a separate class with
       * different keys.
       */
      @Serializable
      data class Account(
          val accountId: String
      )
    
            /**
             * isExpired is the only required field, so a stored card missing it fails to decode
             * while every display field may be absent.
             */
            @Serializable
            data class Card(
                val lastFour: String? = null,
                val expiration: String? = null,
                val holderName: String? = null,
                val isExpired: Boolean,
                val fundingSource: String? = null
            )
        
            /**
             * The dotted names such as "card.cvc" are literal keys of this object, not a path into
             * a nested card object. isPreferred and nickName are Strings here although
             * StoredPayment.isPreferred is a Boolean.
             */
            @Serializable
            data class UpdatableFields(
                val isPreferred: String,
                val nickName: String,
                @SerialName(value = "card.expiration")
                val cardExpiration: String? = null,
                @SerialName(value = "card.cvc")
                val cardCvc: String? = null,
                @SerialName(value = "card.holderName")
                val cardHolderName: String? = null
            )
        
}

    
}

    /**
     * Shares its name with Response.StoredPayment; references inside Response resolve to that
     * nested class. identifiedFor accepts null but has no default, while style falls back to null.
     */
    @Serializable
    data class StoredPayment(
        val identifiedFor: String?,
        val storedPaymentId: String,
        val style: String ? = null
    )
    @Serializable
    data class Card(
        val maskedCardNumber: String? = null,
    )

    /**
     * All three fields are required.
     */
    @Serializable
    data class Account(
        val accountNumber: String,
        val extendedBankCode: String,
        val countryCode: String
    )

    /**
     * Has no properties, so it encodes as an empty JSON object.
     */
    @Serializable
    class UpdatableFields
}
