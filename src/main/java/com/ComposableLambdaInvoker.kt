/*
 * Draws one of a fixed set of icons, images or a divider, chosen by an integer that is fixed when
 * the object is built. Each instance is itself a composable lambda taking one argument, so it can
 * be passed wherever such a slot is expected. Tints come from theme lookups during composition, so
 * the same index can be colored differently under another theme.
 */
package com

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcLinkExternalLink16
import com.ralnotra.compose.ui.figmaexport.IcRefreshDefault32
import com.ralnotra.compose.ui.figmaexport.IcSearchDefault32
import com.ralnotra.compose.ui.figmaexport.IcStatusAlertNew20
import com.ralnotra.compose.ui.figmaexport.IcStatusBlocker20
import com.ralnotra.compose.ui.figmaexport.IcStatusFalse20V2
import com.ralnotra.compose.ui.figmaexport.IcStatusInfo20
import com.ralnotra.compose.ui.figmaexport.IcTick20
import com.ralnotra.compose.ui.figmaexport.IcTimeDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqMCoinsProducts
import com.ralnotra.compose.ui.figmaexport.ImSqMEmailKey
import com.ralnotra.compose.ui.figmaexport.ImSqMKey
import com.ralnotra.compose.ui.figmaexport.ImSqMMail
import com.ralnotra.compose.ui.figmaexport.ImSqMMeal
import com.ralnotra.compose.ui.figmaexport.ImSqMSupport
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale900
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundLink
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.isSystemInDarkTheme

/** Shared implementation of several small composable slot lambdas, selected by [lambdaIndex]. */
class ComposableLambdaInvoker(@JvmField val lambdaIndex: Int) : @Composable (Any) -> Unit {
    /**
     * The scope argument is never read, so the output depends only on lambdaIndex.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Indices are matched exactly, and several draw the same thing; for example, 8 and 10 both
        // draw the left chevron with the default primary tint. Any index outside 0 to 28,
        // including a negative one, falls to the key image in the else branch.
        when (lambdaIndex) {
            0 -> Icons.IcTick20(null, tint = Colors.foregroundColorOnBrand())
            1 -> Icons.ImSqMMeal()
            2 -> Icons.IcSearchDefault32(tint = Colors.foregroundPrimary())
            // ColorModeSelection.INVERTED picks the primary foreground color for the inverted
            // mode, unlike indices 8 to 11, which call foregroundPrimary with no argument.
            3 -> Icons.IcChevronLeftDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary(ColorModeSelection.INVERTED))
            4 -> Icons.IcChevronRightDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary(ColorModeSelection.INVERTED))
            5 -> Icons.ImSqMEmailKey()
            6 -> Icons.ImSqMSupport()
            7 -> Icons.ImSqMMail()
            8 -> Icons.IcChevronLeftDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary())
            9 -> Icons.IcChevronRightDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary())
            10 -> Icons.IcChevronLeftDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary())
            11 -> Icons.IcChevronRightDefault32(modifier = Modifier.fillMaxSize(), tint = Colors.foregroundPrimary())
            12 -> Icons.IcLinkExternalLink16(tint = Colors.foregroundLink())
            13 -> Icons.IcLinkExternalLink16(tint = Colors.foregroundLink())
            14 -> Icons.IcSearchDefault32(tint = Colors.foregroundPrimary())
            15 -> Icons.IcStatusBlocker20()
            16 -> Icons.IcLinkExternalLink16(tint = Colors.foregroundLink())
            // These three indices compose nothing, so the slot stays empty.
            17, 18, 19 -> { /* do nothing */ }
            20 -> Icons.ImSqMCoinsProducts()
            21 -> Icons.IcStatusAlertNew20()
            22 -> Icons.IcStatusInfo20()
            23 -> Icons.IcTimeDefault32(tint = Colors.foregroundPrimary())
            24 -> Icons.IcStatusFalse20V2(tint = Colors.foregroundError())
            25 -> Icons.IcTimeDefault32(tint = Colors.foregroundPrimary())
            26 -> Icons.IcStatusFalse20V2(tint = Colors.foregroundError())
            // The tint is chosen on each composition. When isSystemInDarkTheme reports dark under
            // AUTO, the icon uses gold 400; otherwise it uses greyscale 900.
            27 -> Icons.IcRefreshDefault32(null, Modifier.fillMaxSize(), if (isSystemInDarkTheme(ColorModeSelection.AUTO)) Colors.uiPaletteGold400() else Colors.uiPaletteGreyscale900())
            // This is the only case that draws a divider instead of an icon or image.
            28 -> McDivider()
            else -> Icons.ImSqMKey()
        }
    }
}
