package mcdonalds.dataprovider.loyalty.model

import com.TimeValue

/**
 * Only code may be null, and both time bounds are always present.
 */
data class OfferActivation(val code: String?,
                           val activationTime: TimeValue,
                           val expireTime: TimeValue)
