/*
 * Stateless semantics lambda whose invoke does nothing, so it adds no properties to the receiver.
 */
package com.galsavik.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
