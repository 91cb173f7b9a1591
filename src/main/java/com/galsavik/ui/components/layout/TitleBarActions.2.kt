package com.galsavik.ui.components.layout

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
import shared.utils.simplifyMethodName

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
    // If the enclosing method name cannot be found, the path ends with a bare trailing slash.
    val completePath = "$idPath/${composableName ?: ""}"

    val horizontalPadding = DynamicOrientation.landscapeDeviceSideGutter ofType DynamicOrientation.portraitDeviceSideGutter.dp
    val topPadding = DynamicOrientation.landscapeTitleBarActionsPaddingTop ofType DynamicOrientation.portraitTitleBarActionsPaddingTop.dp
    val deviceTopPadding = DynamicOrientation.landscapeDeviceTopGutter ofType DynamicOrientation.portraitDeviceTopGutter.dp
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = if (titleBarTopPadding) topPadding else deviceTopPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        if (startAction != null) {
            // Both actions receive the same completePath, so the start and end actions share one
            // id path.
            TitleBarAction(
                idPath = completePath,
                iconPath = startAction.icon,
                onClick = startOnClick,
                contentDescription = startAction.contentDescription
            )
        } else {
            // SpaceBetween puts a lone child at the start, so this empty Spacer holds the first
            // slot and keeps the end action at the far edge when there is no start action.
            Spacer(modifier = Modifier)
        }

        if (endAction != null) {
            TitleBarAction(
                idPath = completePath,
                iconPath = endAction.icon,
                onClick = endOnClick,
                contentDescription = endAction.contentDescription
            )
        }
    }
}
