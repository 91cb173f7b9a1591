/*
 * Pushes a fixed set of popup parameters to a PopupLayout each time it runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda

/**
 * Values are captured at construction, so every call resends the same ones, and new values need a
 * new instance.
 */
class PopupParametersUpdater(
    val popupLayout: PopupLayout,
    val onDismissRequest: () -> Unit,
    val properties: PopupProperties,
    val testTag: String,
    val layoutDirection: LayoutDirection,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest,
            properties = properties,
            testTag = testTag,
            layoutDirection = layoutDirection,
        )
    }
}
