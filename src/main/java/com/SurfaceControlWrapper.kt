/*
 * Each visibility, parent and buffer-size change opens a fresh SurfaceControl.Transaction, applies
 * it at once and closes it through use, so no transaction outlives its call; newSurface and
 * release act on the control directly.
 */
package com

import android.view.Surface
import android.view.SurfaceControl

import androidx.camera.viewfinder.core.impl.SurfaceControlCompat

/**
 * [SurfaceControlCompat] backed by a platform [SurfaceControl]; every change is applied
 * through its own [SurfaceControl.Transaction].
 */
class SurfaceControlWrapper(val surfaceControl: SurfaceControl) :
    SurfaceControlCompat {

    fun show() = SurfaceControl.Transaction().use {
        it.setVisibility(surfaceControl, true).apply()
    }

    override fun detach() = SurfaceControl.Transaction().use {
        it.reparent(surfaceControl, null).apply()
    }

    /**
     * Each call builds a new Surface over the same control.
     */
    override fun newSurface(): Surface = Surface(surfaceControl)

    override fun release() {
        surfaceControl.release()
    }

    override fun reparent(newParent: SurfaceControlCompat): Boolean {
        // An invalid control is left untouched and false is returned.
        if (!surfaceControl.isValid) {
            return false
        }
        SurfaceControl.Transaction().use {
            it.reparent(
                surfaceControl,
                (newParent as SurfaceControlWrapper).surfaceControl
            ).apply()
        }
        return true
    }

    override fun setBufferSize(width: Int, height: Int) = SurfaceControl.Transaction().use {
        it.setBufferSize(surfaceControl, width, height).apply()
    }
}
