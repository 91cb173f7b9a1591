/*
 * Binds a SelectionManager to one numbered action so a single callback type serves several
 * selection hooks; the kind fixed at construction picks the branch on every invoke, and the
 * branch's value is returned. Kind 3 does the most: it shows the toolbar and, when b.w is set and
 * text is selected, looks for a selectable whose text, range and id go to a coroutine launched on
 * b.x.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.d
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// SelectionManager handle, toolbar and clipboard actions.
class SelectionDragAction2(
    val manager: SelectionManager,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val b = manager
        return when (kind) {
            // A missing handle position becomes Offset.Unspecified, so callers never get null.
            0 -> b.startHandlePosition ?: Offset.Unspecified
            1 -> b.endHandlePosition ?: Offset.Unspecified
            2 -> b.onRelease()
            3 -> {
                b.showToolbar = true
                b.t.value = null
                b.u.value = null
                if (b.w && b.isNonEmptySelection()) {
                    val textToAnalyze = Ref.ObjectRef<AnnotatedString>()
                    val selectedRangeInTextToAnalyze = Ref.ObjectRef<TextRange>()
                    val selectedLinkIdInTextToAnalyze = Ref.LongRef()
                    val sortedSelectables =
                        b.a.sort(b.requireContainerCoordinates())
                    val listIterator = sortedSelectables.listIterator(sortedSelectables.size)
                    var lastSelectableWithNonEmptySelectionIndex = -1
                    // Walks back from the end; after previous(), nextIndex() is the returned
                    // element's index, giving the last selectable whose subselection spans at
                    // least one character.
                    while (listIterator.hasPrevious()) {
                        val selectable = listIterator.previous()
                        val selection = b.a.subselections.get(selectable.selectableId)
                        if (selection == null || selection.start.offset == selection.end.offset) continue
                        lastSelectableWithNonEmptySelectionIndex = listIterator.nextIndex()
                        break
                    }
                    if (lastSelectableWithNonEmptySelectionIndex != -1) {
                        // Example: non-empty subselections at 0 and 1 give last = 1; the loop
                        // stops at 0, and 0 < 1 captures nothing. A lone selection at 2 gives 2 >=
                        // 2 and is captured, so capture needs the first selectable with a
                        // subselection to be the last non-empty one.
                        for (index in 0 until sortedSelectables.size) {
                            val selectable = sortedSelectables[index]
                            val selection =
                                b.a.subselections.get(selectable.selectableId)
                            if (selection != null) {
                                val textSinceOffset = selectable.getText()
                                val intersectionRange =
                                    TextRange(
                                        selection.start.offset,
                                        selection.end.offset
                                    )
                                val isEndOfSelection = index >= lastSelectableWithNonEmptySelectionIndex
                                val selectedLinkId = selectable.selectableId
                                if (isEndOfSelection) {
                                    textToAnalyze.element = textSinceOffset
                                    selectedRangeInTextToAnalyze.element = intersectionRange
                                    selectedLinkIdInTextToAnalyze.element = selectedLinkId
                                }
                                // Only the first selectable that has a selection is looked at.
                                break
                            }
                        }
                    }
                    // LongRef starts at 0, so an id of 0 counts as not captured; all three refs
                    // must be filled and the text non-empty before a coroutine starts.
                    val text = textToAnalyze.element
                    if (text != null
                        && selectedRangeInTextToAnalyze.element != null
                        && selectedLinkIdInTextToAnalyze.element != 0L
                        && text.length > 0
                    ) {
                        // Nothing launches when b.x is null; d receives the ref objects themselves
                        // rather than their current elements.
                        b.x?.launch(
                            block = d(
                                b,
                                textToAnalyze,
                                selectedRangeInTextToAnalyze,
                                selectedLinkIdInTextToAnalyze,
                                null
                            )
                        )
                    }
                }
                // Reset whether or not the search ran, so another kind-3 call repeats it only if
                // b.w is set again.
                b.w = false
                Unit
            }
            4 -> b.b()
            5 -> b.copy()
            // Kinds above 8 fall to the else branch and also select all.
            6 -> b.selectAll()
            7 -> {
                b.copy()
                if (b.isInTouchMode) {
                    b.onRelease()
                }
                Unit
            }
            // Example: toolbar shown in touch mode gives false; either flag off gives true.
            8 -> !(b.showToolbar && b.isInTouchMode)
            else -> b.selectAll()
        }
    }
}
