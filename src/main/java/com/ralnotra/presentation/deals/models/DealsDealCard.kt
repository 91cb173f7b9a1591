/*
 * Builds the display model for one deal card from a repository deal item. It combines translated
 * title and labels, the image URL, a status overlay message, an optional animation and optional
 * stacking data. The raw status is mapped to DealsStatus once, because both the status field and
 * the overlay message come from it. As a DealsFilterable, the card exposes its content tags and
 * status and reports that it never costs points.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.models.Animation
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.utils.animationOverlay
import com.ralnotra.repository.deals.utils.shouldColorizeDeal

data class DealsDealCard(
    override val contentTagReferenceCodes: List<String>,
    override val status: DealsStatus,
    val animationOverlay: Animation?,
    val expirationText: String?,
    val image: String,
    val imageDescription: String,
    val label: DealsLabel?,
    val offerKey: DealsOfferKey,
    val overlayMessage: String?,
    val shouldTintBackground: Boolean = false,
    val stackCount: Int?,
    val stackCountAccessibilityText: String?,
    val title: String
) : TranslationComponent(), DealsFilterable {
  override val costsPoints: Boolean
    get() = false

  /**
   * Null counts as zero, so a stackCount of null or 1 gives false and 3 gives true.
   */
  val isStacked: Boolean
    get() = (stackCount ?: 0) > 1

  companion object {
    fun from(
        deal: DealsListItem.Deal,
        imageUrlBuilder: ImageUrlBuilder,
        remoteStringRepository: RemoteStringRepository,
        deviceInfo: DeviceInfo,
        stackedInstances: Int = 0,
        expirationText: String? = null
    ): DealsDealCard {
      val dealsStatus = DealsStatus.fromDeal(deal.status)

      return with(deal) {
        DealsDealCard(
            contentTagReferenceCodes = contentTags,
            status = dealsStatus,
            title = remoteStringRepository.formatMustacheString(title),
            image = imageUrlBuilder.constructImageUrl(image),
            imageDescription = imageAccessibilityText ?: "",
            overlayMessage = dealsStatus.buildOverlayMessage(remoteStringRepository),
            offerKey = offerKey,
            shouldTintBackground = contentTags.shouldColorizeDeal,
            label =
                if (isAboutToExpire) {
                  // The expiring-soon label is attached only when the deal says it is about to
                  // expire; otherwise label is null.
                  DealsLabel(
                      icon = DealsLabel.Icon.ExpiringSoon,
                      text =
                          remoteStringRepository.translate(
                              PhraseKeys.DEAL_DETAIL_EXPIRE_SOON_BANNER)
                      )
                } else {
                  null
                },
            animationOverlay =
                contentTags.animationOverlay.let {
                  // The animation derived from the content tags is dropped when the device has
                  // reduced motion enabled.
                  if (it != null && !deviceInfo.isReducedMotionEnabled) {
                    it
                  } else {
                    null
                  }
                },
            stackCount = if (stackedInstances > 1) stackedInstances else null,
            stackCountAccessibilityText =
                if (stackedInstances > 1) {
                  // The count and its accessibility text use the same threshold. With
                  // stackedInstances of 0 or 1, both are null. With 3, stackCount is 3 and the
                  // phrase gets count=3.
                  remoteStringRepository.translate(
                      PhraseKeys.DEAL_STACK_COUNT_ACCESSIBILITY, mapOf("count" to stackedInstances))
                } else {
                  null
                },
            expirationText = expirationText)
      }
    }
  }
}
