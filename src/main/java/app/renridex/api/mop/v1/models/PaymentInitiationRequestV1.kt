package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for initiating a payment.
 */
@Serializable
data class PaymentInitiationRequestV1(

    val paymentSdkVersion: String,

    /** Payment service provider ID */
    @SerialName("providerID")
    val providerId: String,

    /** Payment method ID */
    @SerialName("methodID")
    val methodId: String,

    val paymentMethodInfo: PaymentMethodInfo,

    /** Fraud detection provider configuration */
    val fraudProviderInfo: FraudProviderInfo? = null,
) {

    /**
     * Only useNewFsp is required here; the UID may be null even when the whole block is sent.
     */
    @Serializable
    data class FraudProviderInfo(
        /** Whether to use the new FSP */
        val useNewFsp: Boolean,

        /** Aldabex mobile UID */
        val aldabexMobileUid: String? = null,
    )

    /**
     * Only type is required; storedPaymentId and details may each be null.
     */
    @Serializable
    data class PaymentMethodInfo(
        /** Payment method type */
        val type: String,

        /** ID of a stored payment method */
        val storedPaymentId: String? = null,

        /** Payment method details */
        val details: PaymentMethodDetails? = null,
    )

    /**
     * Both fields have no default, so decoding fails if either key is missing.
     */
    @Serializable
    data class PaymentMethodDetails(
        /** Return URL */
        val returnUrl: String,

        /** 3DS2 SDK version string */
        val threeDS2SdkVersion: String,
    )
}
