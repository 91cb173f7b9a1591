/*
 * Runs each camera frame through an ML Kit barcode scanner set to detect every format and passes
 * the detected barcodes to callback. Each frame is converted with getInputImage using maskInfo and
 * then scanned asynchronously, and the frame is closed either when that scan finishes or when
 * starting it throws.
 */
package com.ralnotra.compose.feature.scanner

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.ralnotra.compose.ui.utils.extensions.getInputImage
import timber.log.Timber

@OptIn(ExperimentalGetImage::class)
class BarcodeAnalyser(
    private val maskInfo: MaskInfo,
    val callback: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    private val options =
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
    private val scanner = BarcodeScanning.getClient(options)

    override fun analyze(imageProxy: ImageProxy) {
        try {
            imageProxy.getInputImage(maskInfo)?.also {
                val result = scanner.process(it)
                result.addOnSuccessListener { barcodes ->
                    callback(barcodes)
                }.addOnFailureListener { exception ->
                    Timber.e(exception)
                }.addOnCompleteListener {
                    // The complete listener runs after both success and failure, so the frame is
                    // released only once the scanner no longer reads it, which lets CameraX
                    // deliver the next frame.
                    imageProxy.close()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            imageProxy.close()
        }
    }
}
