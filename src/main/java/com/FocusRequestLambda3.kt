/*
 * Suspend lambda that asks its FocusRequester for focus.
 */
package com

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestLambda3(
    private val focusRequester: FocusRequester?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kinds 0 to 2 require a requester and throw NullPointerException on null, while other
            // kinds skip a null requester.
            0, 1, 2 -> focusRequester!!.requestFocus()
            else -> focusRequester?.requestFocus()
        }
    }
}
