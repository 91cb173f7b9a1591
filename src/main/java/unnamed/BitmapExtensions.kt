/*
 * Extension helpers that read colours from a Bitmap through ColorCube and overlay a gradient that
 * fades from transparent to a colour. The colour readers differ only in the area they pass to
 * ColorCube. The gradient helpers take their default colour from bottomColor and draw only on a
 * copy of the bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

import mcdonalds.core.util.colorcube.ColorCube
import mcdonalds.core.util.colorcube.ExtractSetting

fun Bitmap.dominantColor(): Int {
    val cube = ColorCube(this, ExtractSetting.ONLY_DISTINCT_COLORS, 0, 0, width, height)
    return cube.dominantColor
}

/**
 * The four trailing arguments select the last two rows, so for a 100x50 bitmap they are 0, 48,
 * 100, 2.
 */
fun Bitmap.bottomColor(): Int {
    val cube = ColorCube(this, ExtractSetting.ONLY_DISTINCT_COLORS, 0, height - 2, width, 2)
    return cube.dominantColor
}

fun Bitmap.topColor(): Int {
    val cube = ColorCube(this, ExtractSetting.ONLY_DISTINCT_COLORS, 0, 0, width, 2)
    return cube.dominantColor
}

fun Bitmap.endColor(): Int {
    val cube = ColorCube(this, ExtractSetting.ONLY_DISTINCT_COLORS, width - 2, 0, 2, height)
    return cube.dominantColor
}

fun Bitmap.cloneWithBottomGradient(color: Int = bottomColor()): Bitmap {
    // A null config falls back to ARGB_8888, and the copy is mutable so that Canvas can draw on
    // it.
    val bmp = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bmp)
    val paint = Paint()
    val colorTransparent = Color.argb(
        0,
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )

    // height / 10 is integer division, so for height 200 the fade runs from y 180 to 200, and
    // CLAMP keeps everything above 180 fully transparent.
    val gradient = LinearGradient(
        0f, height.toFloat() - height / 10, 0f, height.toFloat(),
        colorTransparent, color, Shader.TileMode.CLAMP
    )
    paint.shader = gradient
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return bmp
}

fun Bitmap.cloneWithGradient(color: Int = bottomColor()): Bitmap {
    val bmp = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bmp)
    val paint = Paint()
    val colorTransparent = Color.argb(
        0,
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )

    // The fade spans the full height, going from fully transparent at the top to the opaque colour
    // at the bottom row.
    val gradient = LinearGradient(
        0f, 0f, 0f, height.toFloat(),
        colorTransparent, color, Shader.TileMode.CLAMP
    )
    paint.shader = gradient
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return bmp
}

fun Bitmap.rotate(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)
