package com.galsavik.ui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

/**
 * Renders a circular title bar button showing [icon].
 *
 * The button has a drop shadow, a fill, a border ring and a ripple on click.
 *
 * @param idPath Test identifier path from the parent Scaffold
 * @param icon The icon shown in the button
 * @param contentDescription Accessibility description of the button
 */
@Composable
fun TitleBarAction(
    idPath: String,
    modifier: Modifier = Modifier,
    icon: Assets.MonotoneIconsComponents,
    onClick: () -> Unit = {},
    contentDescription: String
) {
    // Name of this composable, taken from the enclosing method of an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // With no enclosing method name this falls back to empty, so the tag ends in a bare "/" after
    // idPath.
    val testTag = idPath + "/" + (composableName ?: "")
    // Remembered so the clickable and its ripple keep one interaction source across
    // recompositions.
    val source = remember { MutableInteractionSource() }
    // Modifier order sets the look: the shadow is drawn before and outside the clip, and the clip
    // comes before clickable so the ripple stays inside the circle. Padding comes after clickable,
    // so the padded area is also clickable.
    Box(
        modifier = modifier
            .testTag(testTag)
            // Drop shadow
            .dropShadow(
                shape = CircleShape,
                shadow = Shadow(
                    radius = 20.dp,
                    color = GalsaVikColors.Shadow.defaultValue,
                    spread = 0.dp,
                    offset = DpOffset.Zero
                )
            )
            // Fill
            .background(
                color = GalsaVikColors.Fill.TabBar.defaultValue,
                shape = CircleShape
            )
            // Border ring
            .border(
                width = 1.dp,
                color = GalsaVikColors.Border.Common.darkModeOnly,
                shape = CircleShape
            )
            .clip(CircleShape)
            // Content
            .clickable(
                interactionSource = source,
                indication = ripple(),
                onClick = onClick
            )
            .padding(Dimensions.xs)
            .semantics {
                // Set on the clickable box, so the whole button carries the description.
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center
    ) {
        // Unless the caller's modifier sets a size, the button is icon24 plus Dimensions.xs on
        // each side.
        icon.toIcon(
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
            tint = GalsaVikColors.Text.Common.highEmphasis()
        )
    }
}
