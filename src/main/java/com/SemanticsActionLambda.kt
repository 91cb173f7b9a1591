/*
 * Semantics block in which kind picks how label and onClick are exposed to accessibility services
 * and tests.
 */
package com

import androidx.compose.material.DrawerKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex

class SemanticsActionLambda(
    private val label: String,
    private val onClick: (() -> Unit)?,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Takes the same arguments in a different order and builds the same object.
     */
    constructor(onClick: (() -> Unit)?, label: String, kind: Int) : this(label, onClick, kind)

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            // Kinds 0, 8 and any other unlisted value add nothing when onClick is null; otherwise
            // they mark a button and use label as the click action's label.
            0 -> if (onClick != null) {
                semantics.role = Role.Button
                semantics.onClick(label, InvokeActionLambda(16, onClick))
            }
            1 -> {
                DrawerKt.a
                // Kinds 1, 2, 3, 5, 6 and 7 turn label into the content description and register a
                // click with no label of its own, even when onClick is null.
                semantics.contentDescription = label
                semantics.onClick(action = InvokeActionLambda(25, onClick))
            }
            2 -> {
                DrawerKt.a
                semantics.contentDescription = label
                semantics.onClick(action = InvokeActionLambda(24, onClick))
            }
            3 -> {
                semantics.contentDescription = label
                semantics.onClick(action = InvokeActionLambda(26, onClick))
            }
            4 -> {
                // Here label is only a test tag, not read aloud, and the Button role is set after
                // the click action.
                semantics.testTag = label
                semantics.onClick(action = ClickInvokeLambda(0, onClick))
                semantics.role = Role.Button
            }
            5 -> {
                ModalBottomSheetKt.a
                // A traversal index of 1 orders this node after siblings left at the default of 0
                // when a screen reader moves through the screen.
                semantics.traversalIndex = 1.0f
                semantics.contentDescription = label
                semantics.onClick(action = ClickInvokeLambda(29, onClick))
            }
            6 -> {
                androidx.compose.material.ModalBottomSheetKt.a
                semantics.contentDescription = label
                semantics.onClick(action = ClickInvokeLambda(28, onClick))
            }
            7 -> {
                NavigationDrawerKt.a
                semantics.contentDescription = label
                semantics.onClick(action = ActionInvokeLambda(5, onClick))
            }
            8 -> if (onClick != null) {
                semantics.role = Role.Button
                semantics.onClick(label, ActionInvokeLambda(7, onClick))
            }
            else -> if (onClick != null) {
                semantics.role = Role.Button
                semantics.onClick(label, ActionInvokeLambda(9, onClick))
            }
        }
    }
}
