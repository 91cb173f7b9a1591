/*
 * static helpers that each run one fixed chain of calls on objects passed in: path commands on a
 * Compose PathBuilder, text appended to a StringBuilder, node updates through a Composer, a
 * protobuf tag, main-thread delivery for an Observable, an ASN.1 tagged object and a warning log.
 * The object holds no fields, so the helpers share no state. Builders and composers handed in are
 * changed in place, and their earlier content stays part of any result. In the path helpers, plain
 * To calls are absolute, while Relative calls add to the current point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.util.throwNoSuchElementException
import androidx.media3.common.util.Log

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.KotlinNothingValueException

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Set
import org.bouncycastle.asn1.DERTaggedObject

object ComposeUtils {

    @JvmStatic
    fun appendHorizontalVerticalHorizontal(
        pathBuilder: PathBuilder,
        x: Float,
        y: Float,
        z: Float
    ) {
        // from (0,0) with x=10, y=5 and z=2, the pen goes to (10,0), then (10,5), then back to
        // (2,5)
        pathBuilder.horizontalLineTo(x).verticalLineToRelative(y).horizontalLineTo(z)
    }

    @JvmStatic
    fun appendStepPath(
        pathBuilder: PathBuilder,
        x: Float,
        y: Float,
        z: Float,
        zz: Float
    ) {
        // all four steps are relative, so with 1, 2, 3, 4 from (0,0) the pen passes (0,1), (2,1)
        // and (2,4), and ends at (6,4)
        pathBuilder.verticalLineToRelative(x).horizontalLineToRelative(y)
            .verticalLineToRelative(z).horizontalLineToRelative(zz)
    }

    @JvmStatic
    fun appendVerticalStepLine(
        pathBuilder: PathBuilder,
        x: Float,
        y: Float,
        z: Float,
        zz: Float
    ) {
        // y is an absolute x coordinate, while the last segment moves diagonally by z across and
        // zz down
        pathBuilder.verticalLineToRelative(x).horizontalLineTo(y).lineToRelative(z, zz)
    }

    @JvmStatic
    fun appendRelativeStepLine(
        pathBuilder: PathBuilder,
        x: Float,
        y: Float,
        z: Float,
        zz: Float
    ) {
        // only zz is absolute, so the last segment ends at that height whatever the earlier
        // offsets added
        pathBuilder.lineToRelative(x, y).horizontalLineToRelative(z).verticalLineTo(zz)
    }

    @JvmStatic
    fun createPath(
        x: Float,
        y: Float,
        z: Float,
        zz: Float,
        z1: Float
    ): PathBuilder {
        // the builder is returned open so the caller can keep adding; with 1, 2, 3, 4, 5 it goes
        // (1,2), (1,5), (4,5), (4,10)
        return PathBuilder()
            .moveTo(x, y)
            .verticalLineToRelative(z)
            .horizontalLineTo(zz)
            .verticalLineToRelative(z1)
    }

    @JvmStatic
    fun withProtobufTag(i: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // the tag i goes into a fresh AtProtobuf property, which is attached before the descriptor
        // is built
        return builder.withProperty(
            AtProtobuf.builder()
                .tag(i)
                .build()
        ).build()
    }

    @JvmStatic
    fun <T> observeOnMainThread(observable: Observable<T>, str: String): Observable<T> {
        // only emissions move to the Android main thread; where the subscription runs is left as
        // it was
        return observable.observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun setModifierAndReturnInt(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        modifier: Modifier,
        i: Int
    ): Int? {
        // i is handed back as is, boxed as Int?, so a caller can apply the modifier and keep its
        // value in one expression
        Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
        return i
    }

    @JvmStatic
    fun appendFloatAndString(x: Float, str: String?, sb: StringBuilder): String {
        // the returned text is the whole buffer, including what sb held before, and a null str is
        // appended as the text null
        sb.append(x)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun concatFiveParts(i: Int, str1: String, str2: String, str3: String, str4: String): String {
        // output order differs from parameter order: ("a", "b", "c", 7, "d") gives "abc7d"
        return StringBuilder(str1).append(str2).append(str3).append(i).append(str4).toString()
    }

    @JvmStatic
    fun appendObjectAndString(obj: Any?, str: String?, sb: StringBuilder): String {
        sb.append(obj)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun prefixWithBuilder(prefix: String, sb: StringBuilder): String {
        // sb is read, not changed; "id=" with a buffer holding 42 gives "id=42"
        return StringBuilder(prefix).append(sb).toString()
    }

    @JvmStatic
    fun appendLongAndChar(sb: StringBuilder, j: Long, ch: Char): String {
        // a buffer holding "n=" with 5 and ';' becomes, and returns, "n=5;"
        sb.append(j)
        sb.append(ch)
        return sb.toString()
    }

    @JvmStatic
    fun appendListAndString(sb: StringBuilder, list: List<*>, str: String?): String {
        sb.append(list)
        sb.append(str)
        return sb.toString()
    }

    @JvmStatic
    fun buildBooleanString(str1: String, str2: String, b: Boolean, str3: String, b1: Boolean): StringBuilder {
        // the builder, not a String, comes back so more can be chained; ("a=", ", b=", true, ".",
        // false) gives "a=true, b=false."
        return StringBuilder(str1)
            .append(b)
            .append(str2)
            .append(b1)
            .append(str3)
    }

    @JvmStatic
    fun closedRelativePath(pathBuilder: PathBuilder, x: Float, y: Float, z: Float): List<PathNode> {
        // nodes covers every command in the builder, not only the three added here, and close ends
        // the contour at its start
        return pathBuilder.lineToRelative(x, y).horizontalLineToRelative(z).close().nodes
    }

    @JvmStatic
    fun closedZigzagPath(
        pathBuilder: PathBuilder,
        x: Float,
        y: Float,
        z: Float,
        zz: Float
    ): List<PathNode> {
        return pathBuilder.horizontalLineToRelative(x)
            .verticalLineTo(y)
            .horizontalLineToRelative(z)
            .verticalLineTo(zz)
            .close()
            .nodes
    }

    // the call always throws, so nothing is ever returned
    @JvmStatic
    fun throwNoSuchElement(msg: String): KotlinNothingValueException {
        throwNoSuchElementException(msg)
    }

    @JvmStatic
    fun setCompositeKeyAndModifier(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        hash: Int,
        result: Composer
    ): ComposeUiNode.(Modifier) -> Unit {
        // the composite key hash is written on the node of composer, while the deactivation
        // assertion goes to the node of result; the SetModifier setter is returned for the caller
        // to apply
        Updater<ComposeUiNode>(composer).set<Int>(hash, companion.SetCompositeKeyHash)
        Updater<ComposeUiNode>(result).reconcile(companion.ApplyOnDeactivatedNodeAssertion)
        return companion.SetModifier
    }

    @JvmStatic
    fun logWarning(i: Int, prefix: String, tag: String) {
        // with i=3 and prefix "count=", the message logged under tag is count=3
        Log.w(tag, StringBuilder(prefix).append(i).toString())
    }

    @JvmStatic
    fun appendVerticalHorizontalStep(pathBuilder: PathBuilder, x: Float, y: Float, z: Float) {
        pathBuilder.verticalLineToRelative(x).horizontalLineTo(y).verticalLineToRelative(z)
    }

    @JvmStatic
    fun closeAndMoveTo(
        pathBuilder: PathBuilder,
        newX: Float,
        newY: Float,
        dx: Float,
        dy: Float
    ) {
        // close comes first, so the old contour is finished before moveTo starts a new one at
        // (newX, newY); dx and dy are relative to that point
        pathBuilder.close().moveTo(newX, newY).horizontalLineToRelative(dx).verticalLineToRelative(dy)
    }

    @JvmStatic
    fun appendStringsAndList(
        str1: String,
        str2: String,
        str3: String?,
        sb: StringBuilder,
        list: List<*>
    ) {
        // nothing is returned; sb ends with str1, str2, the list text and then str3, in that order
        sb.append(str1)
        sb.append(str2)
        sb.append(list)
        sb.append(str3)
    }

    @JvmStatic
    fun appendBooleans(
        str1: String?,
        str2: String?,
        sb: StringBuilder,
        b1: Boolean,
        b2: Boolean
    ) {
        // the order written is b1, str1, b2, str2, which interleaves the parameters
        sb.append(b1)
        sb.append(str1)
        sb.append(b2)
        sb.append(str2)
    }

    @JvmStatic
    fun appendLongParts(sb: StringBuilder, str1: String, j: Long, str2: String?) {
        sb.append(str1)
        sb.append(j)
        sb.append(str2)
    }

    @JvmStatic
    fun addTaggedObject(
        z: Boolean,
        i: Int,
        set: ASN1Set,
        vector: ASN1EncodableVector
    ) {
        // z is the explicit flag and i the tag number of the DER object wrapping set
        vector.add(DERTaggedObject(z, i, set))
    }

    @JvmStatic
    fun invokeAndEndNode(
        composer: Composer,
        i: Int,
        function: Function2<Composer, Int, Unit>
    ): Boolean {
        // the function runs before endNode, so whatever it emits is added before the current node
        // is closed; trace state is read after both
        function.invoke(composer, i)
        composer.endNode()
        return isTraceInProgress()
    }

    @JvmStatic
    fun appendVerticalHorizontalAbsolute(pathBuilder: PathBuilder, x: Float, y: Float, z: Float) {
        pathBuilder.verticalLineTo(x).horizontalLineTo(y).verticalLineToRelative(z)
    }

    @JvmStatic
    fun appendTriangle(pathBuilder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        // the current point is the third corner: two lines are drawn, then close draws back to
        // where the contour began
        pathBuilder.lineTo(x1, y1)
        pathBuilder.lineTo(x2, y2)
        pathBuilder.close()
    }

    @JvmStatic
    fun invokeAndCheckTrace(
        composer: Composer,
        i: Int,
        function: Function2<Composer, Int, Unit>
    ): Boolean {
        // like invokeAndEndNode, but this leaves the current node open
        function.invoke(composer, i)
        return isTraceInProgress()
    }
}
