/*
 * Wraps the shared default button in a Box that draws a rounded drop shadow behind it. The button
 * uses the small tab-bar style and is capped at 180 dp wide. The icon flag only switches the
 * map-marker placement between leading and none; the marker asset is always passed. value defaults
 * to the label and is forwarded as the button's description.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.gmao.design_assets.Assets

@Composable
public fun SearchThisAreaButton(
    modifier: Modifier = Modifier,
    idPath: String,
    label: String,
    value: String? = label,
    onClick: () -> Unit,
    icon: Boolean = false,
) {
    // Zero offset and zero spread spread the 20 dp blur evenly on every side of the Radius.xxl
    // shape.
    Box(
        modifier = modifier.dropShadow(
            shape = RoundedCornerShape(Radius.xxl),
            shadow = Shadow(
                radius = 20.dp,
                color = GalsaVikColors.Shadow.defaultValue,
                spread = 0.dp,
                offset = DpOffset.Zero,
            ),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        ButtonDefault(
            idPath = idPath,
            label = label,
            onClick = onClick,
            modifier = Modifier.widthIn(max = 180.dp),
            style = ButtonDefaults.TabBar.Small,
            placement = if (icon) ButtonDefaults.IconPlacement.Leading else ButtonDefaults.IconPlacement.None,
            components = Assets.MonotoneIconsComponents.MapMarker,
            description = value,
        )
    }
}
