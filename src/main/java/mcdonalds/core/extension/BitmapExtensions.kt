/*
 * Reads colors from a bitmap with ColorCube, over the whole image or a two-pixel strip along one
 * edge. It also returns a copy of the bitmap painted with a vertical fade from transparent to a
 * chosen color. By default that color is the one found along the bottom edge, so the fade blends
 * into the image's own lower border. The color helpers differ only in the x, y, width and height
 * of the rectangle they pass.
 */
package mcdonalds.core.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import mcdonalds.core.util.colorcube.ColorCube
import mcdonalds.core.util.colorcube.ExtractSetting

/**
 * Samples the last two pixel rows, starting at y = height - 2, so the bitmap needs a height of at
 * least 2.
 */
fun Bitmap.bottomColor(): Int {
    return ColorCube(
        this,
        ExtractSetting.ONLY_DISTINCT_COLORS,
        0, height - 2, width, 2
    ).dominantColor
}

fun Bitmap.dominantColor(): Int {
    return ColorCube(
        this,
        ExtractSetting.ONLY_DISTINCT_COLORS,
        0, 0, width, height
    ).dominantColor
}

/**
 * Samples the two rightmost pixel columns over the full height.
 */
fun Bitmap.endColor(): Int {
    return ColorCube(
        this,
        ExtractSetting.ONLY_DISTINCT_COLORS,
        width - 2, 0, 2, height
    ).dominantColor
}

/**
 * Samples the first two pixel rows over the full width.
 */
fun Bitmap.topColor(): Int {
    return ColorCube(
        this,
        ExtractSetting.ONLY_DISTINCT_COLORS,
        0, 0, width, 2
    ).dominantColor
}

/**
 * The fade runs over the full height, transparent at the top and fully the given color at the
 * bottom.
 */
fun Bitmap.cloneWithGradient(color: Int = bottomColor()): Bitmap {
    // Drawing needs a mutable bitmap, so the receiver is copied rather than changed. ARGB_8888 is
    // used when config is null.
    val mutableBitmap = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(mutableBitmap)
    val paint = Paint()

    // Keeps the same RGB with alpha 0, so the fade only changes opacity instead of passing through
    // black.
    val transparentColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))

    val verticalGradient = LinearGradient(
        0f,
        0f,
        0f,
        height.toFloat(),
        transparentColor, color,
        Shader.TileMode.CLAMP
    )

    paint.setShader(verticalGradient)
    canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
    return mutableBitmap
}

fun Bitmap.cloneWithBottomGradient(color: Int = bottomColor()): Bitmap {
    val mutableBitmap = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(mutableBitmap)
    val paint = Paint()

    val transparentColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))

    // The fade covers only the bottom tenth, using integer division: with height 250 it starts at
    // y = 225. CLAMP keeps everything above that point transparent, so drawing the full rectangle
    // leaves the upper part unchanged.
    val verticalGradient = LinearGradient(
        0f, height.toFloat() - (height / 10), 0f, height.toFloat(), transparentColor, color,
            Shader.TileMode.CLAMP)

    paint.setShader(verticalGradient)
    canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
    return mutableBitmap
}
