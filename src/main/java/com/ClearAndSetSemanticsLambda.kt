/*
 * Fills a semantics receiver with the given role and a content description formed as "title.
 * description". An error entry is added only when hasError is true, and a click action is always
 * set.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

class ClearAndSetSemanticsLambda(val role: Role, val title: String, val description: String, val hasError: Boolean, val errorMessage: String?, val onClickAction: (() -> Unit)?) : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            receiver.role = role
            receiver.contentDescription = "$title. $description"
            if (hasError) {
                // A null errorMessage is reported as an empty error string.
                receiver.error(errorMessage ?: "")
            }
            receiver.onClick {

                onClickAction?.invoke()
                // The handler returns true even when onClickAction is null, so the click counts as
                // handled with nothing run.
                true
            }
        }
    }
