/*
 * Serializable holder for optional display details; omitted details decode as null.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class PaymentInitiationOrderDisplayAdditionalDataV1(
    val details: PaymentInitiationOrderDisplayDetailsV1? = null,
)
