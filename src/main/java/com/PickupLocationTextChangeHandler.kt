/*
 * Text-change callback that writes each new string into the state, so composables reading that
 * state recompose.
 */
package com

import androidx.compose.runtime.MutableState

class PickupLocationTextChangeHandler(
    val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
