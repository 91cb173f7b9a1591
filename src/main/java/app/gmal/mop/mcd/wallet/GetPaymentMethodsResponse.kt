/*
 * Models the JSON body returned when fetching a user's wallet payment options, decoded by
 * kotlinx.serialization into a tree of immutable data classes. The top level pairs a Response
 * payload with a Status. The payload lists payment providers, the user's stored payments and
 * optional preferred methods. Under default Json settings, properties without defaults must appear
 * in the input or decoding fails, while those with defaults may be absent.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentMethodsResponse(
    val response: Response,
    val status: Status
) {

    @Serializable
    data class Response(
        val paymentProviders: List<PaymentProvider>,
        val storedPayments: List<StoredPayment>,
        val preferredPaymentMethods: PreferredPaymentMethods?
    ) {

        /**
         * Both fields fall back to null when their keys are missing. The code itself links neither
         * value to any StoredPayment.
         */
        @Serializable
        data class PreferredPaymentMethods(
            val mop: String? = null,
            val linkedPayment: String? = null
        )

        /**
         * The name is decoded through PaymentProviderSerializer instead of the generated
         * serializer. pspId is a String here but an Int in StoredPayment, so matching the two
         * needs a conversion.
         */
        @Serializable
        data class PaymentProvider(
            @Serializable(with = PaymentProviderSerializer::class) val name: PaymentProviderType,
            val pspId: String,
            val component: List<Component>? = null,
            val masterCard: MasterCardProvider? = null,
            val configs: Configs,
            val merchantName: String? = null,
            val webView: String? = null
        ) {

            @Serializable
            data class MasterCardProvider(
                val paymentTypes: PaymentTypes
            ) {

                @Serializable
                data class PaymentTypes(
                    val card: Card
                ) {

                    @Serializable
                    data class Card(
                        val cardTypes: List<CardTypes>? = null
                    ) {

                        @Serializable
                        data class CardTypes(
                            val cardType: String? = null,
                            val schemeTokenTypes: String? = null
                        )
                    }
                }
            }

            /**
             * Both publicKey and clientKey are required, so a component without them fails the
             * whole decode.
             */
            @Serializable
            data class Component(
                val uiPaymentMethods: List<UiPaymentMethod>,
                val publicKey: String,
                val clientKey: String,
                val environment: String? = null
            ) {

                /**
                 * Defaulting brands and details to an empty list only covers missing keys. An
                 * explicit JSON null still yields null, so readers must handle both cases.
                 */
                @Serializable
                data class UiPaymentMethod(
                    val name: String,
                    @Serializable(with = PaymentMethodTypeSerializer::class) val type: PaymentMethodType,
                    val supportsRecurring: Boolean = false,
                    val brands: List<String>? = emptyList(),
                    val details: List<Detail>? = emptyList()
                ) {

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

            @Serializable
            data class Configs(
                val requireCvcAtSale: Boolean? = null,
                val limits: Limits? = null
            ) {

                /**
                 * Only the cards limit is required; klarnaPayNow stays null when absent.
                 */
                @Serializable
                data class Limits(
                    val cards: Limit,
                    val klarnaPayNow: Limit? = null
                ) {

                    /**
                     * The class holds both counts but enforces no relation between stored and
                     * maxAllowed.
                     */
                    @Serializable
                    data class Limit(
                        val stored: Int,
                        val maxAllowed: Int
                    )
                }
            }
        }

        @Serializable
        data class StoredPayment(
            val storedPaymentId: String,
            val isPreferred: Boolean,
            val nickName: String,
            val oneTimePayment: Boolean,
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
             * The expiration is kept as the raw string, and isExpired comes from the payload
             * rather than being computed here.
             */
            @Serializable
            data class Card(
                val lastFour: String,
                val expiration: String,
                val holderName: String,
                val isExpired: Boolean,
                val fundingSource: String? = null
            )

            @Serializable
            data class Account(
                val accountId: String
            )

            /**
             * SerialName maps dotted keys such as "card.expiration" to flat properties. The dot is
             * part of the key name, not a nested path. isPreferred is a String here, unlike the
             * Boolean in StoredPayment.
             */
            @Serializable
            data class UpdatableFields(
                val isPreferred: String,
                val nickName: String,
                @SerialName("card.expiration") val cardExpiration: String? = null,
                @SerialName("card.cvc") val cardCvc: String? = null,
                @SerialName("card.holderName") val cardHolderName: String? = null
            )
        }
    }

    /**
     * All three fields are required, so a status object missing any of them fails decoding of the
     * whole response.
     */
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String
    )
}
