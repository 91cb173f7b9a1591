/*
 * Serializable localization entry that carries a name string and an image string, both required.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderLocalizationV1(
    val name: String,
    val image: String,
)
