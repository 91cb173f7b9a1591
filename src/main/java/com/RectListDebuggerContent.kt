/*
 * The composer calls this to run RectListDebugger again with the captured modifier and defaults
 * mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.spatial.RectListDebugger
import kotlin.jvm.internal.Lambda

// Recomposes RectListDebugger with the captured arguments.
class RectListDebuggerContent(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // OR-ing 1 sets the lowest changed bit, which marks the call as forced, so
        // RectListDebugger does not skip its body.
        val updatedFlags = updateChangedFlags(changed or 1)
        val defaults = this.defaults
        RectListDebugger(modifier, composer, updatedFlags, defaults)
    }
}
