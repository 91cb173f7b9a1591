/*
 * Supplies the appearance of buttons for each variant and size. Each Style answers, during
 * composition, which colors to use for the container, border, icon and label given an enabled
 * flag, which color to show while pressed, and what padding, icon size and text style to lay out
 * with. Colors come from GalsaVikColors token functions and sizes from Dimensions,
 * GalsaVikDynamicIconObject and GalsaVikTypographyStyles, so none of these objects holds state of
 * its own. Within one variant the three sizes share the same color rules and differ only in
 * metrics(). Disabled rendering runs through the two private extensions at the bottom, which
 * replace a color rather than tint it.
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

/**
 * Callers pick a Style such as ButtonDefaults.Secondary.Small and pass it on. The nested objects
 * are singletons, so choosing a style allocates nothing beyond the Metrics that metrics() builds.
 */
object ButtonDefaults {

    @Immutable
    data class Metrics(
        val horizontalPadding: Dp,
        val verticalPadding: Dp,
        val iconSize: Dp,
        val textStyle: TextStyle,
    )

    interface Style {
        /**
         * Returns the background fill. With enabled = false, every implementation here returns
         * GalsaVikColors.Fill.Button.disabled() instead of its own fill.
         */
        @Composable
        fun containerColor(enabled: Boolean): Color

        /**
         * Takes no enabled flag, so the pressed fill is never swapped for a disabled color here;
         * whether a disabled button can show it is left to the caller.
         */
        @Composable
        fun pressedColor(): Color

        /**
         * With enabled = false, all implementations return the disabled fill color, including
         * those whose enabled border is Color.Transparent. A disabled button therefore gets a
         * border in the disabled fill color.
         */
        @Composable
        fun borderColor(enabled: Boolean): Color

        /**
         * Icon tint goes through the fill helper when disabled, so a disabled icon uses the
         * disabled fill color, not the disabled text color the label gets.
         */
        @Composable
        fun iconColor(enabled: Boolean): Color

        /**
         * Label color. This is the only method that falls back to
         * GalsaVikColors.Text.Common.disabled() when enabled is false.
         */
        @Composable
        fun textColor(enabled: Boolean): Color

        /**
         * ExtraSmall uses Dimensions.xs horizontally and xxs vertically, with icon16 and
         * body14Bold. Small uses s on both axes and Medium uses m on both, each with icon24 and
         * body18Bold.
         */
        @Composable
        fun metrics(): Metrics
    }

    /**
     * Three positions for a button's icon. Nothing in this object reads it, so the Style
     * implementations behave the same for every value.
     */
    enum class IconPlacement {
        Leading,
        Trailing,
        None,
    }

    /**
     * Primary variant: a Fill.Button.primary() background, no visible border while enabled, and
     * Text.Constant.dark for icon and label at all three sizes.
     */
    object Primary {
        data object ExtraSmall : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.primary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.primaryPressed()

            /**
             * Transparent while enabled. The disabled branch ignores the receiver, so with enabled
             * = false this returns Fill.Button.disabled(), the same color containerColor returns,
             * and the border blends into the disabled fill.
             */
            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.textDisabledOr(enabled)

            /**
             * Built fresh on each call. icon16() is a composable lookup, which is one reason this
             * method must run in composition.
             */
            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.xs,
                verticalPadding = Dimensions.xxs,
                iconSize = GalsaVikDynamicIconObject.icon16(),
                textStyle = GalsaVikTypographyStyles.body14Bold,
            )
        }

        /**
         * Same colors as ExtraSmall; only metrics() differs, using Dimensions.s for both paddings
         * and the larger icon and text style.
         */
        data object Small : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.primary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.primaryPressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.s,
                verticalPadding = Dimensions.s,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }

        /**
         * Identical to Small except that both paddings use Dimensions.m.
         */
        data object Medium : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.primary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.primaryPressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.dark.textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.m,
                verticalPadding = Dimensions.m,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }
    }

    /**
     * Secondary variant: the secondary fill, a visible Border.Button.secondary() border, and
     * Text.Common.highEmphasis() for icon and label. Sizes follow the same three metric sets as
     * Primary.
     */
    object Secondary {
        data object ExtraSmall : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.xs,
                verticalPadding = Dimensions.xxs,
                iconSize = GalsaVikDynamicIconObject.icon16(),
                textStyle = GalsaVikTypographyStyles.body14Bold,
            )
        }

        /**
         * Colors match Secondary.ExtraSmall; metrics use Dimensions.s paddings, icon24 and
         * body18Bold.
         */
        data object Small : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.s,
                verticalPadding = Dimensions.s,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }

        /**
         * Colors match the other Secondary sizes; metrics use Dimensions.m on both axes.
         */
        data object Medium : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Button.secondary().fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.m,
                verticalPadding = Dimensions.m,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }
    }

    /**
     * Destructive variant: destructive fill and pressed fill, a transparent enabled border like
     * Primary, and Text.Constant.light rather than dark for icon and label.
     */
    object Destructive {
        data object ExtraSmall : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.destructive().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.destructivePressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.xs,
                verticalPadding = Dimensions.xxs,
                iconSize = GalsaVikDynamicIconObject.icon16(),
                textStyle = GalsaVikTypographyStyles.body14Bold,
            )
        }

        /**
         * Only metrics() differs from Destructive.ExtraSmall, using the Small set of paddings,
         * icon and text style.
         */
        data object Small : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.destructive().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.destructivePressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.s,
                verticalPadding = Dimensions.s,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }

        /**
         * Only metrics() differs from Destructive.Small, using Dimensions.m paddings.
         */
        data object Medium : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.Button.destructive().fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.destructivePressed()

            @Composable
            override fun borderColor(enabled: Boolean): Color = Color.Transparent.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Constant.light.textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.m,
                verticalPadding = Dimensions.m,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }
    }

    /**
     * TabBar variant: a translucent tab bar fill, the Border.Common.darkModeOnly border token, and
     * the same highEmphasis icon and label colors as Secondary.
     */
    object TabBar {
        data object ExtraSmall : Style {
            /**
             * Alpha is set to 0.9 before the disabled check, so only the enabled color is
             * translucent. When disabled, fillDisabledOr returns Fill.Button.disabled() with
             * whatever alpha that token carries, not 0.9.
             */
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.TabBar.defaultValue()
                .copy(alpha = 0.9f)
                .fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed

            /**
             * Goes through the fill helper, so when disabled the border takes the disabled fill
             * color, as in the other variants.
             */
            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Common.darkModeOnly.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.xs,
                verticalPadding = Dimensions.xxs,
                iconSize = GalsaVikDynamicIconObject.icon16(),
                textStyle = GalsaVikTypographyStyles.body14Bold,
            )
        }

        /**
         * Same colors as TabBar.ExtraSmall; metrics use Dimensions.s on both axes with icon24 and
         * body18Bold.
         */
        data object Small : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.TabBar.defaultValue()
                .copy(alpha = 0.9f)
                .fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed

            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Common.darkModeOnly.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.s,
                verticalPadding = Dimensions.s,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }

        /**
         * Same colors as the other TabBar sizes; metrics match Secondary.Medium, with Dimensions.m
         * paddings.
         */
        data object Medium : Style {
            @Composable
            override fun containerColor(enabled: Boolean): Color = GalsaVikColors.Fill.TabBar.defaultValue()
                .copy(alpha = 0.9f)
                .fillDisabledOr(enabled)

            @Composable
            override fun pressedColor(): Color = GalsaVikColors.Fill.Button.secondaryPressed

            @Composable
            override fun borderColor(enabled: Boolean): Color = GalsaVikColors.Border.Common.darkModeOnly.fillDisabledOr(enabled)

            @Composable
            override fun iconColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().fillDisabledOr(enabled)

            @Composable
            override fun textColor(enabled: Boolean): Color = GalsaVikColors.Text.Common.highEmphasis().textDisabledOr(enabled)

            @Composable
            override fun metrics(): Metrics = Metrics(
                horizontalPadding = Dimensions.m,
                verticalPadding = Dimensions.m,
                iconSize = GalsaVikDynamicIconObject.icon24(),
                textStyle = GalsaVikTypographyStyles.body18Bold,
            )
        }
    }

    /**
     * Shared disabled rule for fills, borders and icons. It returns the receiver unchanged when
     * enabled; otherwise it discards the receiver entirely for the disabled button fill token, so
     * no hue or alpha of the original survives. It is composable because the token lookup is.
     */
    @Composable
    private fun Color.fillDisabledOr(enabled: Boolean): Color =
        if (enabled) this else GalsaVikColors.Fill.Button.disabled()

    /**
     * Label counterpart of fillDisabledOr, following the same replace-not-tint rule but falling
     * back to the common disabled text token. Labels use this helper and icons use the other,
     * which is why the two get different disabled colors.
     */
    @Composable
    private fun Color.textDisabledOr(enabled: Boolean): Color =
        if (enabled) this else GalsaVikColors.Text.Common.disabled()
}
