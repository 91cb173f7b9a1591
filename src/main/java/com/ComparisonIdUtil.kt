/*
 * Groups stateless helpers that act only on the objects passed in. Most of them append fixed runs
 * of absolute and relative line commands to a PathBuilder, so the order of calls on one builder
 * decides the path shape. Others do integer arithmetic and string or StringBuilder concatenation,
 * write to a Parcel, check arguments before returning a saved-state bundle, register BouncyCastle
 * key-info converters, and run a composable block before ending its node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Bundle
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateWriter
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.jcajce.provider.snova.SnovaKeyFactorySpi
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi

object ComparisonIdUtil {
    /**
     * x1 and x2 are absolute, so the y reached by the relative step carries through. From (0,0),
     * the arguments (10, 2, 3, 1) visit (10,0), then (12,3), then (1,3).
     */
    fun appendHorizontalAndRelative(pathBuilder: PathBuilder, x1: Float, dx: Float, dy: Float, x2: Float) {
        pathBuilder.apply {
            horizontalLineTo(x1)
            lineToRelative(dx, dy)
            horizontalLineTo(x2)
        }
    }

    /**
     * The vertical step keeps x. For example, (5, 1, 9, 4) moves to (5,1), goes to (5,9) and ends
     * at (9,9).
     */
    fun appendCloseMoveVertical(pathBuilder: PathBuilder, x: Float, y1: Float, y2: Float, dx: Float) {
        pathBuilder.apply {
            // Closing first ends the current subpath, so the move then starts a new subpath at (x,
            // y1).
            close()
            moveTo(x, y1)
            verticalLineTo(y2)
            horizontalLineToRelative(dx)
        }
    }

    /**
     * Because the move comes after the close, the next command starts a fresh subpath at (x, y)
     * instead of continuing from the closed start point.
     */
    fun appendRelativeLineCloseMove(pathBuilder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        pathBuilder.apply {
            lineToRelative(dx, dy)
            close()
            moveTo(x, y)
        }
    }

    /**
     * Two relative edges followed by a close form a triangle when this is called right after a
     * moveTo.
     */
    fun appendRelativeLinesClose(pathBuilder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        pathBuilder.apply {
            lineToRelative(dx1, dy1)
            lineToRelative(dx2, dy2)
            close()
        }
    }

    /**
     * Multiplies before the integer division, which truncates toward zero: (7, 3, 2, 1) gives 21 /
     * 2 + 1 = 11. A z of 0 throws ArithmeticException, and x * y can overflow Int silently.
     */
    fun computeScaledOffset(x: Int, y: Int, z: Int, w: Int): Int = x * y / z + w

    fun stringLengthOffset(x: Int, y: Int, str: String): Int = str.length + x + y

    /**
     * For example, a list of size 3 with x = 4 and y = 1 gives 13.
     */
    fun listSizeOffset(x: Int, y: Int, list: List<*>): Int = list.size * x + y

    /**
     * Halving the free space gives a centering offset, so (width 40, x 100, y 2) gives 30. The
     * result is negative when the placeable is wider than x, and y = 0 throws.
     */
    fun centerXOffset(placeable: Placeable, x: Int, y: Int): Int = (x - placeable.width) / y

    // Reads the aggregate child kind set of the node chain's head (internal Compose API).
    fun aggregateChildKinds(layoutNode: LayoutNode): Int = layoutNode.nodes.head.aggregateChildKindSet

    /**
     * Throws if bundle or value is null, with the message naming spec or value2 as the parameter.
     * Neither argument is read after the check. Only stateObj shapes the result, which is the
     * writer's source bundle.
     */
    fun writeSavedState(bundle: Bundle?, spec: String, value: String?, value2: String, stateObj: Bundle): Bundle {
        Intrinsics.checkNotNullParameter(bundle, spec)
        Intrinsics.checkNotNullParameter(value, value2)
        return SavedStateWriter(stateObj).source
    }

    /**
     * Returns the builder itself, so callers can keep appending to the path that starts at (x,
     * y1).
     */
    fun buildVerticalPath(x: Float, y1: Float, y2: Float, dx: Float): PathBuilder =
        PathBuilder().apply {
            moveTo(x, y1)
            verticalLineTo(y2)
            horizontalLineToRelative(dx)
        }

    /**
     * With (0, 0, 5, 8, 2), the path visits (0,0), then (5,0), then (5,8), then (7,8).
     */
    fun buildHorizontalPath(x: Float, y1: Float, dx1: Float, y2: Float, dx2: Float): PathBuilder =
        PathBuilder().apply {
            moveTo(x, y1)
            horizontalLineToRelative(dx1)
            verticalLineTo(y2)
            horizontalLineToRelative(dx2)
        }

    fun concatStrings(first: String, second: String): String = first + second

    /**
     * The Boolean is written as its text, so ("a", "b", true) gives "atrueb".
     */
    fun concatWithBoolean(prefix: String, suffix: String, value: Boolean): String =
        prefix.plus(value).plus(suffix)

    /** A null part is written as "null", as the string builder does. */
    fun concatThreeStrings(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** The text comes first: (5, "a") gives "a5". */
    fun concatIntString(value: Int, text: String?): String = "$text$value"

    /** The char comes last: (';', "L", "x") gives "Lx;". */
    fun concatWithChar(suffix: Char, first: String?, second: String?): String = "$first$second$suffix"

    /**
     * Returns the StringBuilder rather than a String, so callers can keep appending. For example,
     * (1, 2, "[", ",", "]") holds "[1,2]".
     */
    fun buildMixedString(x: Int, y: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(x).append(middle).append(y).append(suffix)

    /**
     * The returned list holds every node in the builder, including commands added before this
     * call, not only the three added here.
     */
    fun closeRelativePathNodes(pathBuilder: PathBuilder, dy1: Float, dx: Float, dy2: Float): List<PathNode> {
        pathBuilder.verticalLineToRelative(dy1)
        pathBuilder.lineToRelative(dx, dy2)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * As above, the list includes all earlier nodes. The final close returns the pen to the
     * subpath start.
     */
    fun closePathNodesWithSteps(pathBuilder: PathBuilder, y: Float, dx: Float, dy: Float, x: Float): List<PathNode> {
        pathBuilder.verticalLineTo(y)
        pathBuilder.horizontalLineToRelative(dx)
        pathBuilder.verticalLineToRelative(dy)
        pathBuilder.horizontalLineTo(x)
        pathBuilder.close()
        return pathBuilder.nodes
    }

    /**
     * Dp's text carries a ".dp" suffix, so a value of 4f appends "4.0.dp" before the suffix.
     */
    fun appendDpValue(value: Float, suffix: String, builder: StringBuilder) {
        builder.append(Dp(value).toString())
        builder.append(suffix)
    }

    /**
     * For example, (3, 4, "x", ")") appends "3x4)".
     */
    fun appendIntPair(first: Int, second: Int, separator: String, suffix: String, builder: StringBuilder) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * A reader must read two ints in this order. A null boolean throws NullPointerException after
     * intValue has already been written.
     */
    fun writeBooleanParcel(parcel: Parcel, intValue: Int, boolean: Boolean?) {
        parcel.writeInt(intValue)
        parcel.writeInt(if (boolean!!) 1 else 0)
    }

    /**
     * The horizontal moves are absolute, so only dy changes y before the close.
     */
    fun closeHorizontalPath(pathBuilder: PathBuilder, x1: Float, dy: Float, x2: Float) {
        pathBuilder.apply {
            horizontalLineTo(x1)
            verticalLineToRelative(dy)
            horizontalLineTo(x2)
            close()
        }
    }

    /**
     * The absolute lineTo fixes the start point for the two relative steps: (2, 3, 4, 5) ends at
     * (6, 8).
     */
    fun lineToHorizontalVertical(pathBuilder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        pathBuilder.apply {
            lineTo(x, y)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
        }
    }

    /**
     * Maps identifier to a new SNOVA key factory, so the provider can turn encoded key info
     * carrying that identifier into key objects.
     */
    fun registerSnovaKeyConverter(provider: BouncyCastleProvider, identifier: ASN1ObjectIdentifier) {
        provider.addKeyInfoConverter(identifier, SnovaKeyFactorySpi())
    }

    /**
     * endNode closes a node that the caller must have started before this call. The result reports
     * only whether Compose tracing is active, not anything about block.
     */
    fun invokeComposable(block: (Composer, Int?) -> Unit, composer: Composer, changed: Int?): Boolean {
        block.invoke(composer, changed)
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Same as centerXOffset, but uses the placeable's height.
     */
    fun centerYOffset(placeable: Placeable, x: Int, y: Int): Int = (x - placeable.height) / y

    /**
     * Uses the same null checks as writeSavedState and returns the reader's source bundle built
     * from stateObj.
     */
    fun readSavedState(bundle: Bundle?, spec: String, value: String?, value2: String, stateObj: Bundle): Bundle {
        Intrinsics.checkNotNullParameter(bundle, spec)
        Intrinsics.checkNotNullParameter(value, value2)
        return SavedStateReader(stateObj).source
    }

    /**
     * All three targets are absolute, so the path ends at (x2, y) whatever the start point was.
     */
    fun horizontalVerticalPath(pathBuilder: PathBuilder, x1: Float, y: Float, x2: Float) {
        pathBuilder.apply {
            horizontalLineTo(x1)
            verticalLineTo(y)
            horizontalLineTo(x2)
        }
    }

    /**
     * The move after the close starts the next subpath at (x, y).
     */
    fun relativeClosePath(pathBuilder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
        pathBuilder.apply {
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy)
            close()
            moveTo(x, y)
        }
    }

    /**
     * Same as registerSnovaKeyConverter, but with a SPHINCS+ key factory.
     */
    fun registerSphincsPlusConverter(provider: BouncyCastleProvider, identifier: ASN1ObjectIdentifier) {
        provider.addKeyInfoConverter(identifier, SPHINCSPlusKeyFactorySpi())
    }

    /**
     * The last horizontal step is absolute, so the closing edge runs from (x, current y) back to
     * the subpath start.
     */
    fun verticalHorizontalClose(pathBuilder: PathBuilder, dy1: Float, dx: Float, dy2: Float, x: Float) {
        pathBuilder.apply {
            verticalLineToRelative(dy1)
            horizontalLineToRelative(dx)
            verticalLineToRelative(dy2)
            horizontalLineTo(x)
            close()
        }
    }
}
