/*
 * Binds camera use cases to a lifecycle. It gets the camera provider and clears earlier bindings,
 * then builds three use cases: a preview that draws into the given PreviewView, an image capture
 * matched to the display's rotation, and an image analysis whose analyzer runs on the given
 * executor. The object returned by bindToLifecycle is published through scannerState. If building
 * or binding throws, the failure is logged and scannerState keeps its previous value.
 */
package com

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.ralnotra.compose.feature.scanner.MaskInfo
import com.ralnotra.compose.feature.scanner.getCameraProvider
import com.ralnotra.compose.feature.scanner.getImageAnalyzer
import com.ralnotra.compose.feature.scanner.getResolutionSelector
import com.ralnotra.compose.feature.scanner.handleAnalyzer
import com.ralnotra.presentation.scanner.ScannerState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.concurrent.ExecutorService

suspend fun CoroutineScope.bindCameraPreview(
    context: Context,
    previewView: PreviewView,
    targetSize: Size,
    lifecycleOwner: LifecycleOwner,
    analysisExecutor: ExecutorService,
    scanner: ScannerState.Scanner,
    maskInfo: MaskInfo,
    analyzerCallback: (Any?) -> Unit,
    scannerState: MutableState<Any?>,
) {
    val cameraProvider: ProcessCameraProvider = getCameraProvider(context)
    // Runs before the try, so earlier bindings are cleared even when building the new use cases
    // fails.
    cameraProvider.unbindAll()
    try {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(1)
            .build()
        val preview = Preview.Builder()
            .build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }
        val imageCapture = ImageCapture.Builder()
            .setTargetRotation(previewView.display.rotation)
            .build()
        val imageAnalysis: ImageAnalysis = getImageAnalyzer(
            getResolutionSelector(targetSize),
            previewView,
        )
        // The analyzer is built from the scanner, lifecycle owner, mask and callback, and each
        // frame is handed to it on analysisExecutor.
        imageAnalysis.setAnalyzer(
            analysisExecutor,
            handleAnalyzer(scanner, lifecycleOwner, maskInfo, analyzerCallback),
        )
        val cameraSet = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            imageCapture,
            imageAnalysis,
        )
        // Only reached when bindToLifecycle returns without throwing.
        scannerState.value = cameraSet
    } catch (e: Exception) {
        Timber.e(e, "Use case binding failed")
    }
}
