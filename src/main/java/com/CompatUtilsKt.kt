/*
 * Collects independent static helpers that share no state. Several append fixed runs of relative
 * and absolute segments to a Compose PathBuilder, most ending with close. Several join strings,
 * numbers and collections through StringBuilder or templates, some writing into a builder the
 * caller passes in. The rest reset Android canvas, paint, path and EditText state, release a
 * resource by its runtime type, and hand values on to validation, spacing, coroutine and camera
 * calls.
 */
package com

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.widget.EditText

import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.camera2.pipe.media.ImageWriterWrapper
import androidx.camera.core.CameraControl
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

import com.adyen.checkout.components.core.internal.ui.model.Validation
import com.adyen.checkout.ui.core.internal.util.showError
import com.google.android.material.textfield.TextInputLayout
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableDeferred

object CompatUtilsKt {
    /**
     * Close draws back to the start of the current subpath, so the shape ends where it began.
     */
    fun appendRelativeLineAndClose(
        builder: PathBuilder,
        dx1: Float,
        dy1: Float,
        dx2: Float
    ) {
        builder.lineToRelative(dx1, dy1)
        builder.horizontalLineToRelative(dx2)
        builder.close()
    }

    /**
     * The last two steps take absolute coordinates, so where they land does not depend on dy or
     * dx.
     */
    fun appendRelativeVerticalStepClose(
        builder: PathBuilder,
        dy: Float,
        dx: Float,
        absoluteY: Float,
        absoluteX: Float
    ) {
        builder.verticalLineToRelative(dy)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(absoluteY)
        builder.horizontalLineTo(absoluteX)
        builder.close()
    }

    fun appendRelativeHorizontalStepClose(
        builder: PathBuilder,
        dx: Float,
        dx1: Float,
        dy: Float,
        absoluteX: Float
    ) {
        builder.horizontalLineToRelative(dx)
        builder.lineToRelative(dx1, dy)
        builder.horizontalLineTo(absoluteX)
        builder.close()
    }

    /**
     * Unlike its neighbours this leaves the path open, so the caller can keep adding segments.
     */
    fun appendHorizontalVerticalPath(
        builder: PathBuilder,
        horizontal1: Float,
        vertical1Dy: Float,
        horizontal2: Float,
        vertical2Y: Float
    ) {
        builder.horizontalLineTo(horizontal1)
        builder.verticalLineToRelative(vertical1Dy)
        builder.horizontalLineTo(horizontal2)
        builder.verticalLineTo(vertical2Y)
    }

    fun multiplyAndAddSum(
        value: Int,
        multiplier: Int,
        sum: Int,
        addend: Int
    ): Int {
        // Int arithmetic wraps silently on overflow; for example 3, 31, 5 and 2 give 3 * 31 + 5 +
        // 2 = 100.
        return value * multiplier + sum + addend
    }

    fun hashCombine(
        value: Int,
        multiplier: Int,
        later: List<*>
    ): Int {
        // An empty list hashes to 1 under the List contract, so an empty list with value 2 and
        // multiplier 31 gives (1 + 2) * 31 = 93.
        return (later.hashCode() + value) * multiplier
    }

    fun getFromEnd(
        list: ArrayList<*>,
        offsetFromEnd: Int
    ): Any? {
        // An offset of 1 returns the last element; an offset of 0, or one larger than the size,
        // gives an index out of bounds and throws.
        return list[list.size - offsetFromEnd]
    }

    fun concatWithChar(
        suffix: Char,
        first: String,
        second: String
    ): String {
        // The output order is first, second, then suffix, whatever the parameter order; for
        // example '!', "a", "b" give "ab!".
        return StringBuilder(first).append(second).append(suffix).toString()
    }

    fun concatWithInt(
        number: Int,
        first: String,
        second: String
    ): String {
        // The number is appended last, after both strings.
        return "$first$second$number"
    }

    fun appendErrorMessage(
        exception: Exception,
        prefix: String,
        message: StringBuilder
    ): String {
        // The caller's builder is changed in place, and a null exception message is appended as
        // the text "null".
        message.append(prefix)
        message.append(exception.message)
        return message.toString()
    }

    fun concatLongAndChar(
        prefix: String,
        number: Long,
        suffix: Char
    ): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    fun concatStrings(
        prefix: String,
        suffix: String
    ): String {
        return prefix + suffix
    }

    fun concatFourStrings(
        first: String,
        second: String,
        third: String,
        fourth: String
    ): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    fun appendIntAndString(
        builder: StringBuilder,
        suffix: String,
        number: Int
    ): String {
        // The number goes before the suffix, although the suffix is the earlier parameter.
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendFormattedParts(
        builder: StringBuilder,
        first: String,
        number: Int,
        second: String
    ): String {
        builder.append(first)
        builder.append(number)
        builder.append(second)
        return builder.toString()
    }

    fun appendListBetween(
        builder: StringBuilder,
        first: String,
        second: List<*>,
        third: String
    ): String {
        builder.append(first)
        // The list is appended through its toString, for example "[1, 2]".
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    fun appendMapAndChar(
        builder: StringBuilder,
        mapValue: Map<*, *>,
        closing: Char
    ): String {
        // The map is appended through its toString, for example "{a=1}".
        builder.append(mapValue)
        builder.append(closing)
        return builder.toString()
    }

    fun buildStringBuilder(
        number: Int,
        prefix: String,
        suffix1: String,
        separator: String,
        suffix2: String
    ): StringBuilder {
        // Returns the builder, not a string, so the caller can keep appending; 7, "a", "b", ":",
        // "c" build "ab:7c".
        return StringBuilder(prefix).append(suffix1).append(separator).append(number).append(suffix2)
    }

    fun closePathNodes(
        builder: PathBuilder,
        dx1: Float,
        dx2: Float,
        dy: Float,
        dy2: Float
    ): List<*> {
        builder.verticalLineToRelative(dx1)
        builder.lineToRelative(dx2, dy)
        builder.verticalLineTo(dy2)
        builder.close()
        // The returned node list holds every node added so far, including those added before this
        // call.
        return builder.nodes
    }

    fun restoreCanvasSafely(
        finallyStartMarker: Int,
        nativeCanvas: Canvas,
        count: Int,
        currentDepth: Int
    ) {
        // Pops the canvas save stack back to count, undoing every save made after the matching
        // save call.
        nativeCanvas.restoreToCount(count)
    }

    fun resetPaintAndPath(
        paintFlags: Int,
        paintStyle: Paint.Style,
        nativePaint: Paint,
        fillType: Path.FillType,
        nativePath: Path
    ) {
        nativePath.close()
        // Reset clears all paint settings, so flags and style must be set after it or they would
        // be wiped.
        nativePaint.reset()
        nativePaint.flags = paintFlags
        nativePath.fillType = fillType
        nativePaint.style = paintStyle
    }

    fun applyEditTextState(
        editText: EditText,
        visibility: Int,
        focusable: Boolean,
        clickable: Boolean
    ) {
        editText.visibility = visibility
        editText.isFocusable = focusable
        // The clickable argument drives focus in touch mode, not clickability.
        editText.isFocusableInTouchMode = clickable
    }

    // Closes, shuts down or recycles the resource depending on its runtime type.
    fun closeResource(resource: ImageWriterWrapper) {
        when (resource) {
            is AutoCloseable -> {
                resource.close()
            }
            is ExecutorService -> {
                // The shared common pool is skipped, since other users in the process depend on
                // it.
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated
                    if (!terminated) {
                        resource.shutdown()
                        var interrupted = false
                        // Waits in one-day chunks until the pool ends; the first interruption
                        // escalates to shutdownNow, and later ones are swallowed while waiting
                        // continues.
                        while (!terminated) {
                            try {
                                terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt flag cleared by the caught exception, so the
                            // caller still sees the interruption.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> {
                resource.recycle()
            }
            else -> {
                // Any type outside these three branches is rejected.
                throw IllegalArgumentException()
            }
        }
    }

    fun appendLineVerticalClose(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        verticalDy: Float
    ) {
        // lineTo takes absolute coordinates, so the line ends at the given point rather than at an
        // offset from the current one.
        builder.lineTo(dx, dy)
        builder.verticalLineTo(verticalDy)
        builder.close()
    }

    fun appendHorizontalLineAndClose(
        builder: PathBuilder,
        horizontalDx: Float,
        verticalDy: Float,
        horizontalX: Float,
        verticalY: Float
    ) {
        builder.horizontalLineToRelative(horizontalDx)
        builder.verticalLineTo(verticalDy)
        builder.lineTo(horizontalX, verticalY)
        builder.close()
    }

    fun showValidationError(
        invalid: Validation.Invalid,
        context: Context,
        label: String,
        layout: TextInputLayout
    ) {
        // The reason is resolved as a string resource id through the context before it is shown on
        // the layout.
        layout.showError(
        context.getString(invalid.reason))
    }

    @Composable
    fun showVerticalSpacer(
        spatialSystem: SpatialSystem
    ) {
        // The token's raw value is taken directly as a dp amount.
        VerticalSpacer(Dp(spatialSystem.value))
    }

    fun cancelDeferredWithMessage(
        message: String,
        deferred: CompletableDeferred<*>
    ) {
        // Awaiting callers get the cancellation exception with this message; if the deferred is
        // already complete this call changes nothing.
        deferred.completeExceptionally(CameraControl.OperationCanceledException(message))
    }

    fun formatLocalized(
        formatArgs: Array<Any?>,
        count: Int,
        locale: Locale,
        format: String,
        value: String
    ): String {
        // copyOf(count) cuts the arguments down or pads them with nulls; with three arguments and
        // a count of 2 only two are passed, so a format needing a third throws
        // MissingFormatArgumentException.
        return String.format(locale, format, *formatArgs.copyOf(count))
    }

    fun hasAvailableCapability(
        metadata: CameraMetadata,
        parameterName: String,
        companion: CameraMetadata.Companion,
        cameraMetadata: CameraMetadata,
        capability: Int
    ): Boolean {
        // The capabilities are read inside the companion's scope and checked for the given
        // constant.
        return with(companion) { cameraMetadata.availableCapabilities }.contains(capability)
    }
}
