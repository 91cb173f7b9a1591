/*
 * Applies button accessibility semantics to a receiver: the Button role, the given description or
 * the fallback, and a disabled mark when the button is off.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role

class ButtonSemantics(private val description: String?, private val fallbackDescription: String, private val enabled: Boolean, private val forceDisabled: Boolean) : (SemanticsPropertyReceiver) -> Unit
{
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.role = Role.Button
		receiver.contentDescription = description ?: fallbackDescription
		// Either flag disables it, so enabled=true with forceDisabled=true still reads as
		// disabled.
		if (!enabled || forceDisabled) {
			receiver.disabled()
		}
	}
}
