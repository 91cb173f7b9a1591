/*
 * Renders a text payload as a QR code or a Code 128 barcode image using ZXing. The version picks
 * the requested pixel size and the format. The bitmap is built inside remember keyed on code and
 * version, so it is re-encoded only when one of them changes. The image is stretched to the
 * modifier's bounds and tagged for tests with idPath and this composable's name.
 */
package com.galsavik.mobilecode

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder

import shared.utils.simplifyMethodName

@Composable
internal fun CodeImage(
    idPath: String,
    modifier: Modifier = Modifier,
    code: String,
    version: CodeVersions,
) {
    // Name of this composable, taken from the enclosing method of an anonymous object.
    @Suppress("WeakerAccess") val composableName = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName() ?: ""

    val testTag: String = "$idPath/$composableName"
    // QR requests a 400 by 400 square, while BARCODE requests a 3000 by 10 strip that FillBounds
    // later stretches to the layout size.
    val width = when (version) {
        CodeVersions.QR -> 400
        CodeVersions.BARCODE -> 3000
    }
    val height = when (version) {
        CodeVersions.QR -> width
        CodeVersions.BARCODE -> 10
    }

    val format = when (version) {
        CodeVersions.QR -> BarcodeFormat.QR_CODE
        CodeVersions.BARCODE -> BarcodeFormat.CODE_128
    }

    val bitmap = remember(
        code,
        version,
    ) {
        // A blank code yields an empty ARGB_8888 bitmap of the same size, so nothing is handed to
        // the encoder.
        if (code.isBlank()) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } else {
            // The encode hints are UTF-8 so non-ASCII text encodes, error correction level Q, and
            // a zero margin so no quiet zone surrounds the code.
            val metrics = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
                EncodeHintType.MARGIN to 0,
            )

            val matrix = MultiFormatWriter().encode(
                code,
                format,
                width,
                height,
                metrics,
            )
            // Turns the bit matrix into a Bitmap with one pixel per matrix cell.
            BarcodeEncoder().createBitmap(matrix)
        }
    }
    // The null contentDescription leaves the image without an accessibility label.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier
            .testTag(testTag),
        contentScale = ContentScale.FillBounds,
    )
}
