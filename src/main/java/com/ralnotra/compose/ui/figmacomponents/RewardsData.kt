package com.ralnotra.compose.ui.figmacomponents

import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.core.deals.DealsOfferKey

/**
 * Rewards data class.
 */
public data class RewardsData @Suppress("LongParameterList") constructor(
  public val title: String,
  public val image: String?,
  public val imageContentDescription: String?,
  public val lottieOverlayAnimationVariant: LottieOverlayAnimationVariant? = null,
  public val status: RewardCardStatus,
  public val statusText: String?,
  public val dealLabel: DealLabelData?,
  public val valueText: String,
  public val originalIndex: Int,
  public val isLocked: Boolean,
  public val accessibilityPointsBadgeDescription: String,
  public val offerKey: DealsOfferKey,
)
