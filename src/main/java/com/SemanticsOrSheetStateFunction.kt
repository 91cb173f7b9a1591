/*
 * Serves two one-argument uses from one class. The first constructor captures selection text and a
 * click callback; invoking it on a semantics receiver sets the description, the button role and
 * the click action. The second constructor captures bottom sheet settings; invoking it with a
 * SheetValue builds a new SheetState. Both constructors fill the same six fields, so what first,
 * second and callback hold depends on kind.
 */
package com

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

import com.ralnotra.compose.ui.utils.extensions.empty

// Kind 0 applies button semantics; kind 1 builds a SheetState for a sheet value.
class SemanticsOrSheetStateFunction private constructor(
    val kind: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val callback: Function0<*>,
    val otherFlag: Boolean
) : (Any?) -> Any? {

    constructor(
        isSelected: Boolean,
        selectedDescription: String?,
        unselectedDescription: String?,
        onClick: Function0<*>,
        enabled: Boolean
    ) : this(0, isSelected, selectedDescription, unselectedDescription, onClick, enabled)

    /**
     * The arguments are stored out of order: positionalThreshold goes into callback,
     * velocityThreshold into first and confirmValueChange into second, matching how invoke reads
     * them back.
     */
    constructor(
        skipPartiallyExpanded: Boolean,
        positionalThreshold: Function0<*>,
        velocityThreshold: Function0<*>,
        confirmValueChange: Function1<*, *>,
        skipHiddenState: Boolean
    ) : this(1, skipPartiallyExpanded, velocityThreshold, confirmValueChange, positionalThreshold, skipHiddenState)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 builds a SheetState, and value must then be a SheetValue, used as
        // the initial value, or the cast throws.
        return when (kind) {
            0 -> {
                val selectedDescription = first as String?
                val unselectedDescription = second as String?
                val receiver = value as SemanticsPropertyReceiver
                // A null description falls back to String.empty, so with flag true and
                // selectedDescription null, the receiver gets that empty value, not the unselected
                // text.
                val description = if (flag) {
                    selectedDescription ?: String.empty
                } else {
                    unselectedDescription ?: String.empty
                }
                receiver.contentDescription = description
                receiver.role = Role.Button
                // otherFlag carries the enabled argument from the first constructor into the click
                // action.
                receiver.onClick(action = SemanticsClickAction(callback, otherFlag))
                Unit
            }
            else -> SheetState(
                flag,
                callback as () -> Float,
                first as () -> Float,
                value as SheetValue,
                second as (SheetValue) -> Boolean,
                otherFlag
            )
        }
    }
}
