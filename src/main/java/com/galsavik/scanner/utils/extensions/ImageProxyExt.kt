/*
 * Turns a camera frame into an ML Kit input cropped to the scanner box. The frame becomes a bitmap
 * and is rotated upright. It is then scaled to cover the mask area with its aspect ratio kept,
 * centred so any overflow is cut off. A box as wide as the scanner and shaped by its aspect ratio
 * is cut from that bitmap, centred horizontally and placed vertically by bias. Rotation 0 is
 * passed on because the pixels are already upright.
 */
package com.galsavik.scanner.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import com.galsavik.scanner.model.MaskInfo
import com.google.mlkit.vision.common.InputImage
import unnamed.rotate

fun ImageProxy.getInputImage(maskInfo: MaskInfo): InputImage {
    val originalBitmap = this.toBitmap()
    val rotatedBitmap = originalBitmap.rotate(this.imageInfo.rotationDegrees.toFloat())

    val scanWidth = maskInfo.maskWidth
    val scanHeight = maskInfo.maskHeight

    // Redimensiona a imagem para preencher o layout (FILL_CENTER)
    val rotatedWidth = rotatedBitmap.width
    val rotatedHeight = rotatedBitmap.height

    val scaleX = scanWidth.toFloat() / rotatedWidth
    val scaleY = scanHeight.toFloat() / rotatedHeight

    // The larger scale makes the image cover both sides. For example, 1000x2000 into a 500x500
    // mask gives scaleX 0.5 and scaleY 0.25, so the fill scale is 0.5. That yields 500x1000 with
    // top -250, and 250 px fall outside at the top and at the bottom.
    val fillScale = scaleX.coerceAtLeast(scaleY)

    val finalScaledWidth = rotatedWidth * fillScale
    val finalScaledHeight = rotatedHeight * fillScale

    val left = (scanWidth - finalScaledWidth) / 2f
    val top = (scanHeight - finalScaledHeight) / 2f

    val destRect = RectF(left, top, left + finalScaledWidth, top + finalScaledHeight)

    val finalBitmap = Bitmap.createBitmap(scanWidth, scanHeight, rotatedBitmap.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(finalBitmap)
    canvas.drawBitmap(rotatedBitmap, null, destRect, null)

    // Recorta a área da devicebox
    val finalDeviceBoxWidth = maskInfo.scannerBoxWidthPx.coerceAtLeast(1).coerceAtMost(finalBitmap.width)
    val finalDeviceBoxHeight = (finalDeviceBoxWidth / maskInfo.aspectRatio).toInt().coerceAtLeast(1).coerceAtMost(finalBitmap.height)

    val finalCenterX = (finalBitmap.width - finalDeviceBoxWidth) / 2.0f
    val maxCropY = (finalBitmap.height - finalDeviceBoxHeight).coerceAtLeast(0)
    
    // Posição vertical do recorte conforme o "bias"
    val finalCenterY = (maxCropY * maskInfo.bias)

    val finalCropX = finalCenterX.toInt().coerceIn(0, finalBitmap.width - finalDeviceBoxWidth)
    val finalCropY = finalCenterY.toInt().coerceIn(0, maxCropY)

    val finalCroppedBitmap = Bitmap.createBitmap(
        finalBitmap,
        finalCropX,
        finalCropY,
        finalDeviceBoxWidth,
        finalDeviceBoxHeight
    )

    return InputImage.fromBitmap(
        finalCroppedBitmap, 0
    )
}
