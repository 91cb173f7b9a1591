/*
 * Serializable payload answering a redeemed-offers request through the plugin response interface,
 * carrying a success flag and one nested record per redeemed offer; each record is built from the
 * repository's offer model by the companion's from mapper.
 */
package com.ralnotra.presentation.smartwebview.plugins.offers.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import com.ralnotra.repository.deals.models.DealsRedeemedOfferForOfferPlugin
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class OffersGetRedeemedOffersResponse(
  val success: Boolean,
  val redeemedOffers: List<RedeemedOffer>,
) : PluginResponseData {
  @Serializable
  data class RedeemedOffer(
    val offerId: String,
    val offerInstanceId: String,
    val title: String,
    val burnt: Boolean,
    val startDate: Instant?,
    val endDate: Instant?,
    val redemptionDate: Instant?,
    val burnDate: Instant?,
  ) {
    companion object {
      /**
       * The offer id is turned into a String, while a missing instance id or title becomes an
       * empty string; the dates stay nullable.
       */
      internal fun from(data: DealsRedeemedOfferForOfferPlugin): RedeemedOffer {
        return RedeemedOffer(
          offerId = data.offerKey.offerId.toString(),
          offerInstanceId = data.offerKey.offerInstanceUniqueId ?: "",
          title = data.title ?: "",
          startDate = data.startDate,
          endDate = data.endDate,
          redemptionDate = data.redemptionDate,
          burnt = data.burnt,
          burnDate = data.burnDate,
        )
      }
    }
  }
}
