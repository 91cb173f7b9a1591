/*
 * Draws an icon button made of two nested Boxes. The outer Box clips, fills and outlines itself
 * with one shape, publishes semantics and takes clicks only while enabled. The inner Box adds
 * padding and centres the asset's icon, which is sized by the icon24 token. The tint is chosen on
 * each composition from the asset kind, the button type and the enabled flag.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.components.ButtonIcon
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets

@Composable
fun ButtonIconContent2(
    modifier: Modifier,
    testTag: String,
    shape: RoundedCornerShape,
    backgroundColor: Color,
    borderColor: Color,
    contentDescription: String,
    asset: Asset,
    enabled: kotlin.Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> kotlin.Unit,
    padding: Dp,
    type: ButtonIcon.Type,
    ) {
    // Order matters here: clip comes before background, border and clickable, so the ripple is
    // also cut to the shape. The caller's modifier is applied first and wraps everything after it.
    Box(
        modifier = modifier
            .testTag(testTag)
            .clip(shape = shape)
            .background(color = backgroundColor, shape = shape)
            .border(
                width = BorderWidth.widthDefaultValue.dp,
                color = borderColor,
                shape = shape
            )
            .semantics(
                properties = remember(contentDescription, asset, enabled) {
                    // The semantics object is rebuilt only when the description, asset or enabled
                    // flag changes; recompositions with the same values reuse it.
                    ButtonIconSemantics(contentDescription, asset, enabled)
                },
            )
            .then(
                if (!enabled) {
                    Modifier
                } else {
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onClick,
                    )
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Without a size from the caller's modifier, the outer Box wraps this one, so the button
        // is the icon size plus twice the padding on each axis.
        Box(
            modifier = Modifier
                .padding(all = padding),
            contentAlignment = Alignment.Center,
        ) {
            // For example, an enabled Secondary button with a MonotoneIconsComponents asset gets
            // the highEmphasis text colour, and a disabled one gets the disabled colour. A Primary
            // button, or any other asset, gets Color.Unspecified.
            val color = when {
                asset is Assets.MonotoneIconsComponents && type == ButtonIcon.Type.Secondary -> {
                    when {
                        enabled  -> GalsaVikColors.Text.Common.highEmphasis()
                        else -> GalsaVikColors.Text.Common.disabled()
                    }
                }
                else -> Color.Unspecified
            }
            asset.toIcon(
                modifier = Modifier
                    .size(
                        GalsaVikDynamicIconObject.icon24
                    ),
                tint = color,
            )
        }
    }
}
