/*
 * Turns an advertisement bonus banner from the repository layer into a display model for the deals
 * screen. The companion factory formats the title as a mustache string and builds a full image URL
 * from the image name. It also asks the deals repository whether the good-thru text should be
 * hidden for the banner's content tags.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.repository.advertisement.models.AdvertisementBonusBanner
import com.ralnotra.repository.deals.DealsRepository

data class DealsBonusBanner(
  val title: String,
  val image: String,
  val imageDescription: String,
  val goodThru: String?,
  val id: Int,
  internal val clickThroughRoute: RouteInstance<*>?,
  internal val channelCode: String?
) {
  companion object {
    fun from(
      bonusBanner: AdvertisementBonusBanner,
      imageUrlBuilder: ImageUrlBuilder,
      remoteStringRepository: RemoteStringRepository,
      dealsRepository: DealsRepository
    ): DealsBonusBanner =
      DealsBonusBanner(
        title = remoteStringRepository.formatMustacheString(bonusBanner.title),
        image = imageUrlBuilder.constructImageUrl(bonusBanner.imageName),
        imageDescription = bonusBanner.imageDescription,
        clickThroughRoute = bonusBanner.clickThroughRoute,
        goodThru =
          if (!dealsRepository.shouldHideGoodThruTextOnNormalDeal(bonusBanner.contentTagReferenceCodes)) {
            // The expiry phrase is translated with the date placed under the "date" key only when
            // the banner has a goodThru value. A null goodThru gives null even when hiding is not
            // requested.
            bonusBanner.goodThru?.let {
              remoteStringRepository.translate(
                PhraseKeys.DEAL_BONUS_BANNER_EXPIRE_DATE,
                mapOf("date" to it)
              )
            }
          } else {
            null
          },
        id = bonusBanner.id,
        channelCode = bonusBanner.channelCode
      )
  }
}
