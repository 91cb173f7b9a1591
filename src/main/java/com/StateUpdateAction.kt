/*
 * Acts as one callback that, by kind, either stores its argument into a Compose MutableState or
 * uses the state's current value to act on the argument. Each branch casts both the state and the
 * argument to the types it expects, so passing the wrong argument type fails with a
 * ClassCastException when the callback runs. Most branches are plain assignments. Some derive the
 * stored value from the argument: a focus flag, the shown text, a toggled set member or a
 * revalidated form. The last branches call a stored Uri callback instead of writing. The
 * file-level suppression allows references to internal Compose members such as
 * TextSubstitutionValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.net.Uri
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.text.AnnotatedString
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationInputField
import com.ralnotra.presentation.scanner.ScannerEffect

/**
 * Writes the argument into [state], or hands it on, depending on [kind].
 */
class StateUpdateAction(val state: MutableState<*>, val kind: Int) :
    Function1<Any?, Unit> {

    /**
     * The state arrives as MutableState<*> and each branch narrows it. Generic arguments are not
     * checked at runtime, so a state holding a different type is only caught when its value is
     * later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> (state as MutableState<LayoutCoordinates?>).value = p1 as LayoutCoordinates?
            1 -> (state as MutableState<LayoutCoordinates?>).value = p1 as LayoutCoordinates?
            2 -> if (state != null) {
                (state as MutableState<List<AnnotatedString.Range<String>>?>).value =
                    p1 as List<AnnotatedString.Range<String>>?
            }
            // Stores whichever text the node currently shows: the substitution while
            // isShowingSubstitution is true, otherwise the original. After the first cast, p1 is
            // smart-cast, so the later reads need none.
            3 -> (state as MutableState<AnnotatedString?>).value =
                if ((p1 as TextAnnotatedStringNode.TextSubstitutionValue).isShowingSubstitution) {
                    p1.substitution
                } else {
                    p1.original
                }
            4 -> (state as MutableState<String>).value = p1 as String
            5 -> (state as MutableState<Any?>).value = p1 as ScannerEffect.ShowErrorDialog
            // Only the focus flag is kept, not the whole FocusState.
            6 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            7 -> (state as MutableState<Boolean>).value = p1 as Boolean
            8 -> (state as MutableState<Boolean>).value = p1 as Boolean
            9 -> (state as MutableState<Boolean>).value = p1 as Boolean
            10 -> (state as MutableState<Boolean>).value = p1 as Boolean
            // Toggles membership. With the set {"a"}, the argument "a" gives the empty set and "b"
            // gives {"a", "b"}. Minus and plus produce a new set that is assigned back to the
            // state.
            11 -> (state as MutableState<Set<String>>).let {
                val string = p1 as String
                val setState = it.value

                it.value = if (setState.contains(string)) {
                    setState - string
                } else {
                    setState + string
                }
            }
            // An error semantics entry carrying the state's message is added only when the message
            // has non-whitespace text. An empty or blank message leaves the receiver untouched.
            12 -> if ((state as MutableState<String>).value.isNotBlank()) {
                (p1 as SemanticsPropertyReceiver).error(state.value)
            }
            13 -> (state as MutableState<Boolean>).value = p1 as Boolean
            14 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            15 -> {
                val response = p1 as String
                val podEditForm = state as MutableState<PodLocationInputField>
                // The input is applied first and validate runs on the updated field, so validation
                // reflects the edit. The result is written back to the state.
                podEditForm.value = podEditForm.value.update(response).validate()
            }
            16 -> (state as MutableState<Any?>).value = p1 as String
            17 -> (state as MutableState<Boolean>).value = p1 as Boolean
            18 -> (state as MutableState<LayoutCoordinates?>).value = p1 as LayoutCoordinates?
            19 -> (state as MutableState<Boolean>).value = (p1 as FocusState).isFocused
            20 -> (state as MutableState<Boolean?>).value = p1 as Boolean?
            21 -> (state as MutableState<Selection?>).value = p1 as Selection?
            22 -> (state as MutableState<Boolean>).value = p1 as Boolean
            23 -> (state as MutableState<Boolean>).value = p1 as Boolean
            24 -> (state as MutableState<Boolean>).value = p1 as Boolean
            25 -> (state as MutableState<Boolean>).value = p1 as Boolean
            26 -> (state as MutableState<Boolean>).value = p1 as Boolean
            27 -> (state as MutableState<List<*>>).value =
                p1 as List<*>
            // Nothing is written here. A non-null argument is cast to Uri and passed to the
            // callback currently held in the state. A null argument or a null callback makes the
            // call do nothing.
            28 -> p1?.let {
                (state as MutableState<((Uri) -> Unit)?>).value
                    ?.invoke(p1 as Uri)
            }
            else -> p1?.let {
                (state as MutableState<((Uri) -> Unit)?>).value
                    ?.invoke(p1 as Uri)
            }
        }
    }
}
