/*
 * Lambda with two modes. Mode 0 appends to a Path the outline of the text range fromIndex..toIndex
 * within one paragraph. Any other mode moves one keyline from fromIndex to toIndex and adds the
 * reordered list to a scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.ParagraphInfo

class KeylineOrPathFunction(
    private val wrapper: Any,
    private val fromIndex: Int,
    private val toIndex: Int,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any {
        if (mode == 0) {
            val path = wrapper as Path
            val paragraphInfo = argument as ParagraphInfo
            with(paragraphInfo) {
                // toLocalIndex maps text offsets into this paragraph, and toGlobal moves the
                // resulting path back into whole-text coordinates.
                path.addPath(
                    paragraph.getPathForRange(
                        fromIndex.toLocalIndex(),
                        toIndex.toLocalIndex()
                    ).toGlobal()
                )
            }
        } else {
            val keylineList = wrapper as KeylineList
            val scope = argument as KeylineListScope
            val mutable = keylineList.toMutableList()
            // Example: items A, B, C with fromIndex 0 and toIndex 2 become B, C, A, and indexes
            // outside the list throw.
            val moved = mutable.removeAt(fromIndex)
            mutable.add(toIndex, moved)
            for (item in mutable) {
                scope.add(item.size, item.isAnchor)
            }
        }
        return Unit
    }
}
