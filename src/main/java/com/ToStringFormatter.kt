/*
 * Top-level helpers, most of which append fixed command sequences to a Compose vector PathBuilder;
 * the rest build a media Format, append to StringBuilders, write SharedPreferences values and
 * forward messages through a zzic. Commands run in call order, and relative ones are measured from
 * the point the previous command left, so reordering arguments draws a different shape. Helpers
 * returning List<PathNode> end with close() and hand back the builder's nodes, while Unit helpers
 * leave the path open for further calls.
 */
package com

import android.content.SharedPreferences

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.media3.common.Format

import com.google.android.gms.measurement.internal.zzic

/**
 * Example: after moveTo(0, 0), arguments (10, 20, 5, -5) draw to (10, 20), then to (15, 15), then
 * close back to (0, 0).
 */
public fun PathBuilder.addLineAndClose(point1: Float, point2: Float, relativePoint1: Float, relativePoint2: Float): List<PathNode> {
    this.lineTo(point1, point2)
    this.lineToRelative(relativePoint1, relativePoint2)
    this.close()
    return this.nodes
}

/**
 * The second and third arguments are the x and y of the moveTo, so the final horizontal line
 * starts a new subpath from that point.
 */
public fun PathBuilder.horizontalThenMove(
    horizontalPoint: Float,
    verticalPoint: Float,
    startHorizontalPoint: Float,
    startVerticalPoint: Float
) {
    this.horizontalLineTo(horizontalPoint)
    this.moveTo(verticalPoint, startHorizontalPoint)
    this.horizontalLineTo(startVerticalPoint)
}

/**
 * Example: (4, 4, 6, 2) draws to (4, 4), then to (10, 4), then to (10, 6), and then closes.
 */
public fun PathBuilder.closePolygonHV(
    point1: Float,
    point2: Float,
    relativePoint1: Float,
    relativePoint2: Float
): List<PathNode> {
    this.lineTo(point1, point2)
    this.horizontalLineToRelative(relativePoint1)
    this.verticalLineToRelative(relativePoint2)
    this.close()
    return this.nodes
}

/**
 * Leaves the current point at the end of the horizontal step, with the subpath still open.
 */
public fun PathBuilder.addRelativeVH(
    relativeX1: Float,
    relativeY1: Float,
    verticalRelative: Float,
    horizontalRelative: Float
) {
    this.lineToRelative(relativeX1, relativeY1)
    this.verticalLineToRelative(verticalRelative)
    this.horizontalLineToRelative(horizontalRelative)
}

/**
 * Example: (0, 0, 8, 2, 3) moves to (0, 0), draws to (8, 0), then draws to (10, 3).
 */
public fun newPathStart(
    point1: Float,
    point2: Float,
    horizontalPoint: Float,
    relativePoint1: Float,
    relativePoint2: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(point1, point2)
    builder.horizontalLineTo(horizontalPoint)
    builder.lineToRelative(relativePoint1, relativePoint2)
    return builder
}

/**
 * Only the MIME type, size, frame rate and codecs are set; every other Format field keeps its
 * Builder default.
 */
public fun buildVideoFormat(
    mimeType: String?,
    width: Int,
    height: Int,
    frameRate: Float,
    codecs: String?
): Format {
    return Format.Builder().setSampleMimeType(mimeType).setWidth(width).setHeight(height).setFrameRate(frameRate).setCodecs(codecs).build()
}

/**
 * Returns the builder's whole contents after c is appended, not just c, and the builder keeps c
 * for later calls.
 */
public fun appendCharToString(c: Char, expression: String?, builder: StringBuilder): String {
    builder.append(c)
    return builder.toString()
}

/**
 * The boolean is written as true or false, and a null text is written as null; for example, a
 * builder holding x= with true and null gives x=truenull.
 */
public fun appendBooleanAndStringToString(builder: StringBuilder, value: Boolean, text: String?): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * A null str2 or str3 is appended as the text null, so a, null, c gives anullc.
 */
public fun concatenateTwoStringsToStringBuilder(str1: String, str2: String?, str3: String?): StringBuilder {
    return StringBuilder(str1).append(str2).append(str3)
}

/**
 * Replaces any value already stored under key. The returned list is the same instance held in the
 * map, so later additions show through the map.
 */
public fun createAndPutArrayList(key: Any?, map: MutableMap<Any?, Any?>): ArrayList<Any?> {
    val answer = ArrayList<Any?>()
    map.put(key, answer)
    return answer
}

public fun PathBuilder.closeVerticalRelative(
    verticalRelative: Float
): List<PathNode> {
    this.verticalLineToRelative(verticalRelative)
    this.close()
    return this.nodes
}

/**
 * verticalAbs is used as an absolute x for the horizontal line.
 */
public fun PathBuilder.lineRelHorizontalClose(
    relativePoint1: Float,
    relativePoint2: Float,
    verticalAbs: Float
): List<PathNode> {
    this.lineToRelative(relativePoint1, relativePoint2)
    this.horizontalLineTo(verticalAbs)
    this.close()
    return this.nodes
}

public fun PathBuilder.horizontalRelLineHorizontalClose(
    horizontalRel: Float,
    lineX: Float,
    lineY: Float,
    horizontalAbs: Float
): List<PathNode> {
    this.horizontalLineToRelative(horizontalRel)
    this.lineToRelative(lineX, lineY)
    this.horizontalLineTo(horizontalAbs)
    this.close()
    return this.nodes
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background without
 * reporting failure; putBoolPref does the same for booleans.
 */
public fun SharedPreferences.putIntPref(key: String?, value: Int) {
    this.edit().putInt(key, value).apply()
}

public fun SharedPreferences.putBoolPref(key: String?, value: Boolean) {
    this.edit().putBoolean(key, value).apply()
}

/**
 * Closes the current subpath before moving, so the horizontal line starts a new one;
 * relativeHorizontal is used as an absolute x.
 */
public fun PathBuilder.closeMoveHorizontal(
    point1: Float,
    point2: Float,
    relativeHorizontal: Float
) {
    this.close()
    this.moveTo(point1, point2)
    this.horizontalLineTo(relativeHorizontal)
}

public fun PathBuilder.drawClosedHV(
    point1: Float,
    point2: Float,
    relativePoint2: Float,
    verticalRelative: Float
) {
    this.lineTo(point1, point2)
    this.horizontalLineToRelative(relativePoint2)
    this.verticalLineToRelative(verticalRelative)
    this.close()
}

/**
 * Passes msg through service.zzaW().zze(); it differs from logWarningMessage only in calling zze
 * instead of zzb.
 */
public fun logInfoMessage(service: zzic, msg: String?) {
    service.zzaW().zze().zza(msg)
}

/**
 * Example: (0, 0, 10, 4, -10) moves to (0, 0), then draws to (10, 0), (10, 4) and (0, 4), and
 * leaves the path open.
 */
public fun newPathHVStart(
    point1: Float,
    point2: Float,
    horizontalPoint: Float,
    verticalPoint: Float,
    startHorizontalPoint: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(point1, point2)
    builder.horizontalLineTo(horizontalPoint)
    builder.verticalLineToRelative(verticalPoint)
    builder.horizontalLineToRelative(startHorizontalPoint)
    return builder
}

/**
 * Ends with an absolute vertical line to startVerticalPoint before closing.
 */
public fun PathBuilder.closeRelLineVertical(
    relativePoint: Float,
    verticalPoint: Float,
    startVerticalPoint: Float
): List<PathNode> {
    this.lineToRelative(relativePoint, verticalPoint)
    this.verticalLineTo(startVerticalPoint)
    this.close()
    return this.nodes
}

public fun PathBuilder.closeRelLineAbs(
    relativePoint1: Float,
    relativePoint2: Float,
    absolutePoint: Float,
    verticalPoint: Float
): List<PathNode> {
    this.lineToRelative(relativePoint1, relativePoint2)
    this.lineTo(absolutePoint, verticalPoint)
    this.close()
    return this.nodes
}

/**
 * Closes first and then moves, so the next command begins a new subpath at (verticalPoint,
 * startVerticalPoint).
 */
public fun PathBuilder.closeMoveTo(
    verticalRelative: Float,
    verticalPoint: Float,
    startVerticalPoint: Float
) {
    this.verticalLineToRelative(verticalRelative)
    this.close()
    this.moveTo(verticalPoint, startVerticalPoint)
}

public fun PathBuilder.relLineHVRel(
    relPoint1: Float,
    relPoint2: Float,
    horizontalPoint1: Float,
    verticalPoint1: Float
) {
    this.lineToRelative(relPoint1, relPoint2)
    this.horizontalLineToRelative(horizontalPoint1)
    this.verticalLineToRelative(verticalPoint1)
}

public fun logWarningMessage(service: zzic, msg: String?) {
    service.zzaW().zzb().zza(msg)
}

public fun PathBuilder.closeRelLineVRel(
    relativePoint: Float,
    verticalPoint1: Float,
    verticalPoint2: Float
): List<PathNode> {
    this.lineToRelative(relativePoint, verticalPoint1)
    this.verticalLineToRelative(verticalPoint2)
    this.close()
    return this.nodes
}

/**
 * startHorizontalPoint is used as an absolute x, while startVerticalPoint is a relative step.
 */
public fun PathBuilder.closeLineHVRel(
    point: Float,
    verticalPoint: Float,
    startHorizontalPoint: Float,
    startVerticalPoint: Float
): List<PathNode> {
    this.lineTo(point, verticalPoint)
    this.horizontalLineTo(startHorizontalPoint)
    this.verticalLineToRelative(startVerticalPoint)
    this.close()
    return this.nodes
}

/**
 * Example: starting from (2, 2), arguments (3, 4, -3) visit (2, 5), (6, 5) and (6, 2), then close.
 */
public fun PathBuilder.closeVHVPath(
    point1: Float,
    verticalPoint: Float,
    startVerticalPoint: Float
) {
    this.verticalLineToRelative(point1)
    this.horizontalLineToRelative(verticalPoint)
    this.verticalLineToRelative(startVerticalPoint)
    this.close()
}

/**
 * Same steps as horizontalRelLineHorizontalClose, but without closing or returning nodes.
 */
public fun PathBuilder.horizontalRelLineHorizontal(
    horizontalRelative: Float,
    lineX: Float,
    lineY: Float,
    horizontalPoint: Float
) {
    this.horizontalLineToRelative(horizontalRelative)
    this.lineToRelative(lineX, lineY)
    this.horizontalLineTo(horizontalPoint)
}

public fun PathBuilder.closeTwoRelLines(
    relativePoint1: Float,
    relativePoint2: Float,
    relativePoint3: Float,
    relativePoint4: Float
): List<PathNode> {
    this.lineToRelative(relativePoint1, relativePoint2)
    this.lineToRelative(relativePoint3, relativePoint4)
    this.close()
    return this.nodes
}

/**
 * Both lineTo arguments and the horizontal target are absolute coordinates; only the final
 * vertical step is relative.
 */
public fun PathBuilder.lineHorizontalVerticalRel(
    point: Float,
    horizontalPoint: Float,
    verticalPoint: Float,
    startVerticalPoint: Float
) {
    this.lineTo(point, horizontalPoint)
    this.horizontalLineTo(verticalPoint)
    this.verticalLineToRelative(startVerticalPoint)
}
