/*
 * Wraps an AndroidViewHolder in a no-argument callback whose fixed kind picks the holder action
 * run on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.jvm.internal.Lambda

// AndroidViewHolder actions: 0 invalidates the layer, otherwise the update block is observed again.
class AndroidViewHolderAction2(
    val holder: AndroidViewHolder,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> holder.layoutNode.invalidateLayer()
            else -> if (holder.e && holder.isAttachedToWindow && holder.view.parent === holder) {
                // Skipped unless the holder is attached and still parents its view, so no reads
                // are recorded for a detached holder.
                holder
                    .snapshotObserver
                    .a
                    .observeReads(holder, AndroidViewHolder.onCommitAffectingUpdate, holder.update)
            }
        }
    }
}
