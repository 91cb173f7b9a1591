/*
 * A one-argument callback that writes each string it receives into a MutableState, so anything
 * reading that state sees the new text.
 */
package com

import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>
class SetStateLambda(@JvmField val state: MutableState<String>) : (String) -> Unit {

    override operator fun invoke(text: String) {
        state.value = text
    }
}
