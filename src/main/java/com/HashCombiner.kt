/*
 * Holds small standalone helpers. Most either add segments to a Compose vector PathBuilder or
 * append values to a StringBuilder and return its text. Others do float arithmetic, mix a boolean
 * into a hash, build a Kotlin FqName child, wrap a Koin definition with options, or register a
 * future listener. The helpers share no state. Those that take a builder mutate it, so the caller
 * must pass them in the order the drawn shape or text needs.
 */
package com

import android.net.Uri
import android.util.Size
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.ListenableFuture
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.Url
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.bouncycastle.asn1.ASN1TaggedObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

/**
 * Starts a new subpath at (x, y) and draws to the absolute height verticalY. It then draws
 * horizontalDx along x from that point.
 */
fun moveVerticalHorizontal(builder: PathBuilder, x: Float, y: Float, verticalY: Float, horizontalDx: Float) {
    builder.moveTo(x, y)
    builder.verticalLineTo(verticalY)
    builder.horizontalLineToRelative(horizontalDx)
}

/**
 * The first segment is relative to the current point. The next two end at absolute coordinates.
 */
fun lineHorizontalVertical(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
    builder.lineToRelative(dx, dy)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
}

/**
 * close draws a line back to the start of the current subpath, so callers must have opened one
 * with moveTo.
 */
fun lineVerticalHorizontalClose(builder: PathBuilder, x: Float, y: Float, dy: Float, dx: Float) {
    builder.lineTo(x, y)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx)
    builder.close()
}

/**
 * Ends the current subpath after one relative vertical segment, then opens a new subpath at (x, y)
 * and draws dy2 down from it.
 */
fun closeAndMoveVertical(builder: PathBuilder, dy: Float, x: Float, y: Float, dy2: Float) {
    builder.verticalLineToRelative(dy)
    builder.close()
    builder.moveTo(x, y)
    builder.verticalLineToRelative(dy2)
}

/**
 * Example: value 15, min 10, scale 5, offset 1 gives (15 - 10) / 5 + 1 = 2. A scale of 0 yields
 * Infinity or NaN rather than throwing.
 */
fun normalizeValue(value: Float, min: Float, scale: Float, offset: Float): Float = (value - min) / scale + offset

/**
 * On the JVM, Boolean.hashCode is 1231 for true and 1237 for false. Example: hash 0, multiplier
 * 31, true gives 1231 * 31 = 38161. Overflow wraps silently.
 */
fun combineHash(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier

/**
 * Uses a fresh builder and leaves the path open for the caller to extend.
 */
fun buildPathStart(x: Float, y: Float, dy1: Float, dx: Float, dy2: Float): PathBuilder = PathBuilder().apply {
    moveTo(x, y)
    verticalLineToRelative(dy1)
    lineToRelative(dx, dy2)
}

/**
 * An index outside 0 until length throws before transform runs.
 */
fun mapCharAt(sequence: CharSequence, index: Int, transform: (Char) -> Any): Any = transform(sequence[index])

/**
 * Mutates the given builder and returns its whole contents, including any text it already held.
 */
fun appendLongTo(value: Long, prefix: String, builder: StringBuilder): String =
    builder.append(prefix).append(value).toString()

fun appendUri(uri: Uri, prefix: String): String = StringBuilder(prefix).append(uri).toString()

/**
 * Returns the HTTP verb of the request that produced the response, for example "GET".
 */
fun getHttpMethodName(response: HttpResponse): String = response.request.method.value

/**
 * A null message is appended as the text "null".
 */
fun appendExceptionMessage(e: Exception, builder: StringBuilder): String = builder.append(e.message).toString()

/**
 * The flag is written as "true" or "false" between second and third, not at the end.
 */
fun appendMixedValues(first: String, second: String, third: String, builder: StringBuilder, flag: Boolean): String =
    builder.append(first).append(second).append(flag).append(third).toString()

fun appendIntAndChar(builder: StringBuilder, value: Int, ch: Char): String = builder.append(value).append(ch).toString()

fun appendListAndChar(builder: StringBuilder, list: List<*>, ch: Char): String = builder.append(list).append(ch).toString()

fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, ch: Char): String = builder.append(flag).append(ch).toString()

fun appendTagNumber(obj: ASN1TaggedObject, builder: StringBuilder): String = builder.append(obj.tagNo).toString()

/**
 * Returns the builder rather than a String, so callers can keep appending.
 */
fun buildLongString(value: Long, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

fun buildUrlString(first: String, second: String, url: Url, third: String, number: Int): StringBuilder =
    StringBuilder()
        .append(first)
        .append(second)
        .append(url)
        .append(third)
        .append(number)

fun buildListString(first: String, second: String, third: String, list: List<*>, fourth: String): StringBuilder =
    StringBuilder(first)
        .append(second)
        .append(third)
        .append(list)
        .append(fourth)

/**
 * Mutates the given builder and returns its node list, which includes every node added before this
 * call.
 */
fun buildClosedPathNodes(builder: PathBuilder, dx: Float, dx2: Float, dy2: Float): List<PathNode> = builder.apply {
    horizontalLineToRelative(dx)
    lineToRelative(dx2, dy2)
    close()
}.nodes

fun buildRectPathNodes(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> = builder.apply {
    horizontalLineTo(x)
    verticalLineTo(y)
    horizontalLineToRelative(dx)
    verticalLineTo(dy)
    close()
}.nodes

/**
 * The label becomes the first element and the size the second.
 */
fun pairWithSize(width: Int, height: Int, label: String): Pair<String, Size> = label to Size(width, height)

/**
 * If Name.identifier returned null, the check throws with message as the expression description
 * before parent.child runs.
 */
fun childFqName(segment: String, message: String, parent: FqName): FqName {
    val name = Name.identifier(segment)
    Intrinsics.checkNotNullExpressionValue(name, message)
    return parent.child(name)
}

/**
 * Wraps the factory already registered in module as a KoinDefinition and applies function to its
 * BeanDefinition.
 */
fun <T> withKoinOptions(
    module: Module,
    factory: SingleInstanceFactory<T>,
    function: BeanDefinition<T>.() -> Unit,
): KoinDefinition<T> =
    KoinDefinition(module, factory).onOptions(function)

fun lineRelVerticalClose(builder: PathBuilder, dx: Float, dy: Float, y: Float, x: Float) {
    builder.lineToRelative(dx, dy)
    builder.verticalLineTo(y)
    builder.horizontalLineTo(x)
    builder.close()
}

/**
 * The listener runs on the executor that DelayedCallback builds from the player and 8, not on the
 * thread that completes the future.
 */
fun addFutureListener(player: SimpleBasePlayer, future: ListenableFuture<*>, listener: Runnable) {
    future.addListener(listener, DelayedCallback(player, 8))
}

/**
 * Example: value 2, scale 3, offset 1, factor 0.5 gives (6 + 1) * 0.5 = 3.5.
 */
fun scaleOffset(value: Float, scale: Float, offset: Float, factor: Float): Float = (value * scale + offset) * factor

/**
 * Draws three connected segments from (x, y) on a fresh builder and leaves the subpath open.
 */
fun buildVerticalHorizontalPath(x: Float, y: Float, dy: Float, dx: Float, dy2: Float): PathBuilder = PathBuilder().apply {
    moveTo(x, y)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy2)
}

/**
 * The first two segments are relative to the current point. The last ends at absolute height y and
 * leaves the subpath open.
 */
fun horizontalLineLineVertical(builder: PathBuilder, dx: Float, dx1: Float, dy1: Float, y: Float) {
    builder.horizontalLineToRelative(dx)
    builder.lineToRelative(dx1, dy1)
    builder.verticalLineTo(y)
}
