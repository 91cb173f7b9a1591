/*
 * Models a location button's two states, each pairing a fixed icon with a tint color read from
 * design tokens.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets

enum class LocationButtonType(val icon: Asset) {
    Off(
        icon = Assets.MonotoneIconsComponents.LocationUnknown,
    ),
    On(
        icon = Assets.MonotoneIconsComponents.LocationFilled
    );

    val tintColor: Color
        /**
         * The getter is composable, so the tint can only be read during composition; Off uses the
         * high-emphasis text color, On the link color.
         */
        @Composable
        get() = when (this) {
            Off -> GalsaVikColors.Text.Common.highEmphasis
            On -> GalsaVikColors.Text.Link.defaultValue
        }
}
