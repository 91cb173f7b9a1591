/*
 * Banner artwork choice: FeatureBanner.from picks Loyalty when isLoyaltyAllowed is true, otherwise
 * NonLoyalty.
 */
package com.ralnotra.presentation.orderwall.models

public enum class ImageType {
  Loyalty,
  NonLoyalty
}
