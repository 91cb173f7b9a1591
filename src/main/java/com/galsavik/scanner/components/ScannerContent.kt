/*
 * Shows a CameraX back-camera preview in Compose with a mask overlay on top, and sends analysis
 * frames to a text, barcode or QR analyzer picked by the scanner mode, which passes the strings it
 * finds to scanAction. ScannerContent works out the analysis size and MaskInfo from the given
 * dimensions. It rebinds the preview and analysis use cases whenever the mode or cameraActive
 * changes. When it leaves composition it unbinds the camera and shuts down its analysis thread.
 * The internal helpers build the ImageAnalysis use case, its resolution selector and the analyzer
 * for each mode.
 */
package com.galsavik.scanner.components

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galsavik.scanner.model.MaskInfo
import com.galsavik.scanner.utils.BarcodeAnalyser
import com.galsavik.scanner.utils.QrCodeAnalyzer
import com.galsavik.scanner.utils.TextImageAnalyzer
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.models.ScannerMode
import java.util.concurrent.Executors
import kotlin.ranges.coerceAtMost
import shared.tooling.McdOnePreview
import shared.utils.extensions.dpToPx
import shared.utils.simplifyMethodName

/**
 * Passes cameraActive = false, so the launched effect only unbinds and never binds a camera, and
 * the preview shows the mask over an empty PreviewView.
 */
@McdOnePreview
@Composable
fun ScannerContentPreviews(modifier: Modifier = Modifier) {
    ScannerContent(
        idPath = "",
        state = ScannerState.Scanner(mode = ScannerMode.OcrScanning),
        modifier = modifier,
        scanAction = {},
        width = 644.dp,
        height = 360.dp,
        cameraActive = false,
    )
}

@Composable
fun ScannerContent(
    idPath: String,
    state: ScannerState.Scanner,
    modifier: Modifier,
    scanAction: (List<String>) -> Unit,
    width: Dp,
    height: Dp,
    cameraActive: Boolean,
) {
    // Id path: idPath followed by the simplified name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name can't be read, the id ends in a bare slash, for example
    // "screen/".
    val scanConnectionId = "$idPath/${composableName ?: ""}"

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    // Remembered so the PreviewView whose surface provider is bound in the effect is the same one
    // that AndroidView shows across recompositions.
    val previewView = remember { PreviewView(context) }

    // Analysis target resolution: half of the preview size in pixels
    val imageAnalysisSize = Size(height.dpToPx().toInt() / 2, width.dpToPx().toInt() / 2)

    // Define constants for the layout
    val maxMaskSize = 200.dp
    // Keeps the mask at 200dp or less. A 644x360dp box gives 200dp, and a box that is 150dp high
    // gives 150dp.
    val maskSize = maxMaskSize.coerceAtMost(minOf(height, width))

    val aspectRatio =
        when (state.mode) {
            // Width-to-height ratio passed to both MaskInfo and the overlay: square for QR, 2.125
            // for text and barcode.
            ScannerMode.QrCodeScanning -> 1f
            ScannerMode.OcrScanning,
            ScannerMode.BarcodeScanning,
            -> 2.125f
        }

    val maskInfo =
        MaskInfo(
            maskWidth = height.dpToPx().toInt(),
            maskHeight = width.dpToPx().toInt(),
            aspectRatio = aspectRatio,
            scannerBoxWidthPx = maskSize.dpToPx().toInt(),
            bias = 0.5f,
        )

    // Running on one thread means frames are analysed one at a time. Remembering it keeps the same
    // executor across recompositions until onDispose shuts it down.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // Keyed on Unit, so this cleanup runs only when the composable leaves composition, not when
    // the mode changes.
    DisposableEffect(Unit) {
        onDispose {
            // Reset the keep-screen-on state, unbind the camera and stop the analysis executor
            view.keepScreenOn = false
            // getInstance returns a future, so unbinding waits until the provider is ready and
            // then runs on the main thread.
            val disposeProviderFuture = ProcessCameraProvider.getInstance(context)
            disposeProviderFuture.addListener(
                { disposeProviderFuture.get().unbindAll() },
                ContextCompat.getMainExecutor(context),
            )
            executor.shutdown()
        }
    }

    // Restarts only when the mode or cameraActive changes. A new size passed on its own keeps the
    // maskInfo, size and scanAction captured at launch.
    LaunchedEffect(key1 = state.mode, key2 = cameraActive) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                // Releases the previous mode's use cases before binding new ones. When
                // cameraActive is false, the camera stays unbound.
                cameraProvider.unbindAll()
                if (cameraActive) {
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                    val imageAnalysis = getImageAnalyzer(getResolutionSelector(imageAnalysisSize), previewView)
                    imageAnalysis.setAnalyzer(executor, handleAnalyzer(state, maskInfo, scanAction))
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis,
                    )
                }
            },
            ContextCompat.getMainExecutor(context),
        )
    }

    Box(modifier = modifier.fillMaxSize().clipToBounds()) {
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize(),
        )
        CameraMaskOverlay(
            scanConnectionId,
            modifier = Modifier.fillMaxSize(),
            aspectRatio = maskInfo.aspectRatio,
            bias = maskInfo.bias,
            maskSize = maskSize,
        )
    }
}

/**
 * Uses YUV_420_888 frames and keeps only the latest one, so frames that arrive while the analyzer
 * is busy are dropped. Rotation follows the display's current rotation.
 */
internal fun getImageAnalyzer(resolutionSelector: ResolutionSelector, previewView: PreviewView): ImageAnalysis =
    ImageAnalysis.Builder()
        .setResolutionSelector(resolutionSelector)
        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
        .setTargetRotation(previewView.display.rotation)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

/**
 * If the requested size isn't supported, the nearest larger size is chosen, and failing that the
 * nearest smaller one.
 */
internal fun getResolutionSelector(size: Size): ResolutionSelector =
    ResolutionSelector.Builder()
        .setResolutionStrategy(ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
        .build()

/**
 * Builds the analyzer for the current mode. Text mode passes the text of each recognised block.
 * Barcode and QR modes pass each raw value and drop any that are null.
 */
internal fun handleAnalyzer(
    state: ScannerState.Scanner,
    maskInfo: MaskInfo,
    scanAction: (List<String>) -> Unit,
): ImageAnalysis.Analyzer =
    when (state.mode) {
        ScannerMode.OcrScanning -> TextImageAnalyzer(maskInfo) { result -> scanAction(result.textBlocks.map { it.text }) }
        ScannerMode.BarcodeScanning -> BarcodeAnalyser(maskInfo) { result -> scanAction(result.mapNotNull { it.rawValue }) }
        ScannerMode.QrCodeScanning -> QrCodeAnalyzer(maskInfo) { result -> scanAction(result.mapNotNull { it.rawValue }) }
    }
