/*
 * Runs each camera frame from CameraX image analysis through an ML Kit barcode scanner that
 * accepts only QR codes, and passes the detected barcodes to the callback. The frame becomes an
 * input image through getInputImage, which is given the mask info. The image proxy is closed when
 * the scan task completes, or right away if building the image or starting the scan throws.
 */
package com.ralnotra.compose.feature.scanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.ralnotra.compose.ui.utils.extensions.getInputImage
import timber.log.Timber

class QrCodeAnalyzer(
    private val maskInfo: MaskInfo,
    val callback: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        try {
            imageProxy.getInputImage(maskInfo)?.run {
                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
                // A new scanner client is made for every frame, so it is closed in the same
                // completion listener that releases the frame.
                val scanner = BarcodeScanning.getClient(options)
                scanner.process(this)
                    .addOnSuccessListener { barcodes -> callback(barcodes) }
                    .addOnFailureListener { imageProxy.close() }
                    .addOnCompleteListener {
                        imageProxy.close()
                        scanner.close()
                    }
            }
        } catch (e: Exception) {
            Timber.e(e)
            imageProxy.close()
        }
    }
}
