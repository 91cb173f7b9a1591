/*
 * Applies one property or operation per kind. Kinds 0 to 4 fold an Android text span into a
 * MutableSpanStyle, 5 compares two IntRanges, 6 to 14 set fields of a vector GroupComponent, 15 to
 * 28 set fields of a PathComponent, and any other kind copies a View's matrix into a Matrix. The
 * receiver arrives as p0 and the value as p1, and both are cast to the types the kind expects, so
 * a mismatched pair throws ClassCastException. The companion creates one instance per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Matrix
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.em

import com.sylavio.compose.text.MutableSpanStyle
import com.sylavio.compose.text.SkewXSpan
import com.sylavio.compose.text.asFontFamily
import com.sylavio.compose.text.toSpanStyle

import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambdas sharing one class; [kind] selects which property is applied.
 */
class SetterLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Setter kinds write into p0 and return Unit. Kind 5 alone returns an Int comparison result
     * directly from its branch.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            0 -> {
                p0 as MutableSpanStyle
                val span = p1 as RelativeSizeSpan
                // The span's factor replaces any earlier font size rather than multiplying it, so
                // a RelativeSizeSpan of 1.5 sets 1.5.em.
                p0.fontSize = span.sizeChange.em
            }

            1 -> {
                p0 as MutableSpanStyle
                val span = p1 as ScaleXSpan
                // Scale factors multiply: an existing scaleX of 2.0 with a span of 0.5 gives 1.0,
                // and copy keeps the other transform fields. Without a prior transform, a new one
                // is created with only scaleX given.
                p0.textGeometricTransform =
                    if (p0.textGeometricTransform != null) p0.textGeometricTransform?.copy(
                        scaleX = span.scaleX * p0.textGeometricTransform!!.scaleX
                    )
                    else TextGeometricTransform(
                        scaleX = span.scaleX
                    )
            }

            2 -> {
                p0 as MutableSpanStyle
                val span = p1 as SkewXSpan
                // Skews add instead of multiplying: an existing skewX of -0.25 plus a span skew of
                // 0.25 gives 0, and copy keeps scaleX.
                p0.textGeometricTransform =
                    if (p0.textGeometricTransform != null) p0.textGeometricTransform?.copy(
                        skewX = span.skewX + p0.textGeometricTransform!!.skewX
                    ) else TextGeometricTransform(
                        skewX = span.skewX
                    )
            }

            3 -> {
                p0 as MutableSpanStyle
                val span = p1 as TextAppearanceSpan
                // The span's converted style is merged into any existing appearance, so successive
                // appearance spans combine rather than the latest one simply replacing the earlier
                // ones.
                val mergedSpanStyle = if (p0.appearance != null) {
                    requireNotNull(p0.appearance).merge(span.toSpanStyle())
                } else {
                    span.toSpanStyle()
                }
                p0.appearance = mergedSpanStyle
                // Link color is set only if the span defines one. Only the color list's default
                // color is kept, so its state-specific colors are dropped.
                if (span.linkTextColor != null) {
                    p0.linkColor = Color(span.linkTextColor.defaultColor)
                }
            }

            4 -> {
                p0 as MutableSpanStyle
                val span = p1 as TypefaceSpan
                p0.fontFamily = span.asFontFamily()
            }

            5 -> {
                // Orders ranges by start, then by end
                val first = p0 as kotlin.ranges.IntRange
                val second = p1 as kotlin.ranges.IntRange
                // For 1..5 against 1..3 the starts tie, so the ends decide and the result is
                // positive. For 2..4 against 3..9 the starts alone give a negative result.
                return if (first.first == second.first) first.last.compareTo(second.last) else first.first.compareTo(
                    second.first
                )
            }

            6 -> {
                p0 as GroupComponent
                p0.name = p1 as String
            }

            7 -> {
                p0 as GroupComponent
                // Group transform values are accepted as any Number, so Int or Double inputs work
                // as well as Float.
                p0.rotation = (p1 as Number).toFloat()
            }

            8 -> {
                p0 as GroupComponent
                p0.pivotX = (p1 as Number).toFloat()
            }

            9 -> {
                p0 as GroupComponent
                p0.pivotY = (p1 as Number).toFloat()
            }

            10 -> {
                p0 as GroupComponent
                p0.scaleX = (p1 as Number).toFloat()
            }

            11 -> {
                p0 as GroupComponent
                p0.scaleY = (p1 as Number).toFloat()
            }

            12 -> {
                p0 as GroupComponent
                p0.translationX = (p1 as Number).toFloat()
            }

            13 -> {
                p0 as GroupComponent
                p0.translationY = (p1 as Number).toFloat()
            }

            14 -> {
                p0 as GroupComponent
                p0.clipPathData = p1 as List<PathNode>
            }

            15 -> {
                p0 as PathComponent
                p0.strokeLineCap = p1 as StrokeCap
            }

            16 -> {
                p0 as PathComponent
                p0.strokeLineMiter = (p1 as Number).toFloat()
            }

            17 -> {
                p0 as PathComponent
                p0.trimPathStart = (p1 as Number).toFloat()
            }

            18 -> {
                p0 as PathComponent
                p0.trimPathEnd = (p1 as Number).toFloat()
            }

            19 -> {
                p0 as PathComponent
                p0.trimPathOffset = (p1 as Number).toFloat()
            }

            20 -> {
                p0 as PathComponent
                p0.name = p1 as String
            }

            21 -> {
                p0 as PathComponent
                p0.pathData = p1 as List<PathNode>
            }

            22 -> {
                p0 as PathComponent
                p0.pathFillType = p1 as PathFillType
            }

            23 -> {
                p0 as PathComponent
                p0.fill = p1 as Brush
            }

            24 -> {
                p0 as PathComponent
                p0.fillAlpha = (p1 as Number).toFloat()
            }

            25 -> {
                p0 as PathComponent
                p0.stroke = p1 as Brush
            }

            26 -> {
                p0 as PathComponent
                p0.strokeAlpha = (p1 as Number).toFloat()
            }

            27 -> {
                p0 as PathComponent
                p0.strokeLineWidth = (p1 as Number).toFloat()
            }

            28 -> {
                p0 as PathComponent
                p0.strokeLineJoin = p1 as StrokeJoin
            }

            else -> {
                // Kind 29 and any kind not listed above reach this branch. The View's current
                // matrix is copied into the Matrix argument, which is the object mutated, while
                // the View is left unchanged.
                p0 as View
                p1 as Matrix
                p1.set(p0.matrix)
            }
        }

        return Unit
    }

    /**
     * One shared arity-2 instance per kind. The kind number given here decides the branch in
     * invoke, so each name must keep the number of the branch it describes.
     */
    companion object {
        @JvmField
        val PATH_DATA_SETTER = SetterLambda(2, 21)
        @JvmField
        val PATH_FILL_TYPE_SETTER = SetterLambda(2, 22)
        @JvmField
        val FILL_SETTER = SetterLambda(2, 23)
        @JvmField
        val FILL_ALPHA_SETTER = SetterLambda(2, 24)
        @JvmField
        val STROKE_SETTER = SetterLambda(2, 25)
        @JvmField
        val STROKE_ALPHA_SETTER = SetterLambda(2, 26)
        @JvmField
        val STROKE_LINE_WIDTH_SETTER = SetterLambda(2, 27)
        @JvmField
        val STROKE_LINE_JOIN_SETTER = SetterLambda(2, 28)
        @JvmField
        val MATRIX_SETTER = SetterLambda(2, 29)
        @JvmField
        val FONT_SIZE_SETTER = SetterLambda(2, 0)
        @JvmField
        val SCALE_X_SETTER = SetterLambda(2, 1)
        @JvmField
        val SKEW_X_SETTER = SetterLambda(2, 2)
        @JvmField
        val APPEARANCE_SETTER = SetterLambda(2, 3)
        @JvmField
        val FONT_FAMILY_SETTER = SetterLambda(2, 4)
        @JvmField
        val INT_RANGE_COMPARATOR = SetterLambda(2, 5)
        @JvmField
        val GROUP_NAME_SETTER = SetterLambda(2, 6)
        @JvmField
        val GROUP_ROTATION_SETTER = SetterLambda(2, 7)
        @JvmField
        val GROUP_PIVOT_X_SETTER = SetterLambda(2, 8)
        @JvmField
        val GROUP_PIVOT_Y_SETTER = SetterLambda(2, 9)
        @JvmField
        val GROUP_SCALE_X_SETTER = SetterLambda(2, 10)
        @JvmField
        val GROUP_SCALE_Y_SETTER = SetterLambda(2, 11)
        @JvmField
        val GROUP_TRANSLATION_X_SETTER = SetterLambda(2, 12)
        @JvmField
        val GROUP_TRANSLATION_Y_SETTER = SetterLambda(2, 13)
        @JvmField
        val GROUP_CLIP_PATH_SETTER = SetterLambda(2, 14)
        @JvmField
        val STROKE_LINE_CAP_SETTER = SetterLambda(2, 15)
        @JvmField
        val STROKE_LINE_MITER_SETTER = SetterLambda(2, 16)
        @JvmField
        val TRIM_PATH_START_SETTER = SetterLambda(2, 17)
        @JvmField
        val TRIM_PATH_END_SETTER = SetterLambda(2, 18)
        @JvmField
        val TRIM_PATH_OFFSET_SETTER = SetterLambda(2, 19)
        @JvmField
        val PATH_NAME_SETTER = SetterLambda(2, 20)
    }
}
