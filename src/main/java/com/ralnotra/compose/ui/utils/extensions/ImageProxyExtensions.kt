/*
 * Turns a camera frame into an ML Kit input limited to the on-screen mask window. The frame is
 * made upright, scaled to cover the mask size and centred, then cropped to the margin, aspect
 * ratio and bias from MaskInfo.
 */
package com.ralnotra.compose.ui.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.ralnotra.compose.feature.scanner.MaskInfo
import kotlin.math.max
import unnamed.rotate

@OptIn(ExperimentalGetImage::class)
fun ImageProxy.getInputImage(maskInfo: MaskInfo): InputImage {
    val bitmap = this.toBitmap()
    // Rotating first means the width and height read below are the upright dimensions that get
    // matched against the mask.
    val rotatedBitmap = bitmap.rotate(imageInfo.rotationDegrees.toFloat())
    val maskWidth = maskInfo.maskWidth
    val maskHeight = maskInfo.maskHeight
    val imageWidth = rotatedBitmap.width
    val imageHeight = rotatedBitmap.height
    // Scale the image so it fills the mask completely, centred on both axes
    val scale = max(maskWidth / imageWidth.toFloat(), maskHeight / imageHeight.toFloat())
    val scaledWidth = imageWidth * scale
    val scaledHeight = imageHeight * scale
    // E.g. a 480x640 frame in a 1080x1920 mask gives scale 3, size 1440x1920 and x = -180, so the
    // overflow is clipped equally on each side.
    val x = (maskWidth - scaledWidth) / 2
    val y = (maskHeight - scaledHeight) / 2
    val dstRect = RectF(x, y, x + scaledWidth, y + scaledHeight)
    val maskBitmap = Bitmap.createBitmap(
        maskInfo.maskWidth,
        maskInfo.maskHeight,
        rotatedBitmap.config ?: Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(maskBitmap)
    // A null source rect draws the whole rotated bitmap into dstRect.
    canvas.drawBitmap(rotatedBitmap, null, dstRect, null)
    // Crop the mask window: horizontal margins on both sides, vertical position set by the bias
    val croppedWidth = maskBitmap.width - 2 * maskInfo.margin
    val croppedHeight = (croppedWidth / maskInfo.aspectRatio)
    // This equals (mask height - crop height) * bias, so a bias of 0 puts the window at the top
    // and 1 puts it at the bottom.
    val yOffset = ((maskBitmap.height * maskInfo.bias) - (croppedHeight * maskInfo.bias)).toInt()
    val croppedBitmap = Bitmap.createBitmap(
        maskBitmap,
        maskInfo.margin,
        yOffset,
        croppedWidth.toInt(),
        croppedHeight.toInt()
    )
    // Rotation is 0 because the pixels were already turned upright.
    return InputImage.fromBitmap(croppedBitmap, 0)
}
