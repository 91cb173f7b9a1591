/*
 * Draws the icon for a stored banner's type as composable content inside a BoxScope. invoke checks
 * the change flags and may wrap the drawing in trace events. When the composer may skip, it jumps
 * to the end of its group instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.core.Banner

public class BannerIconContent : Function3<BoxScope,Composer,Int,Unit> {
    val banner : Banner
    constructor(banner : Banner) {
        this.banner = banner
    }
    public override fun invoke(`$this$Banner`: BoxScope, `$composer`: Composer, `$changed`: Int): Unit {
        // The test compares ($changed and 17) with 16. With $changed = 16 it is false and bit 0 is
        // clear, so the composer may skip. With $changed = 0, 0 != 16, so the body runs.
        if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1198434557,
                    `$changed`,
                    -1,
                    "com.ralnotra.compose.feature.registration.content.MainRegistrationStateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainRegistrationStateContent.kt:154)"
                )
            }
            toIcon(banner.getType(), `$composer`, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
