/*
 * Gives preset composable entry points that each wrap caller-supplied content slots into one
 * ButtonGroupModel variant and forward it, with modifier, test tag and style, to ButtonGroup.
 * Every preset passes its testTag through as ButtonGroup's tag argument. Only the sticky preset
 * also sets a placement and a sticky style; the others pass neither.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ButtonGroupDefaults {

    /**
     * The primary and secondary slots are handed to ButtonGroupModel.InlineDefault in that order.
     */
    @Composable
    fun InlineDefault(
        modifier: Modifier = Modifier,
        testTag: String? = null,
        primary: @Composable () -> Unit,
        secondary: @Composable () -> Unit,
        buttonGroupStyle: ButtonGroupStyle = ButtonGroupStyle()
    ) = ButtonGroup(
        modifier = modifier,
        tag = testTag,
        model = ButtonGroupModel.InlineDefault(primary, secondary),
        style = buttonGroupStyle
    )

    /**
     * Takes the same slots as InlineDefault but builds them into ButtonGroupModel.StackedDefault.
     */
    @Composable
    fun StackedDefault(
        modifier: Modifier = Modifier,
        testTag: String? = null,
        primary: @Composable () -> Unit,
        secondary: @Composable () -> Unit,
        buttonGroupStyle: ButtonGroupStyle = ButtonGroupStyle()
    ) = ButtonGroup(
        modifier = modifier,
        tag = testTag,
        model = ButtonGroupModel.StackedDefault(primary, secondary),
        style = buttonGroupStyle
    )

    /**
     * The icon list goes to the model unchanged, so an empty list is forwarded as is.
     * allowOverflowMenu defaults to true.
     */
    @Composable
    fun InlineIcons(
        modifier: Modifier = Modifier,
        testTag: String? = null,
        icons: List<@Composable () -> Unit>,
        buttonGroupStyle: ButtonGroupStyle = ButtonGroupStyle(),
        allowOverflowMenu: Boolean = true
    ) = ButtonGroup(
        modifier = modifier,
        tag = testTag,
        model = ButtonGroupModel.InlineIcons(icons, allowOverflowMenu),
        style = buttonGroupStyle
    )

    /**
     * leadingIcon is passed before primary to ButtonGroupModel.InlineIconAndFill.
     */
    @Composable
    fun InlineIconAndFill(
        modifier: Modifier = Modifier,
        testTag: String? = null,
        leadingIcon: @Composable () -> Unit,
        primary: @Composable () -> Unit,
        buttonGroupStyle: ButtonGroupStyle = ButtonGroupStyle()
    ) = ButtonGroup(
        modifier = modifier,
        tag = testTag,
        model = ButtonGroupModel.InlineIconAndFill(leadingIcon, primary),
        style = buttonGroupStyle
    )

    /**
     * Reuses the StackedDefault model, so it differs from StackedDefault only by adding the
     * StickyTranslucent placement and stickyStyle.
     */
    @Composable
    fun StickyStackedDefault(
        modifier: Modifier = Modifier,
        testTag: String? = null,
        primary: @Composable () -> Unit,
        secondary: @Composable () -> Unit,
        buttonGroupStyle: ButtonGroupStyle = ButtonGroupStyle(),
        stickyStyle: ButtonGroupStickyStyle = ButtonGroupStickyStyle()
    ) = ButtonGroup(
        modifier = modifier,
        tag = testTag,
        model = ButtonGroupModel.StackedDefault(primary, secondary),
        placement = ButtonGroupPlacement.StickyTranslucent,
        style = buttonGroupStyle,
        stickyStyle = stickyStyle
    )
}
