/*
 * Runs in a coroutine to move text between a TextFieldSelectionManager and its clipboard. invoke
 * ignores the scope and hands off by action code to one of two private routines. Each routine
 * reads the manager's clipboard when it runs and returns quietly as soon as any step yields null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.internal.readAnnotatedString
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

// Cuts the selection to the clipboard (action 0) or pastes from it (any other action).
class ClipboardSuspendLambda(private val selectionManager: TextFieldSelectionManager, private val action: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (0 == action) {
            return cut()
        }
        return paste()
    }

    private suspend fun cut() {
        val manager: TextFieldSelectionManager = selectionManager
        // A null result ends the cut without touching the clipboard.
        val cutText: AnnotatedString? = manager.cutWithResult()
        if (cutText == null) {
            return
        } else {
            // The cut happens before the clipboard is checked, so with no clipboard the cut text
            // is not stored.
            val clip: Clipboard? = manager.clipboard
            if (clip != null) {
                clip.setClipEntry(cutText.toClipEntry())
            }
            return
        }
    }

    private suspend fun paste() {
        val manager: TextFieldSelectionManager = selectionManager
        val clip: Clipboard? = manager.clipboard
        if (clip == null) {
            return
        } else {
            // Suspends while the entry is read; a null entry means there is nothing to paste.
            val clipEntry: ClipEntry? = clip.getClipEntry()
            if (clipEntry == null) {
                return
            } else {
                // An entry with no readable text gives null, and the field is then left unchanged.
                val targetElement: AnnotatedString? = clipEntry.readAnnotatedString()
                if (targetElement == null) {
                    return
                } else {
                    manager.paste(targetElement)
                    return
                }
            }
        }
    }
}
