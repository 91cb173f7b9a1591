/*
 * Forwards SurfaceHolder events to the onSurface callbacks and tracks the last surface size.
 * Creation records the frame size and starts onSurfaceCreated undispatched in scope, keeping its
 * job. A change is forwarded only when the size differs, and destruction notifies
 * onSurfaceDestroyed and then cancels the job.
 */
package com

import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SurfaceHolderCallback(
    scope: CoroutineScope
) : CoroutineScopeHolder(scope), SurfaceHolder.Callback {

    var width: Int = 0
    var height: Int = 0

    override fun surfaceCreated(holder: SurfaceHolder) {
        val surface = holder.surface
        holder.surfaceFrame.let {
            width = it.width()
            height = it.height()
        }
        if (onSurfaceCreated != null) {
            // UNDISPATCHED runs the callback on this thread until its first suspension.
            job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                onSurfaceCreated!!(surface, width, height)
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (this.width != width || this.height != height) {
            this.width = width
            this.height = height
            val surface = holder.surface
            onSurfaceChanged?.invoke(surface, width, height)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val surface = holder.surface
        onSurfaceDestroyed?.invoke(surface)
        job?.cancel()
    }
}
