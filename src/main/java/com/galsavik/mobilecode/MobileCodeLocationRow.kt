/*
 * Shows a location as a map-pin icon followed by its name in bold body text, in one vertically
 * centered row. The row is tagged for tests with idPath plus this composable's name, taken from
 * the enclosing method of an anonymous object.
 */
package com.galsavik.mobilecode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

@Composable
internal fun MobileCodeLocationRow(
    idPath: String,
    locationName: String,
    pinContentDescription: String,
    modifier: Modifier = Modifier,
) {
    // Name of this composable, taken from the enclosing method of an anonymous object.
    @Suppress("WeakerAccess") val composableName = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName() ?: ""

    // The semantics block is empty, so it adds no properties of its own. Because mergeDescendants
    // is set, the pin's description and the name are read out as one accessibility node.
    Row(
        modifier = modifier
            .testTag("$idPath/$composableName")
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pin stays 36 dp whatever the text size, and Dimensions.xxs sets the gap between it
        // and the name.
        Assets.MulticoloredIconsComponents.MapPinActive.toIcon(
            contentDescription = pinContentDescription,
            modifier = Modifier.size(36.dp),
        )

        // The high-emphasis color is applied to a copy of the shared body14Bold style, so the
        // style itself stays unchanged.
        Text(
            text = locationName,
            style = GalsaVikTypographyStyles.body14Bold.copy(
                color = GalsaVikColors.Text.Common.highEmphasis(),
            ),
        )
    }
}
