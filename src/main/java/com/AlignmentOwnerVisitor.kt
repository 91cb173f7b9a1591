/*
 * Each instance applies one fixed action, chosen by its kind, to a single untyped argument. Each
 * branch first casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException. Some branches build or convert values, such as a color converter, the
 * TransformOrigin and vector pair, or a negated half. Others set or clear flags on layout nodes
 * and their alignment lines and return Unit. The companion keeps one shared instance per kind, so
 * callers pass those instances around rather than constructing new ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalLocaleList
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.createSingleProcessCoordinator
import java.io.File

/**
 * The kind is fixed at construction and is read on every call to pick the branch. Instances keep
 * no other state, so one instance can be shared.
 */
class AlignmentOwnerVisitor(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val it = p1 as ColorSpace
                // Builds the converter by pairing the shared colorToOklabVector function with a
                // ColorSpaceMapper bound to the given color space and kind 7.
                TwoWayConverter(MultiCaseLambda3.colorToOklabVector, ColorSpaceMapper(it, 7))
            }
            1 -> {
                val it = p1 as Number
                val j = it.toLong()
                Unit
            }
            2 -> {
                val scope = p1 as CompositionLocalAccessorScope
                // Returns the first locale of the current LocalLocaleList value; first() throws
                // NoSuchElementException if that list is empty.
                scope.getCurrentValue(LocalLocaleList).first()
            }
            // Returns the argument unchanged and performs no cast, so any value, null included, is
            // accepted.
            3 -> p1
            4 -> {
                val m = p1 as Matrix
                Unit
            }
            5 -> {
                val m = p1 as Matrix
                Unit
            }
            6 -> {
                val context = p1 as Context
                emptyList<Any?>()
            }
            7 -> {
                DisposableSaveableStateRegistry_androidKt.a(p1)
            }
            8 -> {
                val t = p1 as TransformOrigin
                // Kinds 8 and 9 are inverses: a TransformOrigin of pivot fractions (0.5, 0.25)
                // becomes a vector (0.5, 0.25), and kind 9 turns that vector back into the same
                // origin.
                AnimationVector2D(t.pivotFractionX, t.pivotFractionY)
            }
            9 -> {
                val v = p1 as AnimationVector2D
                TransformOrigin(v.v1, v.v2)
            }
            10 -> {
                p1 as IntSize
                // The cast only checks the type; the result is always a zero size, whatever the
                // input size.
                IntSize(0, 0)
            }
            11 -> {
                p1 as IntSize
                IntSize(0, 0)
            }
            12 -> {
                // Negation happens before the integer division, which truncates toward zero: 7
                // gives -7 / 2 = -3 and -7 gives 3. Int.MIN_VALUE negates to itself and yields
                // -1073741824. A Long argument is first truncated by toInt().
                val it = p1 as Number
                (-it.toInt()) / 2
            }
            13 -> {
                // Same computation as kind 12.
                val it = p1 as Number
                (-it.toInt()) / 2
            }
            14 -> {
                // Same computation as kind 12, with a different local name.
                val it2 = p1 as Number
                (-it2.toInt()) / 2
            }
            15 -> {
                val it2 = p1 as Number
                (-it2.toInt()) / 2
            }
            16 -> {
                val f = p1 as File
                // Builds a DataStore single-process coordinator for the given file.
                createSingleProcessCoordinator(f)
            }
            17 -> {
                val fold = p1 as FocusEnterExitScope
                Unit
            }
            18 -> {
                val fold = p1 as FocusEnterExitScope
                Unit
            }
            19 -> {
                val fold = p1 as FocusEnterExitScope
                Unit
            }
            20 -> {
                val fold = p1 as FocusEnterExitScope
                Unit
            }
            21 -> {
                val drawBehind = p1 as DrawScope
                Unit
            }
            22 -> {
                val it = p1 as InspectorInfo
                Unit
            }
            23 -> {
                val it = p1 as LayoutNode
                // Mutates the node in place; the branch's result is Unit.
                it.canMultiMeasure = true
            }
            24 -> {
                val it = p1 as PlaceableOwnerScope
                // Rulers are captured only while the scope reports itself valid; otherwise the
                // call does nothing.
                if (it.isValidOwnerScope()) {
                    it.placeable.captureRulersIfNeeded(it)
                } else {
                    Unit
                }
            }
            // Clears the parent-layout usage flag on the owner's alignment lines.
            25 -> {
                (p1 as AlignmentLinesOwner).alignmentLines.usedDuringParentLayout = false
            }
            26 -> {
                (p1 as AlignmentLinesOwner).let {
                    // Snapshots the current parent-layout flag into the previous one. If kind 25
                    // clears the flag before this runs, the snapshot would record false.
                    it.alignmentLines.previousUsedDuringParentLayout =
                        it.alignmentLines.usedDuringParentLayout
                }
            }
            // Clears the parent-measurement usage flag, leaving the layout flags untouched.
            27 -> {
                (p1 as AlignmentLinesOwner).alignmentLines.usedDuringParentMeasurement = false
            }
            28 -> {
                val helpfulTitle = p1 as LayoutNode
                // Mutates the node in place; returns Unit.
                helpfulTitle.virtualLookaheadRoot = true
            }
            else -> {
                (p1 as AlignmentLinesOwner).alignmentLines.usedDuringParentLayout = false
            }
        }

    /**
     * Each instance's kind matches its position. Kind 29 has no branch of its own, so it falls to
     * the else branch and acts like kind 25.
     */
    companion object {
        val colorSpaceToConverter = AlignmentOwnerVisitor(0)
        val longConsumer = AlignmentOwnerVisitor(1)
        val localeFirst = AlignmentOwnerVisitor(2)
        val identityFunction = AlignmentOwnerVisitor(3)
        val matrixConsumer = AlignmentOwnerVisitor(4)
        val matrixConsumerCopy = AlignmentOwnerVisitor(5)
        val contextToEmptyList = AlignmentOwnerVisitor(6)
        val saveableRegistry = AlignmentOwnerVisitor(7)
        val transformOriginToVector = AlignmentOwnerVisitor(8)
        val vectorToTransformOrigin = AlignmentOwnerVisitor(9)
        val intSizeZero = AlignmentOwnerVisitor(10)
        val intSizeZeroCopy = AlignmentOwnerVisitor(11)
        val negativeHalfInt = AlignmentOwnerVisitor(12)
        val negativeHalfIntCopy = AlignmentOwnerVisitor(13)
        val negativeHalfIntAlt = AlignmentOwnerVisitor(14)
        val negativeHalfIntAltCopy = AlignmentOwnerVisitor(15)
        val createFileCoordinator = AlignmentOwnerVisitor(16)
        val focusEnterExitA = AlignmentOwnerVisitor(17)
        val focusEnterExitB = AlignmentOwnerVisitor(18)
        val focusEnterExitC = AlignmentOwnerVisitor(19)
        val focusEnterExitD = AlignmentOwnerVisitor(20)
        val drawScopeConsumer = AlignmentOwnerVisitor(21)
        val inspectorInfoConsumer = AlignmentOwnerVisitor(22)
        val enableMultiMeasure = AlignmentOwnerVisitor(23)
        val captureRulers = AlignmentOwnerVisitor(24)
        val disableLayoutUsed = AlignmentOwnerVisitor(25)
        val copyUsedDuringParentLayout = AlignmentOwnerVisitor(26)
        val disableMeasurementUsed = AlignmentOwnerVisitor(27)
        val setVirtualLookaheadRoot = AlignmentOwnerVisitor(28)
        val clearLayoutFlagDefaultInstance = AlignmentOwnerVisitor(29)
    }
}
