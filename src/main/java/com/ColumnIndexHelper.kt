/*
 * Top-level helpers that append fixed runs of vector path commands to a Compose PathBuilder or
 * start a new one, plus small utilities for integer arithmetic, filling collections, class-name
 * strings, serializer lookup and a key-not-found error. Path helpers change the builder they are
 * given and mix absolute commands with relative ones that offset from the current point, so each
 * result depends on where earlier commands left the pen. Helpers that return nodes hand back the
 * builder's whole node list, including nodes appended before the call. The file-level suppression
 * turns off visibility checks for calls such as keyOrValueNotFoundError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.savedstate.keyOrValueNotFoundError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import kotlin.reflect.KType

/**
 * Closes the current subpath at height y, then starts a new subpath at (moveX, moveY) and draws dy
 * relative to it; for example, moveTo(2, 3) with dy 4 leaves the pen at (2, 7).
 */
fun verticalCloseThenMove(
    builder: PathBuilder,
    y: Float,
    moveX: Float,
    moveY: Float,
    dy: Float,
) {
    builder.verticalLineTo(y)
    builder.close()
    builder.moveTo(moveX, moveY)
    builder.verticalLineToRelative(dy)
}

fun zigzagHorizontalRelative(
    builder: PathBuilder,
    dx1: Float,
    dy: Float,
    dx2: Float,
) {
    builder.horizontalLineToRelative(dx1)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx2)
}

/**
 * Absolute moves come first, then relative ones: with x=5, y=5, dx=2 and dy=3, the pen goes to
 * column 5, then row 5, and ends at (7, 8) wherever it started.
 */
fun appendStairSteps(
    builder: PathBuilder,
    x: Float,
    y: Float,
    dx: Float,
    dy: Float,
) {
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
}

fun appendVerticalZigzag(
    builder: PathBuilder,
    dy1: Float,
    dx: Float,
    dy2: Float,
) {
    builder.verticalLineToRelative(dy1)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy2)
}

/**
 * Integer division truncates toward zero, so 7 + 5 - 2 divided by 3 gives 10 / 3 = 3; a divisor of
 * 0 throws ArithmeticException, and large sums wrap around silently.
 */
fun computeDividedSum(
    first: Int,
    second: Int,
    subtrahend: Int,
    divisor: Int,
): Int = (first + second - subtrahend) / divisor

/**
 * The returned sum does not depend on the list; the list only receives value as a side effect.
 */
fun addToListAndSum(
    value: Int,
    list: ArrayList<Int>,
    first: Int,
    second: Int,
): Int {
    list.add(value)
    return first + second
}

/**
 * Starts a fresh builder: start (1, 1), dx 2, dy 3 and lineDx 4 reach (3, 4) and then (7, 4).
 */
fun createRelativePath(
    startX: Float,
    startY: Float,
    dx: Float,
    dy: Float,
    lineDx: Float,
): PathBuilder =
    PathBuilder().apply {
        moveTo(startX, startY)
        lineToRelative(dx, dy)
        horizontalLineToRelative(lineDx)
    }

/**
 * Appending a Class uses its toString, so String::class.java with prefix "<" and suffix ">" yields
 * "<class java.lang.String>".
 */
fun joinWithClassName(
    type: Class<*>,
    prefix: String,
    suffix: String,
): String = StringBuilder(prefix).append(type).append(suffix).toString()

fun <T> sequenceIterator(
    sequence: Sequence<T>,
    sequenceName: String,
    function: Function1<T, Iterator<T>>,
    functionName: String,
): Iterator<T> = sequence.iterator()

/**
 * Draws a horizontal edge, then an absolute line to (x, y), then closes back to the subpath's
 * start point.
 */
fun closedTriangleNodes(
    builder: PathBuilder,
    dx: Float,
    x: Float,
    y: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(dx)
    builder.lineTo(x, y)
    builder.close()
    return builder.nodes
}

/**
 * reflectiveCurveTo mirrors the previous curve's second control point to get the first control
 * point; (x1, y1) is the new second control point and (x2, y2) is the end point.
 */
fun closedReflectiveCurveNodes(
    builder: PathBuilder,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
): List<PathNode> {
    return builder.reflectiveCurveTo(x1, y1, x2, y2).close().nodes
}

/**
 * The Nothing return type lets callers use this on the right of ?: or in a when branch.
 */
fun throwKeyNotFound(key: String): Nothing = throw keyOrValueNotFoundError(key)

/**
 * Looks the type up among the module's serializers; kotlinx.serialization throws
 * SerializationException when none matches.
 */
fun serializerFor(
    markerId: Int,
    typeName: String,
    callName: String,
    module: SerializersModule,
    type: KType,
): KSerializer<Any?> = module.serializer(type)

fun appendHorizontalTriangle(
    builder: PathBuilder,
    x: Float,
    lineX: Float,
    lineY: Float,
) {
    builder.horizontalLineTo(x).lineTo(lineX, lineY).close()
}

fun appendHorizontalStep(
    builder: PathBuilder,
    dx: Float,
    lineX: Float,
    lineY: Float,
    x: Float,
) {
    builder.horizontalLineToRelative(dx).lineTo(lineX, lineY).horizontalLineTo(x)
}

/**
 * HashSet ignores duplicates, so the set grows by zero to four entries.
 */
fun addAllStrings(
    set: HashSet<String>,
    first: String,
    second: String,
    third: String,
    fourth: String,
) {
    set.add(first)
    set.add(second)
    set.add(third)
    set.add(fourth)
}

fun addAllOids(
    set: HashSet<ASN1ObjectIdentifier>,
    first: ASN1ObjectIdentifier,
    second: ASN1ObjectIdentifier,
    third: ASN1ObjectIdentifier,
    fourth: ASN1ObjectIdentifier,
) {
    set.add(first)
    set.add(second)
    set.add(third)
    set.add(fourth)
}

/**
 * Pairs the supplied key, not entry.key, with the entry's value.
 */
fun addEntryPair(
    entry: Map.Entry<*, *>,
    key: String,
    list: ArrayList<Pair<String, Any?>>,
) {
    list.add(key to entry.value)
}

fun createVerticalEndPath(
    startX: Float,
    startY: Float,
    dx: Float,
    dy: Float,
    y: Float,
): PathBuilder =
    PathBuilder().apply {
        moveTo(startX, startY)
        lineToRelative(dx, dy)
        verticalLineTo(y)
    }

fun closedVerticalTriangleNodes(
    builder: PathBuilder,
    y: Float,
    lineX: Float,
    lineY: Float,
): List<PathNode> {
    builder.verticalLineTo(y).lineTo(lineX, lineY).close()
    return builder.nodes
}

fun closedStepNodes(
    builder: PathBuilder,
    dx: Float,
    y: Float,
    x: Float,
    endY: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(dx)
    builder.verticalLineTo(y)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(endY)
    builder.close()
    return builder.nodes
}

fun appendStepDown(
    builder: PathBuilder,
    y: Float,
    dx: Float,
    dy: Float,
) {
    builder.verticalLineTo(y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
}

fun appendRelativeZigzag(
    builder: PathBuilder,
    dx1: Float,
    lineDx: Float,
    lineDy: Float,
    dx2: Float,
) {
    builder
        .horizontalLineToRelative(dx1)
        .lineToRelative(lineDx, lineDy)
        .horizontalLineToRelative(dx2)
}

fun createHorizontalLinePath(
    startX: Float,
    startY: Float,
    dx: Float,
    lineX: Float,
    lineY: Float,
): PathBuilder =
    PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(dx)
        lineTo(lineX, lineY)
    }

fun closedVerticalStepNodes(
    builder: PathBuilder,
    dy: Float,
    x: Float,
    y: Float,
): List<PathNode> {
    builder.verticalLineToRelative(dy)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
    builder.close()
    return builder.nodes
}

fun closedRelativeNodes(
    builder: PathBuilder,
    dx: Float,
    dy: Float,
    lineX: Float,
    lineY: Float,
): List<PathNode> {
    builder.horizontalLineToRelative(dx).verticalLineToRelative(dy).lineTo(lineX, lineY).close()
    return builder.nodes
}

fun appendVerticalTriangle(
    builder: PathBuilder,
    dy: Float,
    lineX: Float,
    lineY: Float,
) {
    builder.verticalLineToRelative(dy).lineTo(lineX, lineY).close()
}

fun appendRelativeCloseMove(
    builder: PathBuilder,
    dy: Float,
    dx: Float,
    moveX: Float,
    moveY: Float,
) {
    builder
        .verticalLineToRelative(dy)
        .horizontalLineToRelative(dx)
        .close()
        .moveTo(moveX, moveY)
}

fun createRelativeVerticalPath(
    startX: Float,
    startY: Float,
    dx: Float,
    dy: Float,
    lineDy: Float,
): PathBuilder =
    PathBuilder().apply {
        moveTo(startX, startY)
        lineToRelative(dx, dy)
        verticalLineToRelative(lineDy)
    }

fun appendHorizontalClosedStep(
    builder: PathBuilder,
    dx: Float,
    y: Float,
    x: Float,
) {
    builder.horizontalLineToRelative(dx).verticalLineTo(y).horizontalLineTo(x).close()
}
