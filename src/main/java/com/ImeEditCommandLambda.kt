/*
 * Applies one of three input-method edits to a TextFieldBuffer, chosen by kind: 0 sets the
 * selection, 1 deletes text around the selection, and any other value sets the composing region.
 * start and end are read in transformed coordinates, so every branch converts through scope
 * (mapToTransformed / mapFromTransformed) before it touches the buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope
import androidx.compose.foundation.text.input.internal.imeDelete
import androidx.compose.ui.text.TextRange

    class ImeEditCommandLambda(
        val start: Int,
        val end: Int,
        val scope: ImeEditCommandScope,
        val kind: Int,
    ) : Function1<TextFieldBuffer, Unit> {
        /**
         * Builds the kind 0 selection edit.
         */
        constructor(scope: ImeEditCommandScope, start: Int, end: Int) : this(start, end, scope, 0)

        override fun invoke(buffer: TextFieldBuffer): Unit {
            when (this.kind) {
                0 -> {
                    // The clamping range is the whole buffer mapped into transformed coordinates.
                    // With a 5-character untransformed buffer, start -2 and end 9 become
                    // TextRange(0, 5).
                    val transformed = this.scope.mapToTransformed(TextRange(0, buffer.length))
                    buffer.selection =
                        this.scope.mapFromTransformed(
                            TextRange(
                                this.start.coerceAtLeast(transformed.min).coerceAtMost(transformed.max),
                                this.end.coerceAtLeast(transformed.min).coerceAtMost(transformed.max),
                            ),
                        )
                    return Unit
                }

                // Here start and end are the character counts to delete before and after the
                // selection, not positions.
                1 -> {
                    val before = this.start
                    val after = this.end
                    if (before < 0 || after < 0) {
                        throwIllegalArgumentException(
                            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                                before + " and " + after + " respectively.",
                        )
                    }
                    val transformedSelection = this.scope.mapToTransformed(buffer.selection)
                    val selectionMax = transformedSelection.max
                    // For example, selection max 3 plus after Int.MAX_VALUE wraps to a negative
                    // sum. The sign test catches this, and the range then runs to
                    // transformedLength.
                    val sumAfter = selectionMax + after
                    // On overflow the deletion runs to the end of the text
                    val afterEnd =
                        if (((after xor sumAfter) and (selectionMax xor sumAfter)) < 0) {
                            this.scope.transformedLength
                        } else {
                            sumAfter
                        }
                    val afterRange =
                        this.scope.mapFromTransformed(
                            TextRange(transformedSelection.max, Math.min(afterEnd, this.scope.transformedLength)),
                        )
                    // Text after the selection is deleted first. This way the before-range, which
                    // lies wholly in front of the selection, keeps the positions taken from
                    // transformedSelection.
                    buffer.imeDelete(afterRange.min, afterRange.max)
                    val selectionMin = transformedSelection.min
                    val diffBefore = selectionMin - before
                    // On overflow the deletion starts at the beginning of the text
                    val beforeStart =
                        if (((before xor selectionMin) and (selectionMin xor diffBefore)) < 0) 0 else diffBefore
                    // The start is floored at 0. With selection min 2 and 5 characters requested
                    // before it, only [0, 2) is deleted.
                    val beforeRange =
                        this.scope.mapFromTransformed(
                            TextRange(Math.max(0, beforeStart), transformedSelection.min),
                        )
                    buffer.imeDelete(beforeRange.min, beforeRange.max)
                    return Unit
                }

                else -> {
                    // Any running composition is committed first, so an empty requested region
                    // leaves the buffer without a composition.
                    if (buffer.hasComposition()) {
                        buffer.commitComposition()
                    }
                    val composingRange =
                        this.scope.mapFromTransformed(
                            TextRange(this.start.coerceAtLeast(0), this.end.coerceAtLeast(0)),
                        )
                    // Negative bounds were raised to 0 before mapping, and here they are clamped
                    // to the buffer. An end of 7 in a 5-character buffer becomes 5.
                    val compositionStart = composingRange.min.coerceIn(0, buffer.length)
                    val compositionEnd = composingRange.max.coerceIn(0, buffer.length)
                    if (compositionStart != compositionEnd) {
                        if (compositionStart < compositionEnd) {
                            buffer.setComposition(compositionStart, compositionEnd)
                            return Unit
                        }

                        buffer.setComposition(compositionEnd, compositionStart)
                        return Unit
                    }

                    return Unit
                }
            }
        }
    }
