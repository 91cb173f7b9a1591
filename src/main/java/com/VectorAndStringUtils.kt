/*
 * Stateless helpers for vector paths and strings. Path helpers append a fixed run of absolute and
 * relative commands to the PathBuilder they receive, so the order of calls on one builder decides
 * the shape, while the create helpers start a new builder with moveTo and return it open for more
 * commands. String helpers concatenate their arguments in a fixed order, and the hash helpers fold
 * one value's hashCode into a running hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextStyle
import codec.TextCodec
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.math.sin

object VectorAndStringUtils {
    /**
     * Vertical to absolute y a, horizontal by relative b, vertical to absolute y c, then close
     * back to the subpath start.
     */
    fun appendVerticalHorizontalClose(
        builder: PathBuilder,
        a: Float,
        b: Float,
        c: Float
    ) {
        builder.verticalLineTo(a)
        builder.horizontalLineToRelative(b)
        builder.verticalLineTo(c)
        builder.close()
    }
    /**
     * Starts a new subpath at (a, ax), then goes vertical to absolute y ay and horizontal to
     * absolute x b, leaving it open.
     */
    fun moveToVerticalHorizontal(
        builder: PathBuilder,
        a: Float,
        ax: Float,
        ay: Float,
        b: Float
    ) {
        builder.moveTo(a, ax)
        builder.verticalLineTo(ay)
        builder.horizontalLineTo(b)
    }

    /**
     * Closes the current subpath after an absolute horizontal to x a, then opens another at (bx,
     * by) with a relative vertical of c.
     */
    fun horizontalCloseThenMoveVertical(
        builder: PathBuilder,
        a: Float,
        bx: Float,
        by: Float,
        c: Float
    ) {
        builder.horizontalLineTo(a)
        builder.close()
        builder.moveTo(bx, by)
        builder.verticalLineToRelative(c)
    }

    /**
     * Same as the helper above except the new subpath continues with a relative horizontal of c.
     */
    fun horizontalCloseThenMoveHorizontal(
        builder: PathBuilder,
        a: Float,
        bx: Float,
        by: Float,
        c: Float
    ) {
        builder.horizontalLineTo(a)
        builder.close()
        builder.moveTo(bx, by)
        builder.horizontalLineToRelative(c)
    }

    /**
     * t is in radians; for example t of pi/2, amp 3 and baseline 10 give 13.
     */
    fun sineOffset(t: Double, amp: Double, baseline: Double): Double {
        return baseline + sin(t) * amp
    }

    /**
     * Each hash helper returns (hashCode + h) * a with Int wraparound, so h 1, a 31 and a hashCode
     * of 2 give 93.
     */
    fun hashDouble(h: Int, a: Int, x: Double) = (x.hashCode() + h) * a
    fun hashTextStyle(h: Int, a: Int, x: TextStyle) = (x.hashCode() + h) * a
    fun hashString(h: Int, a: Int, x: String) = (x.hashCode() + h) * a
    fun hashMap(x: Map<*, *>, h: Int, a: Int) = (x.hashCode() + h) * a

    fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float, lineY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.lineTo(endX, endY)
        builder.verticalLineTo(lineY)
        return builder
    }
    fun concatIntsAndStrings(x: Int, y: Int, xx: String, yy: String): String {
        return StringBuilder(xx).append(x).append(yy).append(y).toString()
    }

    fun appendIntAndChar(s: String, n: Int, c: Char): String {
        return StringBuilder(s).append(n).append(c).toString()
    }

    /**
     * The class is appended through Class.toString, which puts a class or interface prefix before
     * the name.
     */
    fun concatWithClassName(s: String, type: Class<*>, first: String, second: String): String {
        return StringBuilder(s).append(type).append(first).append(second).toString()
    }

    fun concatFourStrings(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    /**
     * Only the first n arguments are formatted; copyOf pads with nulls when n exceeds the array
     * size, so extra specifiers print null, and the null check names expression if it fails.
     */
    fun formatLocalized(args: Array<Any?>, n: Int, locale: Locale, pattern: String, expression: String): String {
        val formatted = String.format(locale, pattern, *args.copyOf(n))
        Intrinsics.checkNotNullExpressionValue(formatted, expression)
        return formatted
    }

    /**
     * The returned nodes are the builder's whole command list, including commands added before
     * this call.
     */
    fun createClosedPathNodes(
        builder: PathBuilder,
        ax: Float,
        ay: Float,
        x: Float,
        b: Float
    ): List<*> {
        builder.verticalLineTo(ax)
        builder.lineTo(ay, x)
        builder.horizontalLineTo(b)
        builder.close()
        return builder.nodes
    }

    /**
     * An empty replace group keeps the composer's group nesting balanced; the exception is
     * returned, not thrown, for the caller to throw.
     */
    fun noWhenBranchMatched(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    fun createObjectRef(result: Any?): Ref.ObjectRef<Any?> {
        // A failed continuation result is rethrown before the reference is created
        if (result is Result.Failure) throw result.exception
        return Ref.ObjectRef()
    }

    fun appendRelativeZigzagClose(
        builder: PathBuilder,
        ax: Float,
        a: Float,
        ay: Float
    ) {
        builder.horizontalLineToRelative(ax)
        builder.verticalLineToRelative(a)
        builder.horizontalLineTo(ay)
        builder.close()
    }

    /**
     * A relative horizontal of ax ends the current subpath before it closes, then a new one starts
     * at (a, ay) with a relative horizontal of x.
     */
    fun closeAndMoveRelative(
        builder: PathBuilder,
        ax: Float,
        a: Float,
        ay: Float,
        x: Float
    ) {
        builder.horizontalLineToRelative(ax)
        builder.close()
        builder.moveTo(a, ay)
        builder.horizontalLineToRelative(x)
    }

    /**
     * Appends flag as true or false first, then s, first and second; the builder is changed and
     * nothing is returned.
     */
    fun appendBooleanAndStrings(s: String, first: String, second: String, sb: StringBuilder, flag: Boolean) {
        sb.append(flag)
        sb.append(s)
        sb.append(first)
        sb.append(second)
    }

    fun appendDecodedString(s: String, suffix: String, sb: StringBuilder) {
        sb.append(TextCodec.decode(s))
        sb.append(suffix)
    }

    /**
     * For example an empty builder with id, =, 5 and ; ends as id=5;.
     */
    fun appendStringsAndInt(sb: StringBuilder, s: String, separator: String, n: Int, suffix: String) {
        sb.append(s)
        sb.append(separator)
        sb.append(n)
        sb.append(suffix)
    }

    fun appendListsAndStrings(sb: StringBuilder, first: List<*>, separator: String, second: List<*>, suffix: String) {
        sb.append(first)
        sb.append(separator)
        sb.append(second)
        sb.append(suffix)
    }

    fun createRelativePath(
        startX: Float,
        startY: Float,
        relY: Float,
        relX: Float,
        endY: Float
    ): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.verticalLineToRelative(relY)
        builder.horizontalLineToRelative(relX)
        builder.verticalLineTo(endY)
        return builder
    }

    fun createClosedRelativePathNodes(
        builder: PathBuilder,
        startX: Float,
        relY: Float,
        relX: Float,
        endY: Float
    ): List<*> {
        builder.horizontalLineTo(startX)
        builder.verticalLineToRelative(relY)
        builder.horizontalLineToRelative(relX)
        builder.verticalLineTo(endY)
        builder.close()
        return builder.nodes
    }

    fun appendHorizontalVerticalClose(
        builder: PathBuilder,
        endX: Float,
        ax: Float,
        a: Float
    ) {
        builder.horizontalLineTo(endX)
        builder.verticalLineTo(ax)
        builder.horizontalLineTo(a)
        builder.close()
    }

    /**
     * Unlike horizontalCloseThenMoveHorizontal, the last segment is an absolute horizontal to x c.
     */
    fun closeAndMoveHorizontal(
        builder: PathBuilder,
        a: Float,
        bx: Float,
        by: Float,
        c: Float
    ) {
        builder.horizontalLineTo(a)
        builder.close()
        builder.moveTo(bx, by)
        builder.horizontalLineTo(c)
    }

    /**
     * Differs from createRelativePath only in using an absolute horizontal to x horizontal.
     */
    fun createMixedPath(
        startX: Float,
        startY: Float,
        relY: Float,
        horizontal: Float,
        endY: Float
    ): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.verticalLineToRelative(relY)
        builder.horizontalLineTo(horizontal)
        builder.verticalLineTo(endY)
        return builder
    }
}
