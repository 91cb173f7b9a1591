/*
 * Shows a full-screen camera scanner with a CameraX preview under a mask overlay, plus close,
 * torch and manual-entry buttons placed in a ConstraintLayout. Whenever the scan mode changes, a
 * launched effect gets the camera provider and builds a preview and an image analysis use case
 * that share one resolution selector. It then attaches a mode-specific analyzer on a single
 * background thread and rebinds both use cases to the back camera. Analyzer results reach the
 * caller as a list of strings through scanAction. When the composable leaves composition, the
 * torch is switched off, all use cases are unbound and the analysis thread is shut down.
 */
package com.ralnotra.compose.feature.scanner

import android.content.Context
import android.util.Size
import androidx.annotation.OptIn
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.utils.extensions.dpToPx
import com.ralnotra.compose.ui.utils.extensions.empty
import com.ralnotra.compose.ui.utils.extensions.visible
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.Icons as DesignIcons
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.scanner.ScannerState
import com.ralnotra.presentation.scanner.models.ScannerMode
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.suspendCancellableCoroutine
import shared.utils.simplifyMethodName
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume

@OptIn(ExperimentalGetImage::class)
@Composable
internal fun ScannerContent(
    idPath: String,
    state: ScannerState.Scanner,
    modifier: Modifier,
    scanAction: (barcodes: List<String>) -> Unit,
    manualSendAction: () -> Unit,
    closeAction: () -> Unit,
    navigationButtonType: NavigationButton,
    height: Dp,
    width: Dp
) {
    // The enclosing method of this anonymous object gives the composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Only the mask overlay and the send button get this extended path. The close and torch
    // buttons receive idPath unchanged.
    val rootUuidPath = "$idPath/$composableName"
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    // Stays null until the first bindToLifecycle call returns. Because hasFlash is keyed on it,
    // the torch button stays hidden until a camera is bound and is re-checked after each rebind.
    var camera: Camera? by remember { mutableStateOf(null) }
    var isTorchOn by remember { mutableStateOf(false) }
    val hasFlash = remember(camera) { camera?.cameraInfo?.hasFlashUnit() ?: false }
    // Remembered so that the same view instance is given to AndroidView's factory and to every new
    // Preview's surface provider across recompositions and mode changes.
    val previewView: PreviewView = remember {
        PreviewView(context)
    }
    // Frames are analysed one at a time on this one thread. It is shut down only in onDispose, so
    // every mode switch reuses it.
    val analysisExecutor: ExecutorService = remember {
        Executors.newSingleThreadExecutor()
    }
    // Despite its name, this value is passed as the horizontal margin, both to MaskInfo.margin and
    // to the overlay's leftRightMarginRatio.
    val maskHeight = when (state.mode) {
        ScannerMode.OcrScanning, ScannerMode.BarcodeScanning -> SpatialSystem.xxlarge.value.dp
        ScannerMode.QrCodeScanning -> 100.dp
    }
    // The same ratio goes to MaskInfo for the analyzers and to the overlay's scanWindowRatio, so
    // the drawn window and the analysed region use one shape: wide for OCR and barcodes, square
    // for QR codes.
    val aspectRatio = when (state.mode) {
        ScannerMode.OcrScanning, ScannerMode.BarcodeScanning -> 2.125f
        ScannerMode.QrCodeScanning -> 1.0f
    }
    // Rebuilt on every recomposition with the pixel sizes of the whole scanner area. The 0.4 bias
    // is also passed to the overlay as its vertical bias.
    val maskAndScanRegionInfo = MaskInfo(
        maskWidth = width.dpToPx().toInt(),
        maskHeight = height.dpToPx().toInt(),
        aspectRatio = aspectRatio,
        margin = maskHeight.dpToPx().toInt(),
        bias = 0.4f
    )

    // Target resolution is half the scanner area in pixels. For example, a 1080 by 2400 px area
    // asks for 540 by 1200.
    val previewSize = Size(width.dpToPx().toInt() / 2, height.dpToPx().toInt() / 2)

    // Keyed on Unit, so this cleanup runs only when the scanner leaves composition, not on a mode
    // change.
    DisposableEffect(Unit) {
        onDispose {
            view.keepScreenOn = false
            camera?.cameraControl?.enableTorch(false)
            // The provider is obtained asynchronously, so unbindAll runs later on the main thread
            // once the future completes.
            val providerFuture = ProcessCameraProvider.getInstance(context)
            providerFuture.addListener({ providerFuture.get().unbindAll() }, ContextCompat.getMainExecutor(context))
            // Lets an already queued frame finish but accepts no new tasks.
            analysisExecutor.shutdown()
        }
    }

    // Re-runs, cancelling the previous run, only when the mode changes. The state, mask info and
    // scanAction captured here are those current at launch, so later changes with the same mode do
    // not reach the analyzer.
    LaunchedEffect(state.mode) {
        val cameraProvider = getCameraProvider(context)
        val resolutionSelector = getResolutionSelector(previewSize)
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()
            .also { it.setSurfaceProvider(previewView.surfaceProvider) }
        val imageAnalysis = getImageAnalyzer(resolutionSelector, previewView).also {
            it.setAnalyzer(
                analysisExecutor,
                handleAnalyzer(state, lifecycleOwner, maskAndScanRegionInfo, scanAction)
            )
        }
        // Unbinding first removes the previous mode's preview and analyzer, so only one analyzer
        // receives frames. The torch flag is reset so the icon shows it as off after the rebind.
        cameraProvider.unbindAll()
        isTorchOn = false
        // The camera runs while lifecycleOwner is started. Storing the result updates the torch
        // button's flash check.
        camera = cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysis
        )
    }

    ConstraintLayout(
        modifier = modifier.fillMaxSize().background(Color.Black)
    ) {
        val (
            cameraPreviewView,
            mask,
            sendButton,
            cancelButton,
            torchButton
        ) = createRefs()

        // The preview and the mask both fill the parent, and the mask is declared later so it is
        // drawn on top.
        AndroidView(
            factory = { previewView },
            modifier = Modifier.constrainAs(cameraPreviewView) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                this.width = Dimension.fillToConstraints
                this.height = Dimension.fillToConstraints
            }
        )

        CameraMaskOverlay(
            idPath = rootUuidPath,
            modifier = Modifier.constrainAs(mask) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                this.width = Dimension.fillToConstraints
                this.height = Dimension.fillToConstraints
            },
            leftRightMarginRatio = maskHeight,
            scanWindowRatio = maskAndScanRegionInfo.aspectRatio,
            verticalBias = maskAndScanRegionInfo.bias,
            qrCodeText = state.tooltip
        )

        // Hidden when the type is NONE. The else branch then renders no icon.
        RoundIconButtonSecondary(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(cancelButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .visible(navigationButtonType != NavigationButton.NONE),
            content = {
                when (navigationButtonType) {
                    NavigationButton.BACK -> DesignIcons.IcChevronLeftDefault32()
                    NavigationButton.CLOSE -> DesignIcons.IcCloseDefault32()
                    else -> Unit
                }
            },
            iconSize = RoundIconButtonSize.LARGE,
            onClick = closeAction
        )

        // The flag is flipped first and the new value is sent to the camera. The icon follows the
        // flag.
        RoundIconButtonSecondary(
            idPath = idPath,
            modifier = Modifier
                .constrainAs(torchButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .visible(hasFlash),
            content = {
                Icon(
                    imageVector = if (isTorchOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                    contentDescription = null
                )
            },
            iconSize = RoundIconButtonSize.LARGE,
            onClick = {
                isTorchOn = !isTorchOn
                camera?.cameraControl?.enableTorch(isTorchOn)
            }
        )

        // Shown only when the button text is non-null and non-empty. A null text falls back to
        // String.empty so the label is never null.
        FloatingLargePrimary(
            idPath = rootUuidPath,
            modifier = Modifier
                .constrainAs(sendButton) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
                .visible(state.manualInputButtonText.isNotNullOrEmpty()),
            label = state.manualInputButtonText ?: String.empty,
            onClick = manualSendAction
        )
    }
}

/**
 * Suspends until the provider future completes, then resumes with the provider from a listener run
 * on the main executor.
 */
internal suspend fun getCameraProvider(context: Context): ProcessCameraProvider =
    suspendCancellableCoroutine { continuation ->
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener(
            { continuation.resume(providerFuture.get()) },
            ContextCompat.getMainExecutor(context)
        )
    }

/**
 * Requests YUV_420_888 frames rotated to match the preview's display. With keep-only-latest
 * backpressure, frames that arrive while the analyzer is busy are dropped in favour of the newest
 * one.
 */
internal fun getImageAnalyzer(resolutionSelector: ResolutionSelector, previewView: PreviewView): ImageAnalysis =
    ImageAnalysis.Builder()
        .setResolutionSelector(resolutionSelector)
        .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
        .setTargetRotation(previewView.display.rotation)
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()

/**
 * Prefers the resolution closest to the given size. If none matches, it takes the nearest higher
 * one and then the nearest lower one.
 */
internal fun getResolutionSelector(size: Size): ResolutionSelector =
    ResolutionSelector.Builder()
        .setResolutionStrategy(
            ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
        )
        .build()

/**
 * Chooses the analyzer for the current mode, and each analyzer converts its own result into the
 * plain string list that scanAction expects.
 */
@OptIn(ExperimentalGetImage::class)
internal fun handleAnalyzer(
    state: ScannerState.Scanner,
    lifecycleOwner: LifecycleOwner,
    maskInfo: MaskInfo,
    scanAction: (barcodes: List<String>) -> Unit
): ImageAnalysis.Analyzer =
    when (state.mode) {
        // OCR passes the text of each recognised block, in block order.
        ScannerMode.OcrScanning -> TextImageAnalyzer(lifecycleOwner.lifecycle, maskInfo) { result -> scanAction(result.textBlocks.map { it.text }) }
        // For barcodes and QR codes, entries with a null rawValue are dropped, so the list may be
        // shorter than the detection result or empty.
        ScannerMode.BarcodeScanning -> BarcodeAnalyser(maskInfo) { result -> scanAction(result.mapNotNull { it.rawValue }) }
        ScannerMode.QrCodeScanning -> QrCodeAnalyzer(maskInfo) { result -> scanAction(result.mapNotNull { it.rawValue }) }
    }
