/*
 * Semantics block that marks a node as an assertive live region, so accessibility services
 * announce its changes immediately.
 */
package com

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

val LiveRegionSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {
    liveRegion = LiveRegionMode.Assertive
}
