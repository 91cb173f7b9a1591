/*
 * Builds the order wall's feature banner model. The companion factory uses isLoyaltyAllowed to
 * choose the headline and subtext phrase keys and the image, translates each key through the given
 * RemoteStringRepository, and always targets the Deals route with default params.
 */
package com.ralnotra.presentation.orderwall.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance

public data class FeatureBanner(
  public val headline: String,
  public val subText: String?,
  public val showMyMLogo: Boolean = true,
  public val myMAccessibilityString: String?,
  public val image: ImageType,
  public val positionBottom: Boolean,
  public val clickThoughRoute: RouteInstance<*>
) {

  public companion object {
    public fun from(
      isLoyaltyAllowed: Boolean,
      remoteStringRepository: RemoteStringRepository,
      positionBottom: Boolean
    ): FeatureBanner {

      // Example: with isLoyaltyAllowed false, the banner gets the NON_LOYALTY headline and subtext
      // keys and ImageType.NonLoyalty.
      val headline = when (isLoyaltyAllowed) {
        true -> PhraseKeys.ORDERWALL_FEATURE_BANNER_LOYALTY_HEADLINE
        false -> PhraseKeys.ORDERWALL_FEATURE_BANNER_NON_LOYALTY_HEADLINE
      }

      val subText = when (isLoyaltyAllowed) {
        true -> PhraseKeys.ORDERWALL_FEATURE_BANNER_LOYALTY_SUBTEXT
        false -> PhraseKeys.ORDERWALL_FEATURE_BANNER_NON_LOYALTY_SUBTEXT
      }

      val imageType = when (isLoyaltyAllowed) {
        true -> ImageType.Loyalty
        false -> ImageType.NonLoyalty
      }

      // showMyMLogo is not passed here, so banners built by this factory keep the default true.
      // The logo's accessibility label uses the same key in both loyalty cases.
      return FeatureBanner(
        headline = remoteStringRepository.translate(headline),
        subText = remoteStringRepository.translate(subText),
        myMAccessibilityString = remoteStringRepository.translate(
          PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL
        ),
        image = imageType,
        positionBottom = positionBottom,
        clickThoughRoute = RouteInstance.from(
          Route.Deals,
          Route.Deals.Params()
        )
      )
    }
  }
}
