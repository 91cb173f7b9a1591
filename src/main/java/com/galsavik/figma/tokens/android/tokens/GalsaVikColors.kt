/*
 * Exposes color tokens from ColorTokens to Compose code as nested objects whose paths match the
 * ColorTokens hierarchy: Border, Fill, Shadow and Text, each with its groups. Each token gets a
 * pair of members with the same name. The function works out a dark flag from the composition,
 * passes it to the token's toColor, and wraps the result in Color. The property calls the
 * no-argument toColor and returns its result unwrapped. Nothing here holds state, so every read
 * goes straight to ColorTokens, and adding a token means adding both members with the same
 * ColorTokens path.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * 각 토큰의 함수형 접근자는 skipLookup 이 true 이면 라이트 모드 색상을,
 * 아니면 LocalDarkTheme 값(없으면 시스템 다크 모드 설정)에 맞는 색상을 돌려줍니다.
 */
object GalsaVikColors {
    /**
     * 구분선, 외곽선, 음영 등의 색상 스타일 입니다.
     */
    object Border {
        /**
         * 버튼의 보더 색상 스타일 입니다.
         */
        object Button {
            /**
             * For skipLookup = false, LocalDarkTheme.current = null and the system in dark mode,
             * the flag is true. If LocalDarkTheme.current is false, the elvis never reaches
             * isSystemInDarkTheme and false is passed. The value from toColor(Boolean) goes into
             * the Color constructor, so that overload must return something Color accepts.
             */
            @Composable
            @ReadOnlyComposable
            fun secondary(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Button.secondary.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * This form does no dark-mode lookup of its own and does not wrap in Color. Which mode
             * it resolves is left entirely to the no-argument toColor in ColorTokens. So secondary
             * and secondary() take different code paths even though they share a name.
             */
            val secondary
                /**
                 * Pins the JVM getter name to getSecondary, the same as the default for this
                 * property. Renaming the property without editing this string keeps JVM callers on
                 * the old name.
                 */
                @JvmName("getSecondary")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Button.secondary.toColor()
        }

        /**
         * 공통으로 사용되는 보더 색상의 스타일 입니다.
         */
        object Common {
            /**
             * With skipLookup = true the if-expression yields false before LocalDarkTheme or
             * isSystemInDarkTheme is read. A caller can therefore get the light variant of this
             * token even inside a subtree that provides true.
             */
            @Composable
            @ReadOnlyComposable
            fun darkModeOnly(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Common.darkModeOnly.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Both members of a pair must name the same ColorTokens entry, here
             * Border.Common.darkModeOnly. Only the copied path ties the function and the property
             * together.
             */
            val darkModeOnly
                @JvmName("getDarkModeOnly")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Common.darkModeOnly.toColor()

            /**
             * ReadOnlyComposable holds only because the body reads a composition local and calls
             * isSystemInDarkTheme, which is itself read-only. Adding remember or any other call
             * that writes to the composition is not permitted here.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultValue(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Common.defaultValue.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * The name defaultValue recurs in Border.Common, Fill.Input, Fill.Snackbar,
             * Fill.TabBar, Shadow and Text.Link. Each reads its own ColorTokens path, so call
             * sites must qualify the enclosing object.
             */
            val defaultValue
                @JvmName("getDefaultValue")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Common.defaultValue.toColor()

            /**
             * With LocalDarkTheme.current = true the flag is true whatever the system setting is.
             * The provided value always wins over the system setting, and the system is only
             * consulted when the local is null.
             */
            @Composable
            @ReadOnlyComposable
            fun selected(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Common.selected.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Returns ColorTokens.Border.Common.selected.toColor() as is, with no Color wrapping,
             * unlike selected().
             */
            val selected
                @JvmName("getSelected")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Common.selected.toColor()
        }

        /**
         * Input text-container의 Border 색상 스타일입니다.
         */
        object Input {
            /**
             * Border.Input.error, Fill.Input.error and Text.Common.error are three separate
             * ColorTokens entries. Changing one of them here or in ColorTokens leaves the other
             * two unchanged.
             */
            @Composable
            @ReadOnlyComposable
            fun error(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Input.error.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Unlike error(), this form never looks at LocalDarkTheme, so wrapping a subtree in a
             * LocalDarkTheme provider does not affect it.
             */
            val error
                @JvmName("getError")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Input.error.toColor()
        }

        /**
         * Switch 컴포넌트 상태별 보더 색상 스타일 입니다.
         */
        object Switch {
            /**
             * Border.Switch holds only mediumEmphasis. Fill.Switch.mediumEmphasis is a separate
             * token with its own accessor pair.
             */
            @Composable
            @ReadOnlyComposable
            fun mediumEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Border.Switch.mediumEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Property counterpart of mediumEmphasis(); it calls the no-argument toColor on
             * ColorTokens.Border.Switch.mediumEmphasis.
             */
            val mediumEmphasis
                @JvmName("getMediumEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Border.Switch.mediumEmphasis.toColor()
        }
    }

    /**
     * 컴포넌트의 색상을 정의 합니다.
     */
    object Fill {
        /**
         * Badge 색상 스타일 입니다.
         */
        object Badge {
            /**
             * Fill.Badge.brandGold and Fill.Constant.brandGold are different ColorTokens entries.
             * Both function forms apply the same dark-flag lookup.
             */
            @Composable
            @ReadOnlyComposable
            fun brandGold(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Badge.brandGold.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Reading brandGold without parentheses reaches this getter, not the function with its
             * default skipLookup = false. The two differ in whether LocalDarkTheme is consulted.
             */
            val brandGold
                @JvmName("getBrandGold")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Badge.brandGold.toColor()

            /**
             * Calling gray() uses skipLookup's default of false, so it goes through the
             * LocalDarkTheme and then system lookup.
             */
            @Composable
            @ReadOnlyComposable
            fun gray(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Badge.gray.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val gray
                @JvmName("getGray")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Badge.gray.toColor()

            /**
             * green(true) passes false to toColor without reading any composition local.
             */
            @Composable
            @ReadOnlyComposable
            fun green(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Badge.green.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Property counterpart of green(); the getter carries both composable annotations, so
             * it too can only be read during composition.
             */
            val green
                @JvmName("getGreen")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Badge.green.toColor()
        }

        /**
         * 버튼의 상태별 Background(fill) 색상 스타일 입니다.
         */
        object Button {
            /**
             * The accessor knows nothing about press state. The caller chooses between a base
             * token and its pressed counterpart, such as defaultPressed here.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultPressed(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.defaultPressed.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val defaultPressed
                @JvmName("getDefaultPressed")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.defaultPressed.toColor()

            /**
             * Resolves ColorTokens.Fill.Button.destructive with the flag from LocalDarkTheme, then
             * the system setting, unless skipLookup forces false.
             */
            @Composable
            @ReadOnlyComposable
            fun destructive(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.destructive.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val destructive
                @JvmName("getDestructive")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.destructive.toColor()

            /**
             * The pressed variant of destructive is its own token. A caller tracking interaction
             * state switches from destructive() to destructivePressed() itself.
             */
            @Composable
            @ReadOnlyComposable
            fun destructivePressed(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.destructivePressed.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val destructivePressed
                @JvmName("getDestructivePressed")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.destructivePressed.toColor()

            /**
             * Reads ColorTokens.Fill.Button.destructivePressed1, an entry distinct from
             * destructivePressed. The two pairs share nothing but the name prefix.
             */
            @Composable
            @ReadOnlyComposable
            fun destructivePressed1(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.destructivePressed1.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Must keep pointing at destructivePressed1, not destructivePressed. The JvmName
             * string must also keep the trailing 1, or two getters would claim one JVM name.
             */
            val destructivePressed1
                @JvmName("getDestructivePressed1")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.destructivePressed1.toColor()

            /**
             * Fill.Button.disabled and Fill.Input.disabled are separate tokens. Enabled state is
             * not read here, so the caller picks this accessor when a button is disabled.
             */
            @Composable
            @ReadOnlyComposable
            fun disabled(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.disabled.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val disabled
                @JvmName("getDisabled")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.disabled.toColor()

            /**
             * With skipLookup = false, LocalDarkTheme.current = null and the system in light mode,
             * the flag is false and the light value of primary is produced.
             */
            @Composable
            @ReadOnlyComposable
            fun primary(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.primary.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val primary
                @JvmName("getPrimary")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.primary.toColor()

            /**
             * Same lookup as primary(), applied to the pressed token
             * ColorTokens.Fill.Button.primaryPressed.
             */
            @Composable
            @ReadOnlyComposable
            fun primaryPressed(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.primaryPressed.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val primaryPressed
                @JvmName("getPrimaryPressed")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.primaryPressed.toColor()

            /**
             * Fill.Button.secondary shares its simple name with Border.Button.secondary. The
             * enclosing Fill or Border object decides which ColorTokens entry is read.
             */
            @Composable
            @ReadOnlyComposable
            fun secondary(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.secondary.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val secondary
                @JvmName("getSecondary")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.secondary.toColor()

            /**
             * secondaryPressed() resolves its own token. It is not derived from secondary by any
             * change made in this code.
             */
            @Composable
            @ReadOnlyComposable
            fun secondaryPressed(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Button.secondaryPressed.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val secondaryPressed
                @JvmName("getSecondaryPressed")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Button.secondaryPressed.toColor()
        }

        /**
         * 버튼 그룹의 컨테이너 색상 스타일 입니다.
         */
        object ButtonGroup {
            /**
             * ButtonGroup.underlay and Fill.Constant.underlay are separate ColorTokens entries
             * with identical accessor shapes.
             */
            @Composable
            @ReadOnlyComposable
            fun underlay(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.ButtonGroup.underlay.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val underlay
                @JvmName("getUnderlay")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.ButtonGroup.underlay.toColor()
        }

        /**
         * Constant 색상 스타일 입니다.
         */
        object Constant {
            /**
             * Although the group is named Constant, the function form still computes and passes
             * the dark flag. Whether the two modes yield different values is decided by
             * ColorTokens.
             */
            @Composable
            @ReadOnlyComposable
            fun brandGold(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Constant.brandGold.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val brandGold
                @JvmName("getBrandGold")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Constant.brandGold.toColor()

            /**
             * The token name dark is unrelated to the flag. In light mode, dark() still resolves
             * ColorTokens.Fill.Constant.dark, just with false passed to toColor.
             */
            @Composable
            @ReadOnlyComposable
            fun dark(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Constant.dark.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val dark
                @JvmName("getDark")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Constant.dark.toColor()

            /**
             * Likewise, in dark mode light() resolves ColorTokens.Fill.Constant.light with true
             * passed to toColor.
             */
            @Composable
            @ReadOnlyComposable
            fun light(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Constant.light.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val light
                @JvmName("getLight")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Constant.light.toColor()

            /**
             * Fill.Constant.underlay, not ButtonGroup.underlay; only the enclosing object
             * separates the two calls.
             */
            @Composable
            @ReadOnlyComposable
            fun underlay(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Constant.underlay.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val underlay
                @JvmName("getUnderlay")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Constant.underlay.toColor()
        }

        /**
         * 그라데이션 색상 스타일입니다.
         */
        object Gradient {
            /**
             * Each of loyalty1 and loyalty2 returns one Color. Combining them into a gradient
             * brush is left to the caller.
             */
            @Composable
            @ReadOnlyComposable
            fun loyalty1(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Gradient.loyalty1.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val loyalty1
                @JvmName("getLoyalty1")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Gradient.loyalty1.toColor()

            /**
             * Second stop of the pair; it is resolved independently, so loyalty1(true) with
             * loyalty2() can mix a light stop with a dark one.
             */
            @Composable
            @ReadOnlyComposable
            fun loyalty2(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Gradient.loyalty2.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val loyalty2
                @JvmName("getLoyalty2")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Gradient.loyalty2.toColor()
        }

        /**
         * Input text-container의 상태별 Background(fill) 색상 스타일입니다.
         */
        object Input {
            /**
             * Input fill for the default state. The accessor reads no focus, error or enabled
             * state, so the caller picks among defaultValue, disabled and error.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultValue(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Input.defaultValue.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val defaultValue
                @JvmName("getDefaultValue")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Input.defaultValue.toColor()

            /**
             * Resolves ColorTokens.Fill.Input.disabled; with skipLookup = true it is always the
             * light-flag value.
             */
            @Composable
            @ReadOnlyComposable
            fun disabled(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Input.disabled.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val disabled
                @JvmName("getDisabled")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Input.disabled.toColor()

            /**
             * Fill side of the input error state; Border.Input.error supplies the matching border
             * as a separate call.
             */
            @Composable
            @ReadOnlyComposable
            fun error(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Input.error.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val error
                @JvmName("getError")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Input.error.toColor()
        }

        /**
         * ProgressBar 컴포넌트의 레이어 별 색상 스타일입니다.
         */
        object ProgressBar {
            /**
             * ProgressBar layers are separate tokens, bottomLayer and topLayer. How they are drawn
             * over each other is up to the caller, since each accessor returns a single Color.
             */
            @Composable
            @ReadOnlyComposable
            fun bottomLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.ProgressBar.bottomLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val bottomLayer
                @JvmName("getBottomLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.ProgressBar.bottomLayer.toColor()

            /**
             * topLayer for ProgressBar; Fill.Surface.topLayer is a different entry with the same
             * simple name.
             */
            @Composable
            @ReadOnlyComposable
            fun topLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.ProgressBar.topLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val topLayer
                @JvmName("getTopLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.ProgressBar.topLayer.toColor()
        }

        /**
         * SnackBar 컴포넌트의 색상 스타일 입니다.
         */
        object Snackbar {
            /**
             * Only one Snackbar token is exposed; it follows the same flag rule as every other
             * function form.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultValue(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Snackbar.defaultValue.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val defaultValue
                @JvmName("getDefaultValue")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Snackbar.defaultValue.toColor()
        }

        /**
         * 표면의 레이어 별 색상 스타일 입니다.
         */
        object Surface {
            /**
             * Surface has four layer tokens: bottomLayer, interactiveLayer, mainLayer and
             * topLayer. Each resolves on its own and none is computed from another.
             */
            @Composable
            @ReadOnlyComposable
            fun bottomLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Surface.bottomLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val bottomLayer
                @JvmName("getBottomLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Surface.bottomLayer.toColor()

            /**
             * interactiveLayer(false) in a subtree that provides LocalDarkTheme = false gives the
             * light value even when the system is dark.
             */
            @Composable
            @ReadOnlyComposable
            fun interactiveLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Surface.interactiveLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val interactiveLayer
                @JvmName("getInteractiveLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Surface.interactiveLayer.toColor()

            /**
             * Resolves ColorTokens.Fill.Surface.mainLayer with the shared flag expression.
             */
            @Composable
            @ReadOnlyComposable
            fun mainLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Surface.mainLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val mainLayer
                @JvmName("getMainLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Surface.mainLayer.toColor()

            /**
             * Surface.topLayer, distinct from ProgressBar.topLayer above.
             */
            @Composable
            @ReadOnlyComposable
            fun topLayer(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Surface.topLayer.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val topLayer
                @JvmName("getTopLayer")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Surface.topLayer.toColor()
        }

        /**
         * Switch 컴포넌트의 상태별 Background(fill) 색상 스타일입니다.
         */
        object Switch {
            /**
             * Fill.Switch exposes four emphasis tokens. The accessor reads no checked or enabled
             * state, so the switch code chooses which one applies.
             */
            @Composable
            @ReadOnlyComposable
            fun highEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Switch.highEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val highEmphasis
                @JvmName("getHighEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Switch.highEmphasis.toColor()

            /**
             * inverse() passes the same flag as every other accessor and does no inversion itself.
             * Any difference comes from the ColorTokens entry.
             */
            @Composable
            @ReadOnlyComposable
            fun inverse(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Switch.inverse.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val inverse
                @JvmName("getInverse")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Switch.inverse.toColor()

            /**
             * Resolves ColorTokens.Fill.Switch.lowEmphasis.
             */
            @Composable
            @ReadOnlyComposable
            fun lowEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Switch.lowEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val lowEmphasis
                @JvmName("getLowEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Switch.lowEmphasis.toColor()

            /**
             * Fill.Switch.mediumEmphasis; Border.Switch.mediumEmphasis is read through the Border
             * group instead.
             */
            @Composable
            @ReadOnlyComposable
            fun mediumEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.Switch.mediumEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val mediumEmphasis
                @JvmName("getMediumEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.Switch.mediumEmphasis.toColor()
        }

        /**
         * Tab 컴포넌트의 색상 스타일 입니다.
         */
        object TabBar {
            /**
             * The TabBar group holds a single defaultValue token with the usual accessor pair.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultValue(skipLookup: Boolean = false) = Color(
                ColorTokens.Fill.TabBar.defaultValue.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val defaultValue
                @JvmName("getDefaultValue")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Fill.TabBar.defaultValue.toColor()
        }
    }

    /**
     * 그림자 색상 스타일 입니다.
     */
    object Shadow {
        /**
         * Shadow sits directly under GalsaVikColors rather than under Fill or Border, so callers use
         * GalsaVikColors.Shadow.defaultValue.
         */
        @Composable
        @ReadOnlyComposable
        fun defaultValue(skipLookup: Boolean = false) = Color(
            ColorTokens.Shadow.defaultValue.toColor(
                if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
            )
        )

        /**
         * Property form for Shadow: it returns the no-argument toColor result unwrapped, while
         * defaultValue() wraps the flagged result in Color.
         */
        val defaultValue
            @JvmName("getDefaultValue")
            @Composable
            @ReadOnlyComposable
            get() = ColorTokens.Shadow.defaultValue.toColor()
    }

    /**
     * 텍스트 색상 정의 입니다.
     */
    object Text {
        /**
         * 공통으로 사용되는 텍스트 색상 스타일 입니다.
         */
        object Common {
            /**
             * Text.Common.disabled is separate from the Fill.Button and Fill.Input disabled
             * tokens, so text and background can be resolved independently.
             */
            @Composable
            @ReadOnlyComposable
            fun disabled(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.disabled.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val disabled
                @JvmName("getDisabled")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.disabled.toColor()

            /**
             * Text error color; a caller showing an input error typically combines this with
             * Border.Input.error and Fill.Input.error, three independent lookups.
             */
            @Composable
            @ReadOnlyComposable
            fun error(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.error.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val error
                @JvmName("getError")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.error.toColor()

            /**
             * Resolves ColorTokens.Text.Common.europeanGreen, a token separate from success and
             * from Fill.Badge.green.
             */
            @Composable
            @ReadOnlyComposable
            fun europeanGreen(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.europeanGreen.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val europeanGreen
                @JvmName("getEuropeanGreen")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.europeanGreen.toColor()

            /**
             * With LocalDarkTheme.current = null and the system dark, highEmphasis() passes true;
             * highEmphasis(true) passes false regardless.
             */
            @Composable
            @ReadOnlyComposable
            fun highEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.highEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val highEmphasis
                @JvmName("getHighEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.highEmphasis.toColor()

            /**
             * Resolves ColorTokens.Text.Common.mediumEmphasis; Text.Inverse.mediumEmphasis is a
             * separate entry.
             */
            @Composable
            @ReadOnlyComposable
            fun mediumEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.mediumEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val mediumEmphasis
                @JvmName("getMediumEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.mediumEmphasis.toColor()

            /**
             * success() and warning() follow the same lookup; neither reads any state beyond the
             * dark flag.
             */
            @Composable
            @ReadOnlyComposable
            fun success(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.success.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val success
                @JvmName("getSuccess")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.success.toColor()

            /**
             * Resolves ColorTokens.Text.Common.warning.
             */
            @Composable
            @ReadOnlyComposable
            fun warning(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Common.warning.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val warning
                @JvmName("getWarning")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Common.warning.toColor()
        }

        /**
         * Constant 텍스트 색상 스타일 입니다.
         */
        object Constant {
            /**
             * As with Fill.Constant, the name dark does not set the flag; Text.Constant.dark() in
             * dark mode passes true and in light mode false.
             */
            @Composable
            @ReadOnlyComposable
            fun dark(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Constant.dark.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val dark
                @JvmName("getDark")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Constant.dark.toColor()

            /**
             * Resolves ColorTokens.Text.Constant.light with the flag computed from the
             * composition.
             */
            @Composable
            @ReadOnlyComposable
            fun light(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Constant.light.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val light
                @JvmName("getLight")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Constant.light.toColor()
        }

        /**
         * Text.Inverse holds two tokens, highEmphasis and mediumEmphasis, read from
         * ColorTokens.Text.Inverse. Its accessors pass the same flag as every other group rather
         * than negating it.
         */
        object Inverse {
            /**
             * Under LocalDarkTheme = true this passes true, exactly as Text.Common.highEmphasis()
             * would; only the token path differs.
             */
            @Composable
            @ReadOnlyComposable
            fun highEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Inverse.highEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val highEmphasis
                @JvmName("getHighEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Inverse.highEmphasis.toColor()

            /**
             * Resolves ColorTokens.Text.Inverse.mediumEmphasis.
             */
            @Composable
            @ReadOnlyComposable
            fun mediumEmphasis(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Inverse.mediumEmphasis.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            val mediumEmphasis
                @JvmName("getMediumEmphasis")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Inverse.mediumEmphasis.toColor()
        }

        /**
         * 링크 텍스트 색상 스타일 입니다.
         */
        object Link {
            /**
             * Link text has one defaultValue token; no pressed or visited variant is exposed here.
             */
            @Composable
            @ReadOnlyComposable
            fun defaultValue(skipLookup: Boolean = false) = Color(
                ColorTokens.Text.Link.defaultValue.toColor(
                    if (!skipLookup) LocalDarkTheme.current ?: isSystemInDarkTheme() else false
                )
            )

            /**
             * Property counterpart for Link; like every property form, it calls toColor() with no
             * argument and skips the Color wrapping.
             */
            val defaultValue
                @JvmName("getDefaultValue")
                @Composable
                @ReadOnlyComposable
                get() = ColorTokens.Text.Link.defaultValue.toColor()
        }
    }
}
