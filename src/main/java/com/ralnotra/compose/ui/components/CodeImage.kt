/*
 * Renders a text payload as a QR code or Code 128 barcode through ZXing and shows it as an Image
 * tagged with idPath plus this composable's name. The version picks the format and pixel size, a
 * blank payload yields an empty transparent bitmap of that size instead of encoding, and
 * FillBounds stretches the result to the modifier's bounds.
 */
package com.ralnotra.compose.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.ralnotra.compose.ui.figmacomponents.CodeVersions
import shared.utils.simplifyMethodName

@Composable
fun CodeImage(
    idPath: String,
    modifier: Modifier = Modifier,
    code: String, version: CodeVersions
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the name can't be resolved, the tag ends in a bare slash, such as "home/".
    val testTag = ("$idPath/${composableName ?: ""}")

    val writer = MultiFormatWriter()
    val barcodeEncoder =
        BarcodeEncoder()

    // Barcodes are wide and flat (3000×10) and QR codes square (400×400); because the Image uses
    // FillBounds, these sizes set the resolution, not the size on screen.
    val imageWidth = when (version) {
        CodeVersions.QR -> 400
        CodeVersions.BARCODE -> 3000
        else -> 0
    }

    val imageHeight = when (version) {
        CodeVersions.QR -> 400
        CodeVersions.BARCODE -> 10
        else -> 0
    }

    // A margin of 0 drops the quiet zone, so the code reaches the bitmap's edges, and Q is the QR
    // error-correction level.
    val hints = mapOf(
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
        EncodeHintType.MARGIN to 0
    )
    val format = when (version) {
        CodeVersions.QR -> BarcodeFormat.QR_CODE
        CodeVersions.BARCODE -> BarcodeFormat.CODE_128
        else -> null
    }

    val bitmap = if (code.isNotBlank()) {
        val encoded = writer.encode(
            code, format, imageWidth, imageHeight, hints
        )
        barcodeEncoder.createBitmap(encoded)
    } else {
        // A blank code still gets a bitmap of the version's size, so the Image takes the same
        // space as an encoded one.
        Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
    }

    Image(
        bitmap = bitmap.asImageBitmap(),
        modifier = modifier.testTag(testTag),
        contentScale = ContentScale.FillBounds,
        contentDescription = null,
    )
}
