/*
 * Runs an ML Kit barcode scanner that accepts every format on each camera frame, after
 * getInputImage converts the frame using the mask info. Detected barcodes go to the callback. The
 * frame is closed when the scan task completes, or at once if setup throws, so the analysis
 * pipeline can move on to the next frame.
 */
package com.galsavik.scanner.utils

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.galsavik.scanner.model.MaskInfo
import com.galsavik.scanner.utils.extensions.getInputImage
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

@OptIn(ExperimentalGetImage::class)
class BarcodeAnalyser(
    private val maskInfo: MaskInfo,
    val callback: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        try {
            val image = imageProxy.getInputImage(maskInfo)
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build()
            // A new scanner client is built for every frame rather than reused.
            val scanner = BarcodeScanning.getClient(options)

            scanner.process(image)
                .addOnSuccessListener {
                    // ML Kit reports success with an empty list when no barcode is found.
                    callback.invoke(it)
                }
                .addOnFailureListener {
                }
                .addOnCompleteListener {
                    // The complete listener fires after either success or failure, so this one
                    // close covers both outcomes.
                    imageProxy.close()
                }
        } catch (e: Exception) {
            Timber.e(e)
            // No task exists yet to close the frame when conversion or client setup throws, so it
            // is closed here.
            imageProxy.close()
        }
    }
}
