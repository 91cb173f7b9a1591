package com.ralnotra.presentation.dealsredemptiondetails.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import kotlin.time.Instant

/**
 * The header over the redemption timer: empty without an expiration time, "time is out" once it has
 * passed, else the time-left header (an expiration equal to now still counts as time left).
 */
internal class DealRedemptionTimeFormatter(
    private val now: Instant,
    private val deal: DealsRedeemedOffer,
    private val remoteStringRepository: RemoteStringRepository,
) {
    fun formatted(): String {
        val redemptionExpirationTime = deal.redemptionExpirationTime ?: return ""
        return if (redemptionExpirationTime < now) {
            remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_TIME_IS_OUT)
        } else {
            remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_TIME_TO_LEFT_HEADER)
        }
    }
}
