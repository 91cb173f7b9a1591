/*
 * Releases an `ImageProxy` once a task settles. Completion closes it directly; failure logs the
 * exception with Timber and then closes it.
 */
package com

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class ImageProxyCloser(
    val imageProxy: ImageProxy,
    val kind: Int,
) : OnCompleteListener<Any>,
    OnFailureListener {
    /**
     * Every kind, listed or not, closes the proxy the same way.
     */
    override fun onComplete(task: Task<Any>) {
        when (this.kind) {
            0 -> imageProxy.close()
            1 -> imageProxy.close()
            4 -> imageProxy.close()
            5 -> imageProxy.close()
            6 -> imageProxy.close()
            else -> imageProxy.close()
        }
    }

    override fun onFailure(exception: Exception) {
        // Kind 2 and all other kinds behave identically.
        when (this.kind) {
            2 -> {
                // Logging comes first, so the exception is recorded before the image is released.
                Timber.e(exception)
                imageProxy.close()
            }

            else -> {
                Timber.e(exception)
                imageProxy.close()
            }
        }
    }
}
