/*
 * Renders a rounded, clickable row with a filled location icon and one line of text. Its merged
 * accessibility node is described by label when given, otherwise by text, so the spoken text can
 * differ from the visible one. The preview shows the form without a label.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Assets
import shared.tooling.McdOnePreview
import shared.tooling.PreviewBox
import shared.utils.simplifyMethodName

@Suppress("MagicNumber")
@Composable
fun UseCurrentLocation(
    modifier: Modifier = Modifier,
    idPath: String,
    text: String,
    label: String? = null,
    onClick: () -> Unit,
) {
    // Name of this composable, taken from the method enclosing a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    // This gives the same string as "$idPath/$composableName", e.g. "preview/" followed by the
    // name.
    val testTag = idPath.plus(
        "/".plus(
            composableName
        )
    )

    // clip and background come before clickable, so the ripple and fill stay inside the m radius.
    // Padding follows, so the padded area is clickable too. The interaction source is remembered
    // across recompositions.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Radius.m))
            .background(GalsaVikColors.Fill.Surface.interactiveLayer)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick() }
            )
            .semantics(mergeDescendants = true) {
                // Only a null label falls back to text; an empty label gives an empty description.
                contentDescription = label ?: text
            }
            .padding(horizontal = Dimensions.l, vertical = Dimensions.m)
            .testTag(
                testTag
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is sized with the xl spacing token, not an icon-size token.
        Assets.MonotoneIconsComponents.LocationFilled.toIcon(
            tint = GalsaVikColors.Text.Common.mediumEmphasis,
            modifier = Modifier.size(Dimensions.xl)
        )
        Text(
            text = text,
            style = GalsaVikTypographyStyles.interface18Bold.copy(
                color = GalsaVikColors.Text.Common.mediumEmphasis
            )
        )
    }
}

@McdOnePreview
@Composable
fun UseCurrentLocationPreview() {
    PreviewBox {
        UseCurrentLocation(idPath = "preview", text = "Use current location", onClick = {})
    }
}
