/*
 * Handles autofill and text-layout requests for a core text field node, with the caseId fixed at
 * construction choosing the branch. The untyped argument is cast to the type the branch expects,
 * so a mismatch throws ClassCastException; true means the request was handled and false means
 * nothing was done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.text.AnnotatedString

class CoreTextFieldAutofillAction(
    private val node: CoreTextFieldSemanticsModifierNode,
    private val caseId: Int,
) : Function1<Any, Any?> {
    override fun invoke(argument: Any): Any? {
        when (this.caseId) {
            0 -> {
                val data = argument as FillableData
                // A null textValue is skipped; any other char sequence is applied as plain text.
                val text = data.textValue?.toString() ?: return false
                // Both flags are raised before e is called, so they are already set while the text
                // is applied.
                node.s.justAutofilled = true
                node.s.autofillHighlightOn = true
                val s = node.s
                CoreTextFieldSemanticsModifierNode.e(s, text, node.t, node.u)
                return true
            }
            1 -> {
                val list = argument as MutableList<Any>
                run {
                    val layoutResult = node.s.layoutResult
                    if (layoutResult != null) {
                        val boxedValue = layoutResult.value
                        list.add(boxedValue)
                        return true
                    }
                    return false
                }
            }
        }
        // Any caseId other than 0 or 1 reaches here; only the plain text is used, so span styling
        // in the AnnotatedString is dropped.
        val string = argument as AnnotatedString
        CoreTextFieldSemanticsModifierNode.e(node.s, string.text, node.t, node.u)
        return true
    }
}
