/*
 * Turns a function of the original text and the proposed text into a Compose InputTransformation,
 * where the function's result decides what happens to each edit. Equality and hashing follow the
 * wrapped function alone, so two instances wrapping the same function instance compare equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldCharSequence

class ByValueInputTransformation(
    private val transformation: (CharSequence, TextFieldCharSequence) -> CharSequence
) : InputTransformation {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByValueInputTransformation) return false
        if (transformation != other.transformation) return false
        return true
    }

    override fun hashCode(): Int = transformation.hashCode()

    override fun toString(): String = "InputTransformation.byValue(transformation=$transformation)"

    override fun TextFieldBuffer.transformInput() {
        // The proposed text is captured before the call so that the identity checks below can tell
        // whether the function handed back this exact object.
        val proposed = toTextFieldCharSequence()
        val result = transformation(
            originalValue,
            proposed
        )

        // Returning the proposed text keeps the edit; returning the original text reverts it.
        if (result !== proposed) {
            if (result === originalValue) {
                revertAllChanges()
            } else {
                // Any other object replaces the buffer text. The checks compare identity, so a new
                // string equal to the original text ends up here and not in revertAllChanges.
                setTextIfChanged(result)
            }
        }
    }

}
