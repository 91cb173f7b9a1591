/*
 * A serializable container of six payment parts, each optional with a null default, so any subset
 * may be present.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization accepts input that lacks any of
 * these fields and leaves each missing one null.
 */
@Serializable
data class PaymentDataV1(
    val preselectedFundingSource: PreselectedFundingSourceV1? = null,
    val channelPaymentInitiationData: ChannelPaymentInitiationDataV1? = null,
    val channelPaymentContinuationData: ChannelPaymentContinuationDataV1? = null,
    val channelPaymentResult: PaymentResultV1? = null,
    val channelReversalConfirmation: ReversalConfirmationV1? = null,
    val restaurantPaymentResult: PaymentResultV1? = null
)
