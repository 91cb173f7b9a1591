/*
 * Supplies presets for a text-style button, where each preset pairs a Tone (colour) with a Size
 * (layout). Style works out its colours from the tone and the enabled flag, and its layout metrics
 * from the size. All of these values come from design-token objects inside composable functions,
 * so Style's methods can only be called during composition. Metrics gathers the paddings, icon
 * size and text style for the caller to apply.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles

object ButtonTextDefaults {

    val primaryExtraSmall: Style = Style(
        tone = Tone.Primary,
        size = Size.ExtraSmall,
    )

    val primarySmall: Style = Style(
        tone = Tone.Primary,
        size = Size.Small,
    )

    val destructiveExtraSmall: Style = Style(
        tone = Tone.Destructive,
        size = Size.ExtraSmall,
    )

    val destructiveSmall: Style = Style(
        tone = Tone.Destructive,
        size = Size.Small,
    )

    /**
     * Immutable lets Compose treat equal Style values as unchanged, so a composable that takes one
     * can skip recomposition.
     */
    @Immutable
    data class Style(
        val tone: Tone,
        val size: Size,
    ) {
        @Composable
        fun textColor(enabled: Boolean): Color = when (tone) {
            Tone.Primary -> {
                if (!enabled) GalsaVikColors.Text.Common.disabled() else GalsaVikColors.Text.Common.highEmphasis
            }
            Tone.Destructive -> {
                if (!enabled) GalsaVikColors.Text.Common.disabled() else GalsaVikColors.Text.Common.error
            }
        }

        @Composable
        fun iconColor(enabled: Boolean): Color = when (tone) {
            Tone.Primary -> {
                if (!enabled) GalsaVikColors.Fill.Button.disabled() else GalsaVikColors.Text.Common.highEmphasis
            }
            Tone.Destructive -> {
                if (!enabled) GalsaVikColors.Fill.Button.disabled() else GalsaVikColors.Text.Common.error
            }
        }

        @Composable
        fun pressedColor(): Color = when (tone) {
            Tone.Primary -> GalsaVikColors.Fill.Button.defaultPressed()
            Tone.Destructive -> GalsaVikColors.Fill.Button.destructivePressed1()
        }

        @Composable
        fun metrics(): Metrics = when (size) {
            Size.ExtraSmall -> Metrics(
                horizontalPadding = Dimensions.xs,
                verticalPadding = Dimensions.xxs,
                iconSize = GalsaVikDynamicIconObject.icon16(),
                textStyle = GalsaVikTypographyStyles.interface14Bold,
            )

            Size.Small -> Metrics(
                horizontalPadding = Dimensions.s,
                verticalPadding = Dimensions.s,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.interface18Bold,
            )
        }
    }

    @Immutable
    data class Metrics(
        val horizontalPadding: Dp? = null,
        val verticalPadding: Dp,
        val iconSize: Dp,
        val textStyle: TextStyle,
    )

    enum class Size {
        ExtraSmall,
        Small,
    }

    enum class Tone {
        Primary,
        Destructive,
    }

    enum class IconPlacement {
        Leading,
        Trailing,
    }
}
