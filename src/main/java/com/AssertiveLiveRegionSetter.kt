package com

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

// Sets the assertive live region mode on a semantics receiver.
object AssertiveLiveRegionSetter : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Assertive asks accessibility services to announce changes at once, interrupting current
     * speech.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Assertive
    }
}
