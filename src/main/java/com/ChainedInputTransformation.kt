/*
 * Joins two InputTransformation objects into one that applies the first and then the second.
 * Semantics and input transforms run in that order on the same receiver, so the second sees what
 * the first changed. Keyboard options are merged, and the second's specified values win. equals
 * and hashCode cover both parts and the merged options.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ChainedInputTransformation(@JvmField val first: InputTransformation, @JvmField val second: InputTransformation) : InputTransformation {
    override fun SemanticsPropertyReceiver.applySemantics() {
        with(first) { applySemantics() }
        with(second) { applySemantics() }
    }

    override val keyboardOptions: KeyboardOptions?
        get() {
            val secondKeyboardOptions: KeyboardOptions? = second.keyboardOptions
            // Values the second leaves unspecified are taken from the first; for example, a
            // keyboard type from the second and an ime action from the first both end up in the
            // result.
            val options: KeyboardOptions? = secondKeyboardOptions?.fillUnspecifiedValuesWith(first.keyboardOptions)
            // With no options from the second, the first's are returned, and these may also be
            // null.
            return options ?: first.keyboardOptions
        }

    override fun TextFieldBuffer.transformInput() {
        with(first) { transformInput() }
        with(second) { transformInput() }
    }

    override fun toString(): String {
        return first.toString() + ".then(" + second + ")"
    }

    override fun hashCode(): Int {
        val firstHashCode: Int = first.hashCode()
        val secondHashCode: Int = second.hashCode()
        val keyboardOptionsHashCode: Int = keyboardOptions?.hashCode() ?: 0
        // Example: hashes 1 and 2 with null options give 32 * (31 * 1 + 2) + 0 = 1056.
        return 32 * (31 * firstHashCode + secondHashCode) + keyboardOptionsHashCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        // Exact class match, so an instance of a subclass never equals this one.
        if (javaClass != other.javaClass) {
            return false
        }
        other as ChainedInputTransformation
        if (!(first == other.first)) {
            return false
        }
        if (!(second == other.second)) {
            return false
        }
        if (!(keyboardOptions == other.keyboardOptions)) {
            return false
        }
        return true
    }
}
