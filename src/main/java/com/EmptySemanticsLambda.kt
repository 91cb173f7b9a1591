/*
 * Supplies a semantics block that adds nothing to its receiver.
 */
package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
