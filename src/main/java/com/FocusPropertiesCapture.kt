/*
 * Callback that reads a focus target node's current focus properties into a shared Ref, so the
 * caller can use them after the callback has run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

class FocusPropertiesCapture(
    private val result: Ref.ObjectRef<FocusProperties>,
    private val focusTargetNode: FocusTargetNode,
) : () -> Unit {
    override fun invoke() {
        result.element = focusTargetNode.fetchFocusProperties()
    }
}
