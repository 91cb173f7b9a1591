/*
 * Passes each camera frame through an ML Kit Latin-script text recognizer and hands the recognized
 * Text to the callback. A single recognizer is used for the analyzer's whole lifetime. It is added
 * as an observer of the given lifecycle, which ML Kit uses to close it when that lifecycle is
 * destroyed.
 */
package com.ralnotra.compose.feature.scanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.ralnotra.compose.ui.utils.extensions.getInputImage
import timber.log.Timber

class TextImageAnalyzer(
    lifecycle: Lifecycle,
    val maskInfo: MaskInfo,
    val callback: (Text) -> Unit
) : ImageAnalysis.Analyzer {

    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    init {
        lifecycle.addObserver(recognizer)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        try {
            imageProxy.getInputImage(maskInfo)?.run {
                recognizer.process(this)
                    .addOnSuccessListener { text -> callback(text) }
                    .addOnFailureListener{}
                    .addOnCompleteListener { imageProxy.close() }
            }
        } catch (e: Exception) {
            Timber.e(e)
            imageProxy.close()
        }
    }
}
