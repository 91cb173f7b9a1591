/*
 * Installs a BottomSheetTouchListener, built from this layout and the trackScreen callback, on an
 * optional view; a null view is ignored.
 */
package com.ralnotra.mds.view

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.BottomSheetTouchListener

@SuppressLint("ClickableViewAccessibility")
fun ConstraintLayout.behaviorExpandOnTouch(view: View?, trackScreen: () -> Unit) {
    view?.setOnTouchListener(BottomSheetTouchListener(this, trackScreen))
}
