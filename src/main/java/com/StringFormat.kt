/*
 * Provides small standalone helpers: integer and hash arithmetic, string building through
 * StringBuilder, vector path drawing with PathBuilder, and thin wrappers over a draw context, an
 * inspector property set, a mock context, protobuf size computation and a ktor request. The
 * functions share no state. The path helpers mutate the PathBuilder they are given, and several
 * close the current subpath and return the builder's node list.
 */
package com

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.ralnotra.repository.analytics.utils.MParticleAnalyticsStrategyMock
import dev.mokkery.context.MokkeryContext
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import java.security.Key
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.crypto.digests.MD4Digest

fun divideMultiplyAdd(dividend: Int, divisor: Int, factor: Int, addend: Int): Int {
    // Integer division truncates toward zero before multiplying, so (7, 2, 3, 1) gives 3 * 3 + 1 =
    // 10. A divisor of 0 throws ArithmeticException.
    return (dividend / divisor) * factor + addend
}

fun closedPathLinesVH(receiver: PathBuilder, horizontal: Float, vertical: Float, addY: Float, addX: Float): List<PathNode> {
    return receiver.apply {
        // Absolute line first, then relative moves from that point: lineTo(2, 3), addY 4 and addX
        // 5 end at (7, 7) before close returns to the subpath start.
        lineTo(x = horizontal, y = vertical)
        verticalLineToRelative(dy = addY)
        horizontalLineToRelative(dx = addX)
    }.close().nodes
}

fun moveHorizontalVertical(receiver: PathBuilder, dx: Float, dy: Float, dx1: Float, dy1: Float) {
    receiver.apply {
        moveTo(x = dx, y = dy)
        horizontalLineToRelative(dx = dx1)
        verticalLineTo(y = dy1)
    }
}

fun closedPathVerticalHorizontal(receiver: PathBuilder, linesToX: Float, linesToY: Float, closedPathX: Float, closedPathY: Float) {
    receiver.apply {
        lineTo(x = linesToX, y = linesToY)
        // closedPathX is used as the absolute y of the vertical line, and closedPathY as the
        // absolute x of the horizontal line.
        verticalLineTo(y = closedPathX)
        horizontalLineTo(x = closedPathY)
    }.close()
}

fun hashDp(hash: Float, initialHash: Int, result: Int): Int {
    // Adds the Dp's hash to the running hash and multiplies by result; overflow wraps silently as
    // Int arithmetic.
    return (Dp(hash).hashCode() + initialHash) * result
}

fun mixHashDigest(hashCourage: Int, hashComfort: Int, hashFreedom: Int, hashCreativity: Int): Int {
    // The three-way sum wraps on overflow before it is passed on with hashCreativity.
    return MD4Digest.i(hashCourage + hashComfort + hashFreedom, hashCreativity)
}

/** Rotates the sum of the first three values left by [mixHashCourageHashCourage] bits and adds [mixHashComfortBase]. */
fun rotateHashSum(rotateFrom: Int, rotateBy: Int, mixHashCourageHash: Int, mixHashCourageHashCourage: Int, mixHashComfortBase: Int): Int {
    // With a sum of 0x80000001 and a shift of 1, the rotation gives 0x00000003 before the base is
    // added. A shift of 0 makes ushr 32 act as ushr 0 on the JVM, leaving the sum unchanged.
    return (mixHashCourageHash + rotateFrom + rotateBy shl mixHashCourageHashCourage or (mixHashCourageHash + rotateFrom + rotateBy ushr 32 - mixHashCourageHashCourage)) + mixHashComfortBase
}

fun hashColor(initialHash: Int, factor: Int, color: Long): Int {
    // Uses the same add-then-multiply accumulation as hashDp, over the Color built from the raw
    // Long bits.
    return (Color(color.toULong()).hashCode() + initialHash) * factor
}

fun buildVerticalPath(linesToX: Float, linesToY: Float, closedPathX: Float): PathBuilder {
    // Returns a fresh, unclosed builder so the caller can keep adding commands.
    return PathBuilder().apply {
        moveTo(x = linesToX, y = linesToY)
        verticalLineTo(y = closedPathX)
    }
}

fun buildStepPath(linesToX: Float, linesToY: Float, closedPathX: Float, closedPathY: Float, horizontalLineToRelativeX: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(x = linesToX, y = linesToY)
        verticalLineTo(y = closedPathX)
        horizontalLineTo(x = closedPathY)
        verticalLineToRelative(dy = horizontalLineToRelativeX)
    }
}

fun setDpPropertyInfo(value: Float, set: ValueElementSequence, propertiesSet: String, value2: InspectorInfo): ValueElementSequence {
    // Stores the value as a Dp under the name propertiesSet, then returns value2's properties.
    set.set(propertiesSet, Dp(value))
    return value2.properties
}

fun resolveMokkeryContext(value: String?, valueName: String, otherValue: String?, otherValueName: String, mock: MParticleAnalyticsStrategyMock): MokkeryContext {
    // Each check fails with valueName or otherValueName in the message when the matching value is
    // null; value is checked first.
    Intrinsics.checkNotNullParameter(value, valueName)
    Intrinsics.checkNotNullParameter(otherValue, otherValueName)
    return mock.mokkeryContext
}

suspend fun executeWithMethod(methodBuilder: HttpRequestBuilder, httpMethod: HttpMethod, statementBuilder: HttpRequestBuilder, client: HttpClient): HttpResponse {
    // The method is set on methodBuilder before a statement is built from statementBuilder and
    // executed on client, suspending until the response arrives.
    methodBuilder.method = httpMethod
    return HttpStatement(statementBuilder, client).execute()
}

fun concatIntString(capacity: Int, value: String): String {
    // Value comes first, then capacity in decimal: ("n=", 5) gives "n=5".
    return StringBuilder(value).append(capacity).toString()
}

fun concatIntStrings(capacity: Int, value: String, capacityPlusPxToDp: String, capacityPlusPxToDpPlusValue: String, capacityPlusPxToDpPlusValuePlusValue: String): String {
    // Output order is value, capacity, then the three strings as given.
    return StringBuilder(value).append(capacity).append(capacityPlusPxToDp).append(capacityPlusPxToDpPlusValue).append(capacityPlusPxToDpPlusValuePlusValue).toString()
}

fun appendLongAndString(value: Long, value2: String, capacity: StringBuilder): String {
    // Mutates the caller's builder and returns its whole content, not only the appended part.
    return capacity.apply {
        append(value)
        append(value2)
    }.toString()
}

fun appendExceptionString(capacity: Exception, value: StringBuilder): String {
    return value.apply {
        // Like appendLongAndString, the caller's builder keeps the appended text.
        append(capacity.toString())
    }.toString()
}

fun concatObjectString(id: Any?, value: String): String {
    // A null id renders as the text "null" in the template.
    return "$id$value"
}

fun concatThreeStrings(value: String, id: String, capacity: String): String {
    return StringBuilder(value).append(id).append(capacity).toString()
}

fun appendDoubleAndString(value: StringBuilder, id: Double, capacity: String): String {
    return value.apply {
        // The Double is written in its default text form, so 1.0 appends "1.0".
        append(id)
        append(capacity)
    }.toString()
}

fun appendKeyClassAndString(capacity: Key, value: StringBuilder, id: String): String {
    return value.apply {
        // Appends the key's Class, whose text form is "class " followed by the class name, not the
        // key's own text.
        append(capacity.javaClass)
        append(id)
    }.toString()
}

fun startBuilderWithDouble(capacity: String, id: Double, value: String): StringBuilder {
    // Returns the builder rather than a String, so callers can keep appending.
    return StringBuilder(capacity).append(id).append(value)
}

fun buildZigzagPath(receiver: PathBuilder, dx: Float, dy: Float, dx1: Float, dy1: Float): List<PathNode> {
    return receiver.apply {
        // All moves are relative except the last, which sets an absolute y before close.
        horizontalLineToRelative(dx = dx)
        verticalLineToRelative(dy = dy)
        horizontalLineToRelative(dx = dx1)
        verticalLineTo(y = dy1)
    }.close().nodes
}

fun appendColorString(value: Long, capacity: String, id: StringBuilder) {
    id.append(Color(value.toULong()).toString())
    id.append(capacity)
}

/**
 * Restore must pair with an earlier save on the same canvas; the size is then reset for later
 * drawing.
 */
fun restoreAndResize(id: DrawContext, size: Size) {
    id.canvas.restore()
    id.size = size
}

fun closeAndMoveTo(receiver: PathBuilder, horizontalLineToRelativeX: Float, dx: Float, dy: Float) {
    receiver.apply {
        horizontalLineToRelative(dx = horizontalLineToRelativeX)
        // Closes the current subpath before moveTo starts a new one at (dx, dy).
        close()
        moveTo(x = dx, y = dy)
    }
}

fun closeRelativeLoop(receiver: PathBuilder, horizontalLineToRelativeX: Float, verticalLineToRelativeY: Float, dx: Float, dy: Float) {
    receiver.apply {
        horizontalLineToRelative(dx = horizontalLineToRelativeX)
        verticalLineToRelative(dy = verticalLineToRelativeY)
        // Three relative moves from the current point, then close draws back to the subpath start.
        lineToRelative(dx = dx, dy = dy)
    }.close()
}

fun computeUInt32SizeSum(writeSFixed32NoTag: Int, computeUInt32SizeNoTag: Int, writeSInt32NoTag: Int, id: Int): Int {
    // computeUInt32SizeNoTag gives the varint byte count, 1 to 5: 300 needs 2 bytes, and a
    // negative value counts as unsigned and needs 5. The other three values are added unchanged.
    return CodedOutputStream.computeUInt32SizeNoTag(writeSFixed32NoTag) + computeUInt32SizeNoTag + writeSInt32NoTag + id
}

fun buildStepPathNodes(receiver: PathBuilder, dx: Float, dy: Float, dx1: Float, dy1: Float): List<PathNode> {
    return receiver.apply {
        // Two relative moves, then absolute x and absolute y, before close.
        horizontalLineToRelative(dx = dx)
        verticalLineToRelative(dy = dy)
        horizontalLineTo(x = dx1)
        verticalLineTo(y = dy1)
    }.close().nodes
}

fun lineRelativeHorizontalVertical(receiver: PathBuilder, dx: Float, dy: Float, dx1: Float, dy1: Float) {
    receiver.apply {
        // Relative diagonal, then absolute x, then relative y; the subpath is left open.
        lineToRelative(dx = dx, dy = dy)
        horizontalLineTo(x = dx1)
        verticalLineToRelative(dy = dy1)
    }
}
