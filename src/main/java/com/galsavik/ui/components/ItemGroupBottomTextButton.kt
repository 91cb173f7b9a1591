/*
 * Holds a text button's label, an icon (information unless given) and click callback.
 */
package com.galsavik.ui.components

import com.ralnotra.gmao.design_assets.Assets

data class ItemGroupBottomTextButton(
    val label: String,
    val icon: Assets.MonotoneIconsComponents = Assets.MonotoneIconsComponents.Information,
    val onClick: () -> Unit,
)
