package com

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics callback that marks the live region as assertive.
 */
internal object AssertiveLiveRegionSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Assertive asks accessibility services to announce changes at once, interrupting current
        // speech.
        receiver.liveRegion = LiveRegionMode.Assertive
    }
}
