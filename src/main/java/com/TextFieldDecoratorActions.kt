/*
 * Bundles a text field decorator node with a kind code into a no-argument function whose invoke
 * runs one action on that node. Some kinds read values, such as the untransformed text, the
 * receive-content configuration or the result of i. Others launch TextFieldDecoratorJob coroutines
 * in the node's scope, or update focus, autofill or the toolbar. Kinds 1, 2 and 9 return true as
 * soon as their job is launched, without waiting for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.a
import androidx.compose.foundation.text.input.internal.b
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requestAutofill
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextFieldDecoratorActions : () -> Any?   {
    val node : TextFieldDecoratorModifierNode
    val kind : Int
    constructor(
        node : TextFieldDecoratorModifierNode,
        kind : Int,
    ) {
        this.node = node
        this.kind = kind
    }
    override fun invoke(): Any? {
        when (kind) {
            0 -> return node.q.untransformedText.toString()
            1 -> {
                // Job variants 0, 1 and 2 go with kinds 1, 2 and 9. Variant 4 is launched only
                // from kind 3.
                node.coroutineScope.launch(block = TextFieldDecoratorJob(node, null, 0))
                return true
            }
            2 -> {
                node.coroutineScope.launch(block = TextFieldDecoratorJob(node, null, 1))
                return true
            }
            3 -> {
                val localWindowInfo: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
                // Each call of kind 3 refreshes G from LocalWindowInfo and then passes the current
                // h() value to s.setFocused.
                node.G = node.currentValueOf(localWindowInfo)
                node.s.setFocused(node.h())
                // Start the focus job once when focused, cancel it when focus is lost.
                if (node.h() && node.H == null) {
                    node.H = node.coroutineScope.launch(block = TextFieldDecoratorJob(node, null, 4))
                } else if (!node.h()) {
                    val localJob: Job? = node.H
                    if (localJob != null) {
                        localJob.cancel()
                    }
                    // Clearing H after cancelling lets a later call with h() true launch a fresh
                    // job. The null check above stops repeated calls from starting a second one.
                    node.H = null
                }
                return Unit
            }
            4 -> {
                // Kinds 4 and 5 act the same: both only request autofill.
                node.requestAutofill()
                return Unit
            }
            5 -> {
                node.requestAutofill()
                return Unit
            }
            6 -> return node.getReceiveContentConfiguration()
            7 -> return if (node.getReceiveContentConfiguration() != null) b else a
            8 -> return node.i(node.w.imeActionOrDefault)
            9 -> {
                node.coroutineScope.launch(block = TextFieldDecoratorJob(node, null, 2))
                return true
            }
            10 -> {
                // When h() is false, this kind only requests focus, and only if C is attached.
                // When h() is true, it shows j() unless v is set.
                if (!node.h()) {
                    if (node.C.isAttached) {
                        node.C.requestFocus()
                    }
                } else if (!node.v) {
                    node.j().show()
                }
                return true
            }

            11 -> {
                if (!node.h()) {
                    if (node.C.isAttached) {
                        node.C.requestFocus()
                    }
                }
                // Unlike kind 10, this updates the toolbar state through s on every call, whether
                // or not focus was requested.
                node.s.updateTextToolbarState(TextToolbarState.Selection)
                return true
            }

            12 -> {
                if (node.L != null) {
                    node.j().show()
                } else {
                    node.k(true)
                }
                return Unit
            }
            else -> {
                // Every kind above 12, and any negative kind, lands here. It updates the toolbar
                // through textFieldSelectionState rather than s.
                node.textFieldSelectionState.updateTextToolbarState(TextToolbarState.Selection)
                return Unit
            }
        }
    }
}
