/*
 * Runs Latin-script text recognition on each camera frame after getInputImage converts it using
 * the mask info. The recognized Text goes to the callback. The frame is closed once the task
 * completes, or on any thrown error during setup.
 */
package com.galsavik.scanner.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.galsavik.scanner.model.MaskInfo
import com.galsavik.scanner.utils.extensions.getInputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import timber.log.Timber

class TextImageAnalyzer(
    val maskInfo: MaskInfo,
    val callback: (Text) -> Unit
): ImageAnalysis.Analyzer {
    /**
     * One recognizer client is created per analyzer and reused across all frames.
     */
    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun analyze(imageProxy: ImageProxy) {
        try {
            val image = imageProxy.getInputImage(maskInfo)

            textRecognizer.process(image)
                .addOnSuccessListener {
                    callback.invoke(it)
                }
                .addOnFailureListener {

                }
                .addOnCompleteListener { imageProxy.close() }

        } catch (e: Throwable) {
            // No task listener will close the frame here, so it is closed directly.
            Timber.e(e)
            imageProxy.close()
        }
    }
}
