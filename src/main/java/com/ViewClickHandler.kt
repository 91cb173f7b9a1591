/*
 * Handles a click in one of two ways, set by the constructor. The first navigates to a destination
 * id with an optional bundle. The second, for an f instance, passes its z entry at the stored
 * position to PlayerControlView.b when that position differs from A, then dismisses r.
 */
package com

import android.os.Bundle
import android.view.View

import androidx.media3.ui.PlayerControlView
import androidx.navigation.Navigation

class ViewClickHandler : View.OnClickListener {
    val mode: Int
    val navId: Int
    val obj: Any?

    constructor(navId: Int, bundle: Bundle?) {
        this.mode = 0
        this.navId = navId
        this.obj = bundle
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // view!! throws if the click arrives with a null view.
                Navigation.findNavController(view!!).navigate(navId, obj as Bundle?)
            }
            else -> {
                val adapter = obj as androidx.media3.ui.f
                val controlView: PlayerControlView = adapter.B
                val selectedIndex = adapter.A
                val position = navId
                // Clicking the position equal to A skips b but still dismisses r.
                if (position != selectedIndex) {
                    PlayerControlView.b(controlView, adapter.z[position])
                }
                controlView.r.dismiss()
            }
        }
    }

    /**
     * navId doubles as the position here, so both modes share one int field.
     */
    constructor(adapter: androidx.media3.ui.f?, position: Int) {
        this.mode = 1
        this.obj = adapter
        this.navId = position
    }
}
