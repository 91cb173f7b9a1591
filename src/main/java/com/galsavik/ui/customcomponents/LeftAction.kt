/*
 * Wraps a tab-bar type, medium-size icon button in a box that casts a circular drop shadow. The
 * default icon comes from dynamicLayoutDirectionValue, which picks ArrowLeft or ArrowRight; a
 * caller may pass any other icon.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.dynamicLayoutDirectionValue
import com.ralnotra.gmao.design_assets.Assets

@Composable
fun LeftAction(
    modifier: Modifier = Modifier,
    idPath: String,
    contentDescription: String,
    onClick: () -> Unit,
    components: Assets.MonotoneIconsComponents = dynamicLayoutDirectionValue(
        Assets.MonotoneIconsComponents.ArrowLeft,
        Assets.MonotoneIconsComponents.ArrowRight
    )
) {
    // The shadow has a 20 dp radius, zero spread and no offset, so it surrounds the box evenly. It
    // is drawn in a CircleShape whatever shape the button itself has.
    Box(modifier = modifier.dropShadow(CircleShape, Shadow(20.dp, GalsaVikColors.Shadow.defaultValue, 0.dp, DpOffset.Zero)), contentAlignment = Alignment.TopStart) {
        // idPath reaches ButtonIcon unchanged; no composable name is appended here.
        ButtonIcon(
            idPath = idPath,
            icon = components,
            onClick = onClick,
            type = ButtonIcon.Type.TabBar,
            size = ButtonIcon.Size.Medium,
            contentDescription = contentDescription
        )
    }
}
