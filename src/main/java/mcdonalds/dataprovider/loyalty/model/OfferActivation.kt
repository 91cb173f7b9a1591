/*
 * Records an optional activation code with its activation and expiry times as LocalDateTime values
 * without a time zone.
 */
package mcdonalds.dataprovider.loyalty.model

import org.threeten.bp.LocalDateTime

data class OfferActivation(val code: String?,
                           val activationTime: LocalDateTime,
                           val expireTime: LocalDateTime)
