/*
 * Three-way state for a single form field: not yet checked, accepted, or rejected with an error
 * resource id.
 */
package com.ralnotra.payment.model

sealed class InputState {

    object NotValidated : InputState()

    object Validated : InputState()

    data class Error(val errorResource: Int) : InputState() {
        override fun toString(): String {
            return "Error(errorResource=${errorResource})"
        }
    }
}
