/*
 * A single function object that dispatches on kind to one of eight bodies, and each body casts its
 * argument to a fixed type and runs transform on part of it. Kinds 1 to 4 turn an IntSize
 * dimension into a horizontal or vertical IntOffset, kind 0 runs transform and then draws content,
 * kind 5 wraps a LayoutNode, and kinds 6 and 7 return a snapped index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.ralderex.wheel_picker_compose.core.SnappedDate
import com.ralderex.wheel_picker_compose.core.SnappedDateTime

class ScopedTransformLambda(
    val transform: Any?.() -> Any?,
    // Selects which of the wrapped bodies runs
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            // Transform runs before drawContent, so anything it draws appears beneath the content.
            0 -> {
                it as ContentDrawScope
                it.transform()
                it.drawContent()
            }
            // The y value stays 0; for example, width 40 mapped to -40 gives IntOffset(-40, 0),
            // and a non-Number result throws ClassCastException.
            1 -> (it as IntSize).width.transform().let {
                IntOffset((it as Number).toInt(), 0)
            }
            2 -> (it as IntSize).height.transform().let {
                IntOffset(0, (it as Number).toInt())
            }
            3 -> (it as IntSize).width.transform().let {
                IntOffset((it as Number).toInt(), 0)
            }
            4 -> (it as IntSize).height.transform().let {
                IntOffset(0, (it as Number).toInt())
            }
            5 -> {
                TestModifierUpdater((it as LayoutNode))
                    .transform()
                Unit
            }
            6 -> {
                (it as SnappedDate).let {
                    it.snappedLocalDate.transform()
                    it.snappedIndex
                }
            }
            else -> {
                (it as SnappedDateTime).let {
                    it.snappedLocalDateTime.transform()
                    it.snappedIndex
                }
            }
        }
}
