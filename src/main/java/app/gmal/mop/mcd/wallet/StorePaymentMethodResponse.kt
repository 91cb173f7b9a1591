/*
 * Models the JSON reply to a request that stores a payment method, decoded by
 * kotlinx.serialization into nested immutable data classes. The outer object pairs a Response
 * payload with a Status. Response holds transaction ids and a result code, plus an optional
 * FundingSource describing the stored card or account and an optional Adyen block. The Adyen
 * block's parts implement AdyenApiResponseObject, so code typed against that interface can read
 * them. Properties with defaults may be missing from the JSON, but a missing non-default property
 * makes decoding fail.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePaymentMethodResponse(
    val response: Response,
    val status: Status
) {
    @Serializable
    data class Response(
        val pspTransactionId: String,
        val clientTransactionId: String? = null,
        val transactionDate: String,
        val pspId: Int,
        val resultCode: Int,
        val fundingSource: FundingSource? = null,
        val pspRefusalReasonCode: String? = null,
        val adyen: Adyen? = null
    ) {
        @Serializable
        data class FundingSource(
            val storedPaymentId: String,
            val customerPaymentMethodId: Int? = null,
            val isPreferred: Boolean,
            val nickName: String? = null,
            val oneTimePayment: Boolean,
            val pspId: Int,
            val paymentMethodVariant: String? = null,
            val schema: String,
            val card: Card? = null,
            val account: Account? = null,
            val updatableFields: UpdatableFields
        ) {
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

            @Serializable
            data class UpdatableFields(
                val isPreferred: String,
                val nickName: String,
                @SerialName("card.expiration")
                val cardExpiration: String? = null,
                @SerialName("card.cvc")
                val cardCvc: String? = null,
                @SerialName("card.holderName")
                val cardHolderName: String? = null
            )
        }

        /**
         * All three parts default to null, so an Adyen object decodes even when the JSON carries
         * none of them.
         */
        @Serializable
        data class Adyen(
                override val identify: Identify? = null,
                override val challenge: Challenge? = null,
                override val redirect: Redirect? = null,
        ) : AdyenApiResponseObject {

            @Serializable
            data class Identify(
                    override val fingerprintToken:String,
                    override val paymentData:String
            ) : AdyenApiResponseObject.Identify

            @Serializable
            data class Challenge(
                    override val challengeToken:String,
                    override val paymentData:String
            ) : AdyenApiResponseObject.Challenge

            @Serializable
            data class Redirect(
                    override val method:String,
                    override val paymentData:String,
                    override val paymentMethodType:String,
                    override val type:String,
                    override val url:String
            ) : AdyenApiResponseObject.Redirect
        }
    }

    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String
    )
}
