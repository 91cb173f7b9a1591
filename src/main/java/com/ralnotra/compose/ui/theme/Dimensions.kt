/*
 * Turns design token values into Compose sp and dp units on one shared object, so layouts read
 * their sizes from a single place. Text sizes and stroke widths are literal numbers, while
 * corners, spacings, image and icon sizes, top nav paddings and the minimum touch area copy each
 * token's value as dp. Every property is computed once, when the object is first accessed.
 */
package com.ralnotra.compose.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.IconSize
import com.telnevel.figma.tokens.android.tokens.ImageSize
import com.telnevel.figma.tokens.android.tokens.Landscape
import com.telnevel.figma.tokens.android.tokens.Portrait
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Standard app-wide dimensions
 *
 * Use this instead of creating new dimensions to keep all layout measurements consistent
 */
object Dimensions {
    // TEXTS
    val textBody12 = 12.sp
    val textBody14 = 14.sp
    val textBody18 = 18.sp

    // STROKES
    val strokeWidth = 1.dp
    /**
     * Declared as 2.dp, so it measures 2 density-independent pixels, which at density 2.0 is 4
     * physical pixels.
     */
    val strokeWidth2px = 2.dp
    val strokeWidth4px = 4.dp

    // CORNERS
    val cornerRadiusXSmall = CornerRadius.xs.value.dp
    /**
     * Each corner radius reads the token's value and reinterprets that number as dp, so a token
     * value of 8 becomes 8.dp.
     */
    val cornerRadiusSmall = CornerRadius.s.value.dp
    val cornerRadiusMedium = CornerRadius.m.value.dp
    val cornerRadiusLarge = CornerRadius.l.value.dp
    val cornerRadiusXLarge = CornerRadius.xl.value.dp
    val cornerRadiusXXLarge = CornerRadius.xxl.value.dp
    val cornerRadiusXXXLarge = CornerRadius.xxxl.value.dp
    val cornerRadiusInfinity = CornerRadius.infinity.value.dp

    // SPACINGS
    val paddingXXSmall = SpatialSystem.xxsmall.value.dp
    val paddingXSmall = SpatialSystem.xsmall.value.dp
    val paddingSmall = SpatialSystem.small.value.dp
    val paddingMedium = SpatialSystem.medium.value.dp
    val paddingLarge = SpatialSystem.large.value.dp
    val paddingXLarge = SpatialSystem.xlarge.value.dp
    val paddingXXLarge = SpatialSystem.xxlarge.value.dp
    val paddingXXXLarge = SpatialSystem.xxxlarge.value.dp

    // IMAGE SIZE
    val imageSizeXXSmall = ImageSize.xxs.value.dp
    val imageSizeXSmall = ImageSize.xs.value.dp
    val imageSizeSmall = ImageSize.s.value.dp
    val imageSizeMedium = ImageSize.m.value.dp
    val imageSizeLarge = ImageSize.l.value.dp
    val imageSizeXLarge = ImageSize.xl.value.dp

    // ICON SIZES
    val iconSizeXXSmall = IconSize.xxs.value.dp
    val iconSizeXSmall = IconSize.xs.value.dp
    val iconSizeSmall = IconSize.s.value.dp
    val iconSizeMedium = IconSize.m.value.dp
    val iconSizeLarge = IconSize.l.value.dp

    // TOP NAV BAR
    val paddingLandscapeTopNavHeaderLarge = Landscape.topNavBarHeaderLarge.value.dp
    /**
     * Reads the Portrait token set's header value, separate from the Landscape one above, so the
     * two orientations can differ.
     */
    val paddingPortraitTopNavHeaderLarge = Portrait.topNavBarHeaderLarge.value.dp

    // ACCESSIBILITY
    val minTouchArea = SpatialSystem.touchAreaMinimum.value.dp
}
