/*
 * Scans each camera frame for QR codes only. The frame is first converted by getInputImage using
 * the mask info. Results from ML Kit are passed to the callback, and the frame is closed when the
 * task ends. Any Throwable raised while building the input or the scanner is logged, and the frame
 * is closed right away.
 */
package com.galsavik.scanner.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.galsavik.scanner.model.MaskInfo
import com.galsavik.scanner.utils.extensions.getInputImage
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import timber.log.Timber

class QrCodeAnalyzer(
    private val maskInfo: MaskInfo,
    val callback: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        try {
            val image = imageProxy.getInputImage(maskInfo)

            // Limiting the formats to QR means other barcode types in view are never reported.
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE)
                .build()
            val scanner = BarcodeScanning.getClient(options)

            // observers
            scanner.process(image)
                .addOnSuccessListener {
                    callback.invoke(it)
                }
                .addOnFailureListener { imageProxy.close() }
                .addOnCompleteListener { imageProxy.close() }
        } catch (e: Throwable) {
            // This catches Throwable rather than Exception, so errors are also logged and the
            // frame released.
            Timber.e(e)
            imageProxy.close()
        }
    }
}
