/*
 * Picks the selection anchor for the word at the handle's offset, keeping it to one line. The
 * start and end of the word boundary are each kept if they lie on lineNumber; otherwise they are
 * replaced by that line's start or end, using the last line when lineNumber is past lineCount. The
 * anchor then goes to whichever end is not lineNumberCrossed, or is chosen from where the handle
 * offset lies and from the start-handle and crossed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.ui.text.TextRange

public class SelectionAnchorLambda(
  @JvmField public val selectable: SelectableInfo,
  @JvmField public val isStartHandle: Int,
  @JvmField public val lineNumberCrossed: Int,
  @JvmField public val selectionLayout: SelectionLayout,
  @JvmField public val lineNumber: Lazy<Int>
) : Function0<Any?> {

  public override operator fun invoke(): Any? {
    // Reading the Lazy computes the line number once, on first access.
    val lineNumber: Int = this.lineNumber.value
    val currentHandleType: Boolean = selectionLayout.isStartHandle
    val isCrossed: Boolean = selectionLayout.crossStatus == CrossStatus.CROSSED
    // Word boundary around the offset, clamped to the given line
    val word: TextRange = selectable.textLayoutResult.getWordBoundary(isStartHandle)
    val isSingleLineSelection: Int = if (selectable.textLayoutResult.getLineForOffset(word.start) == lineNumber) {
      word.start
    } else {
      if (lineNumber >= selectable.textLayoutResult.lineCount) {
        selectable.textLayoutResult.getLineStart(selectable.textLayoutResult.lineCount - 1)
      } else {
        selectable.textLayoutResult.getLineStart(lineNumber)
      }
    }
    val offset: Int = if (selectable.textLayoutResult.getLineForOffset(word.end) == lineNumber) {
      word.end
    } else {
      if (lineNumber >= selectable.textLayoutResult.lineCount) {
        selectable.textLayoutResult.getLineEnd(selectable.textLayoutResult.lineCount - 1)
      } else {
        selectable.textLayoutResult.getLineEnd(lineNumber)
      }
    }
    // If the start equals lineNumberCrossed the anchor goes to the end, and the other way round;
    // e.g. a word spanning 10..15 with lineNumberCrossed 10 anchors at 15.
    return if (isSingleLineSelection == lineNumberCrossed) {
      selectable.anchorForOffset(offset)
    } else {
      if (offset == lineNumberCrossed) {
        selectable.anchorForOffset(isSingleLineSelection)
      } else {
        // When exactly one of the two flags is true, the end is chosen only if isStartHandle is
        // past it; otherwise the end is chosen once isStartHandle reaches the start. E.g. ends 10
        // and 15, isStartHandle 12, both flags false: 12 >= 10, so the anchor is at 15.
        val isBetweenEnds: Boolean = if (currentHandleType xor isCrossed) isStartHandle > offset else isStartHandle >= isSingleLineSelection
        selectable.anchorForOffset(if (isBetweenEnds) offset else isSingleLineSelection)
      }
    }
  }
}
