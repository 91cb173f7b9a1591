/*
 * A no-argument callback whose effect on one MutableState depends on index. Most indices write a
 * fixed Boolean. Some flip the current Boolean, some store a SheetState copy with one dialog flag
 * cleared, one stores Unit and one stores null. Index 22 only reads the state and returns it as
 * non-null LayoutCoordinates; all the other branches return Unit.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.galsavik.order.location.SheetState

class StateUpdater(
    private val state: MutableState<Any?>,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // A flip turns true into false and false into true. The cast throws if the state
                // holds null or anything other than a Boolean; indices 6, 7 and 23 behave the same
                // way.
                state.value = !(state.value as Boolean)
                return Unit
            }
            1 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = true
                return Unit
            }
            3 -> {
                state.value = false
                return Unit
            }
            4 -> {
                // Unit itself is stored in the state, and that same object is returned.
                val unit = Unit
                state.value = unit
                return unit
            }
            5 -> {
                state.value = false
                return Unit
            }
            6 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }
            7 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }
            8 -> {
                state.value = true
                return Unit
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                state.value = true
                return Unit
            }
            11 -> {
                state.value = false
                return Unit
            }
            12 -> {
                // This clears the state to null rather than false, so later readers casting to
                // Boolean would throw.
                state.value = null
                return Unit
            }
            13 -> {
                // Only showLocationOutsideBoundsDialog is cleared, and every other SheetState
                // field is carried over. The cast throws if the state holds any other type.
                state.value = (state.value as SheetState).copy(
                    showLocationOutsideBoundsDialog = false,
                )
                return Unit
            }
            14 -> {
                state.value = (state.value as SheetState).copy(
                    showLocationOutsideBoundsDialog = false,
                )
                return Unit
            }
            15 -> {
                // Indices 15 to 17 all clear only showMopUnavailableDialog on a copy, leaving the
                // other fields as they were.
                state.value = (state.value as SheetState).copy(
                    showMopUnavailableDialog = false,
                )
                return Unit
            }
            16 -> {
                state.value = (state.value as SheetState).copy(
                    showMopUnavailableDialog = false,
                )
                return Unit
            }
            17 -> {
                state.value = (state.value as SheetState).copy(
                    showMopUnavailableDialog = false,
                )
                return Unit
            }
            18 -> {
                state.value = false
                return Unit
            }
            19 -> {
                state.value = true
                return Unit
            }
            20 -> {
                state.value = true
                return Unit
            }
            21 -> {
                state.value = false
                return Unit
            }
            22 -> {
                // This branch writes nothing. An empty state makes checkNotNull throw
                // IllegalStateException, and a non-LayoutCoordinates value fails the cast.
                val value = state.value as LayoutCoordinates?
                return checkNotNull(value) { "Required value was null." }
            }
            23 -> {
                state.value = !(state.value as Boolean)
                return Unit
            }
            24 -> {
                state.value = false
                return Unit
            }
            25 -> {
                state.value = false
                return Unit
            }
            26 -> {
                state.value = false
                return Unit
            }
            27 -> {
                state.value = false
                return Unit
            }
            28 -> {
                state.value = true
                return Unit
            }
            else -> {
                // Negative indices and any index above 28 land here and write false.
                state.value = false
                return Unit
            }
        }
    }
}
