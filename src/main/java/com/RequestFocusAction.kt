/*
 * Callback that requests focus through focusRequester only when shouldRequest was true at
 * construction; otherwise invoking it does nothing.
 */
package com

import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(
    private val shouldRequest: Boolean,
    private val focusRequester: FocusRequester,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        if (shouldRequest) {
            focusRequester.requestFocus()
        }
    }
}
