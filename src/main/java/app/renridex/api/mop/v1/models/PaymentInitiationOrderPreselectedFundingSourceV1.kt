/*
 * Serializable funding-source preselection for a payment initiation order.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * b64ProviderMethodSpecificData defaults to null, so the JSON may omit it.
 */
@Serializable
data class PaymentInitiationOrderPreselectedFundingSourceV1(
    @SerialName("providerID")
    val providerId: String,
    @SerialName("methodID")
    val methodId: String,
    val b64ProviderMethodSpecificData: String? = null,
)
