/*
 * Defines the icon-and-description actions a title bar can show, and lays out up to two of them as
 * circular buttons at opposite ends of a full-width row. Each present action's icon and
 * description are passed to TitleBarAction along with a test path extended by this composable's
 * name. Padding comes from orientation-dependent tokens, and titleBarTopPadding switches the top
 * inset between the title-bar value and the device top gutter.
 */
package com.galsavik.ui.components.layout

import com.ralnotra.gmao.design_assets.Assets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.resolveDynamicOrientation
import shared.utils.simplifyMethodName

/**
 * Title bar action types, each pairing an icon with a content description.
 */
object TitleBarActions {

    /**
     * The icon is fixed by each subclass. contentDescription is open so that each data class
     * overrides it with its own constructor property, which puts it in that class's equals and
     * hashCode.
     */
    sealed class Action(val icon: Assets.MonotoneIconsComponents, open val contentDescription: String) {

        data class Back(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.ArrowLeft, contentDescription)

        data class Checkmark(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.Checkmark, contentDescription)

        data class Close(override val contentDescription: String) : Action(Assets.MonotoneIconsComponents.Close, contentDescription)

        /**
         * The caller-supplied icon is passed to the base class as well, so Action.icon and
         * customIcon hold the same value.
         */
        data class Custom(val customIcon: Assets.MonotoneIconsComponents, override val contentDescription: String) : Action(customIcon, contentDescription)
    }
}

@Composable
fun TitleBarActions(
    idPath: String,
    modifier: Modifier = Modifier,
    startAction: TitleBarActions.Action? = null,
    startOnClick: () -> Unit = {},
    endAction: TitleBarActions.Action? = null,
    endOnClick: () -> Unit = {},
    titleBarTopPadding: Boolean = false
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the name lookup yields null, the path ends in a bare slash, for example "Home/".
    val completePath = "$idPath/${composableName ?: ""}"

    val horizontalPadding = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceSideGutter, DynamicOrientation.portraitDeviceSideGutter.dp)
    // Used only when titleBarTopPadding is true; otherwise the device top gutter below applies.
    val topPadding = resolveDynamicOrientation(DynamicOrientation.landscapeTitleBarActionsPaddingTop, DynamicOrientation.portraitTitleBarActionsPaddingTop.dp)
    val deviceTopPadding = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = if (titleBarTopPadding) topPadding else deviceTopPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        if (startAction != null) {
            TitleBarAction(
                idPath = completePath,
                icon = startAction.icon,
                onClick = startOnClick,
                contentDescription = startAction.contentDescription
            )
        } else {
            // A zero-size placeholder keeps an end action at the right edge, because SpaceBetween
            // places a lone child at the start.
            Spacer(modifier = Modifier)
        }

        // With no end action, a start action stays at the left edge, and with no actions at all
        // the row holds only the spacer.
        if (endAction != null) {
            TitleBarAction(
                idPath = completePath,
                icon = endAction.icon,
                onClick = endOnClick,
                contentDescription = endAction.contentDescription
            )
        }
    }
}
