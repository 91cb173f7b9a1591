/*
 * A suspending block that binds the back camera to a lifecycle with three use cases: a preview
 * shown in previewView, still capture rotated to match the view's display, and an analysis stage
 * whose output reaches analyzerCallback. It returns at once when enabled is false.
 */
package com

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.galsavik.scanner.components.getImageAnalyzer
import com.galsavik.scanner.components.getResolutionSelector
import com.galsavik.scanner.components.handleAnalyzer
import com.galsavik.scanner.model.MaskInfo
import com.ralnotra.presentation.scanner.ScannerState
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.guava.await
import timber.log.Timber

    class CameraBindingCoroutine(
        val enabled: Boolean,
        val context: Context,
        val previewView: PreviewView,
        val targetResolutionSize: Size,
        val lifecycleOwner: LifecycleOwner,
        val analyzerExecutor: ExecutorService,
        val scanner: ScannerState.Scanner,
        val currentMaskInfo: MaskInfo,
        val analyzerCallback: (Any?) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (!enabled) {
                return
            }
            // Suspends until the provider future completes. unbindAll sits outside runCatching, so
            // its failures reach the caller, and it clears earlier bindings before the new ones
            // are added.
            val provider = ProcessCameraProvider.getInstance(context).await()
            provider.unbindAll()
            // Any failure while building or binding the use cases is logged and swallowed. The
            // block then returns normally with the camera left unbound.
            runCatching {
                // Lens facing 1 is the back camera.
                val selector = CameraSelector.Builder().requireLensFacing(1).build()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                val capture = ImageCapture.Builder().setTargetRotation(previewView.display.rotation).build()
                val analysis = getImageAnalyzer(getResolutionSelector(targetResolutionSize), previewView)
                // Frames are analysed on analyzerExecutor, using the scanner and currentMaskInfo
                // captured when this object was built.
                analysis.setAnalyzer(
                    analyzerExecutor,
                    handleAnalyzer(scanner, currentMaskInfo, analyzerCallback)
                )
                provider.bindToLifecycle(lifecycleOwner, selector, preview, capture, analysis)
            }.exceptionOrNull()?.let { Timber.e(it, "Camera binding failed") }
        }
    }
