/*
 * Marks a semantics node with the Button role and sets its content description to the stored text,
 * wherever a SemanticsPropertyReceiver function is expected.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class ButtonSemanticsSetter2(private val description: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
        receiver.contentDescription = description
    }
}
