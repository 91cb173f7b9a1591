/*
 * Serializable display details whose optional familyGroup decodes to null when absent.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderDisplayDetailsV1(
    val familyGroup: String? = null
)
