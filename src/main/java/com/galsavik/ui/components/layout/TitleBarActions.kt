package com.galsavik.ui.components.layout

import com.ralnotra.gmao.design_assets.Assets

/**
 * Title bar action types, each pairing an icon with a content description.
 */
object TitleBarActions {

    /**
     * Sealed, so a when over Action covers every case without an else. Only the icon is fixed per
     * subtype.
     */
    sealed class Action(val icon: Assets.MonotoneIconsComponents, open val contentDescription: String) {

        data class Back(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.ArrowLeft, contentDescription)

        data class Checkmark(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.Checkmark, contentDescription)

        data class Close(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.Close, contentDescription)

        /**
         * Equality covers both the icon and the description.
         */
        data class Custom(val customIcon: Assets.MonotoneIconsComponents, override val contentDescription: String) : Action(customIcon, contentDescription)
    }
}
