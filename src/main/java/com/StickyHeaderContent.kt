/*
 * Renders a lazy list section header as a Compose lambda that takes the item scope, an index, the
 * Composer and change flags. When the Composer reports from the flags that nothing needs to run,
 * it skips to the group end. Otherwise it calls sectionHeader with the title and whether
 * selectedFlag is 0, and wraps that call in trace events only while tracing is active.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralnotra.storybook.ui.componentlist.sectionHeader

class StickyHeaderContent(
    val headerTitle: String,
    val selectedFlag: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        if (!p3.shouldExecute((p4 and 0x81) != 0x80, p4 and 1)) {
            p3.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-846644513,p4, -1, "com.ralnotra.storybook.ui.componentlist.StoriesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StorybookComponentListScreen.kt:235)")
            }
            sectionHeader(
                headerTitle,
                selectedFlag == 0,
                p3,
                0
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
