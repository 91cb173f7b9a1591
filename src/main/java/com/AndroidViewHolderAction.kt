/*
 * Routes one untyped argument to an AndroidViewHolder by mode, casting it to the type that mode
 * needs, so an argument of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.view.MotionEvent
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * Callbacks of an [AndroidViewHolder], chosen by [mode]: detaching from its owner (0), storing a callback (1) and
 * forwarding a motion event (any other value).
 */
class AndroidViewHolderAction(
    val viewHolder: AndroidViewHolder,
    val mode: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(m: Any?) : Any? {
        return when(mode){
            0 -> {
                val v = m as Owner

                // The owner clears focus held inside the holder before the view is removed, and it
                // does so only when the view-focus flag is on.
                if (ComposeUiFlags.isViewFocusFixEnabled) {
                    if (viewHolder.hasFocus()) {
                        v.focusOwner.clearFocus(true)
                    }
                }
                (v as? AndroidComposeView)?.removeAndroidView(viewHolder)
                // Children are dropped without requesting a new layout pass.
                viewHolder.removeAllViewsInLayout()
                Unit
            }
            1 -> {
                viewHolder.q = m as (Any?) -> Unit
                Unit
            }
            else -> {
                val event = m as MotionEvent

                // Masked actions from ACTION_DOWN through ACTION_POINTER_UP, such as ACTION_MOVE
                // or ACTION_CANCEL, go to touch dispatch, while hover, scroll and other actions go
                // to generic motion dispatch.
                if (event.actionMasked in MotionEvent.ACTION_DOWN..MotionEvent.ACTION_POINTER_UP) {
                    viewHolder.dispatchTouchEvent(event)
                } else {
                    viewHolder.dispatchGenericMotionEvent(event)
                }
            }
        }
    }


}
