/*
 * Draws a secondary button for the current market, which the caller opens through onClick. Without
 * a market it shows fallbackText, or an empty label, with a right arrow. With a market it shows
 * the market's name and English name, and a flag when a country code exists. Both branches share
 * the click handler, the accessibility prefix, the extra label and the tag path made from idPath
 * plus this composable's name.
 */
package com.ralnotra.compose.feature.marketpicker.content

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingJustifiedLargeSecondary
import com.ralnotra.compose.ui.figmaexport.Flag
import com.ralnotra.compose.ui.figmaexport.Icons as FigmaIcons
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import shared.utils.simplifyMethodName

@Composable
fun MarketPickerButton(
    idPath: String,
    modifier: Modifier,
    market: MarketPickerMarket?,
    fallbackText: String? = null,
    accessibilityPrefixText: String,
    onClick: () -> Unit,
    extraText: String? = null
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName: String = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Used as the idPath of whichever button is drawn, and passed on to the flag as well.
    val formattedTag: String = "$idPath/$composableName"
    // A null market selects the fallback layout, which has no leading icon and no second label.
    if (market == null) {
        FloatingJustifiedLargeSecondary(
            idPath = formattedTag,
            modifier = modifier,
            labelOne = fallbackText ?: "",
            labelThree = accessibilityPrefixText,
            trailingIcon = {
                Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
            },
            onClick = onClick,
            extraLabel = extraText
        )
    } else {
        // Here market is smart-cast to non-null, so its fields are read directly.
        FloatingJustifiedLargeSecondary(
            idPath = formattedTag,
            modifier = modifier,
            labelOne = market.name,
            labelTwo = market.englishName,
            labelThree = accessibilityPrefixText,
            leadingIcon = market.countryCode?.let {
                {
                    // Built only when countryCode is non-null. Otherwise leadingIcon is null and
                    // no flag slot is drawn.
                    FigmaIcons.Flag(
                        idPath = formattedTag,
                        countryCode = it
                    )
                }
            },
            trailingIcon = {
                Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
            },
            onClick = onClick,
            extraLabel = extraText
        )
    }
}
