/*
 * Touch listener that expands a collapsed bottom sheet on finger-down and then runs onExpand; a
 * sheet in any other state is left alone.
 */
package com

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Touch event listener for the bottom sheet area.
 */
class BottomSheetTouchListener(
    private val bottomSheetHost: ConstraintLayout,
    private val onExpand: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // BottomSheetBehavior.from throws if the host's layout params carry no
            // BottomSheetBehavior.
            val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> = BottomSheetBehavior.from(bottomSheetHost)
            val state = bottomSheetBehavior.state
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                onExpand.invoke()
            }
        }
        // Returning false never consumes the event, so the view's own touch handling still runs.
        return false
    }
}
