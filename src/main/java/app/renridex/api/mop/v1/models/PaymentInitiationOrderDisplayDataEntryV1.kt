/*
 * Pairs optional additional display data with string-keyed localizations; omitted fields decode as
 * null or an empty map.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class PaymentInitiationOrderDisplayDataEntryV1(
    val additionalData: PaymentInitiationOrderDisplayAdditionalDataV1? = null,
    val localizations: Map<String, PaymentInitiationOrderLocalizationV1> = emptyMap(),
)
