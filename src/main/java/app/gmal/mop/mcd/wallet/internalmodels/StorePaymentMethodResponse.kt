package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model class for Store payment Method API
 *
 * @property response StorePaymentMethodResponse.Response
 * @property status Status
 */
@Serializable
data class StorePaymentMethodResponse(
    val response: Response,
    val status: Status
) {
    /**
     * Response model class for Store payment Method API
     *
     * @property pspTransactionId Psp transaction id
     * @property clientTransactionId Transaction id
     * @property transactionDate Transaction date
     * @property pspId Psp id
     * @property pspRefusalReasonCode Refusal reasonCode
     * @property resultCode Result code
     * @property fundingSource funding source for the payment method
     * @property adyen Adyen API response
     * @property mastercard Mastercard response
     */
    @Serializable
    data class Response(
        val pspTransactionId: String,
        val clientTransactionId: String? = null,
        val transactionDate: String,
        val pspId: Int,
        val resultCode: Int,
        val fundingSource: FundingSource? = null,
        val pspRefusalReasonCode: String? = null,
        val adyen: Adyen? = null,
        val mastercard: Mastercard? = null
    ) {
        /**
         * Adyen response data
         */
        @Serializable
        data class Adyen(
            override val identify: Identify? = null,
            override val challenge: Challenge? = null,
            override val redirect: Redirect? = null,
            override val action: Action? = null
        ) : AdyenApiResponseObject {

            /**
             * Information related to action to handle response or 3ds2 fingerprint and challenge
             */
            @Serializable
            data class Action(
                override val authorisationToken: String? = null,
                override val paymentData: String? = null,
                override val paymentMethodType: String? = null,
                override val subtype: String? = null,
                override val type: String,
                override val token: String? = null,
                override val url: String? = null,
                override val method: String? = null,
                override val data: AdyenThreeDsRedirectData? = null
            ) : AdyenApiResponseObject.Action {

                /**
                 * Information related to action to handle response
                 */
                @Serializable
                data class AdyenThreeDsRedirectData(
                    @SerialName("MD")
                    override val md: String? = null,
                    @SerialName("PaReq")
                    override val paReq: String? = null,
                    @SerialName("TermUrl")
                    override val termUrl: String? = null
                ) : AdyenApiResponseObject.Action.AdyenThreeDsRedirectData
            }

            /**
             * Information related to a payment challenge for 3ds2
             */
            @Serializable
            data class Challenge(
                @SerialName("challengeToken") override val token: String,
                override val paymentData: String
            ) : AdyenApiResponseObject.Challenge

            /**
             * Information related to a payment identification for 3ds2 identify
             */
            @Serializable
            data class Identify(
                @SerialName("fingerprintToken") override val token: String,
                override val paymentData: String
            ) : AdyenApiResponseObject.Identify

            /**
             * Information related to a payment redirect
             */
            @Serializable
            data class Redirect(
                override val method: String,
                override val paymentData: String,
                override val paymentMethodType: String,
                override val type: String,
                override val url: String
            ) : AdyenApiResponseObject.Redirect
        }

        /**
         * FundingSource Payment method data
         *
         * @property storedPaymentId Id of the cards stored
         * @property customerPaymentMethodId CustomerPaymentMethodId
         * @property isPreferred Is card is preferred or not
         * @property nickName Card nickname if Any
         * @property oneTimePayment Is one time Payment or not
         * @property paymentMethodDisplayName Card payment methods display name
         * @property paymentMethodVariant Payment method variant
         * @property pspId Stored payment Method's pspId
         * @property schema Name of the card
         * @property card Card information
         * @property account Account information
         * @property updatableFields Updatable fields information
         */
        @Serializable
        data class FundingSource(
            val storedPaymentId: String,
            val customerPaymentMethodId: Int? = null,
            val isPreferred: Boolean,
            val nickName: String? = null,
            val oneTimePayment: Boolean,
            val pspId: Int,
            val paymentMethodVariant: String? = null,
            val paymentMethodDisplayName: String? = null,
            val schema: String,
            val card: GetPaymentMethodsResponse.Response.StoredPayment.Card? = null,
            val account: GetPaymentMethodsResponse.Response.StoredPayment.Account? = null,
            val updatableFields: GetPaymentMethodsResponse.Response.StoredPayment.UpdatableFields
        )

        /**
         * Mastercard response data
         */
        @Serializable
        data class Mastercard(
            val redirectHtml: String,
            val transactionId: String? = null
        )
    }
}
