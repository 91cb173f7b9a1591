package com

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

/** Marks a node as a polite live region. */
object PoliteLiveRegionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Polite lets accessibility services announce changes without interrupting speech that is
        // already in progress.
        receiver.liveRegion = LiveRegionMode.Polite
    }
}
