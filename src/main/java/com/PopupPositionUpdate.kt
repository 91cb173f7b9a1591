/*
 * Recomputes a popup's window position from its anchor bounds, window size, parent layout
 * direction and content size, writing the packed result into a shared LongRef for the caller to
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Ref

class PopupPositionUpdate(
    private val positionRef: Ref.LongRef,
    private val popupLayout: PopupLayout,
    private val anchorBounds: IntRect,
    private val windowSize: Long,
    private val popupContentSize: Long
) : () -> Unit {
    override fun invoke() {
        positionRef.element = popupLayout.positionProvider.calculatePosition_llwVHH4(
            anchorBounds,
            windowSize,
            popupLayout.parentLayoutDirection,
            popupContentSize
        )
    }
}
