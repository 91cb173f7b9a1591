/*
 * A serializable data holder that groups four optional nested payment objects for one payment
 * initiation order, each of its own model type.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any or all of the four keys are
 * missing from the input.
 */
@Serializable
data class PaymentInitiationOrderPaymentDataV1(
    val preselectedFundingSource: PaymentInitiationOrderPreselectedFundingSourceV1? = null,
    val channelPaymentInitiationData: PaymentInitiationOrderChannelPaymentInitiationDataV1? = null,
    val channelPaymentInitiationConfirmation: PaymentInitiationOrderChannelPaymentInitiationConfirmationV1? = null,
    val channelPaymentResult: PaymentInitiationOrderChannelPaymentResultV1? = null,
)
