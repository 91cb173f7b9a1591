/*
 * Fixed dp sizes for landscape layouts, visible only within this module.
 */
package shared.utils.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object LandscapeSizes {
    val HSafeAreaInset: Dp = 62.dp

    /**
     * Horizontal screen margin reuses the horizontal safe inset, so both are 62 dp.
     */
    val HScreenMargin: Dp = HSafeAreaInset

    val TopSafeAreaInset: Dp = 0.dp

    val BottomSafeAreaInset: Dp = 21.dp

    val MaxImWideWidth: Dp = 220.dp

    val MaxHeroBannerWidth: Dp = 388.dp

    val MinImageWidth: Dp = 0.dp

    val MinColumnWidth: Dp = 280.dp

    val MaxColumnWidth: Dp = 450.dp

    val MaxFullBleedImageHeight: Dp = 280.dp

    val MaxDealCardWidth: Dp = 500.dp

    val MinDealCardWidth: Dp = 320.dp
}
