@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.roundToNext
import androidx.compose.ui.geometry.Rect

// Scrolls the field by the rounded offset, then optionally brings the rect into view.
suspend fun textFieldScroll(node: TextFieldCoreModifierNode, offset: Float, bringIntoView: Boolean, rect: Rect) {
    node.x.scrollBy(roundToNext(offset))
    if (bringIntoView) {
        // Runs only after the scroll call returns, so the request sees the scrolled position.
        node.s.bringIntoViewRequester.bringIntoView(rect)
    }
}
