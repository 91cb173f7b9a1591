/*
 * Holds a set of shared one-argument function objects, each a companion singleton told apart by
 * kind. A call to invoke casts its argument to the type that kind expects and runs one step. Some
 * steps copy or clear alignment-line flags, and some invalidate a coordinator's layer. Others ask
 * a layout node to relayout, remeasure or refresh semantics, but only while its owner scope is
 * valid, and one moves a popup only when it is attached. The remaining kinds only check the
 * argument's type and return a fixed value. No state is shared between calls, and an argument of
 * the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import dev.chrisbanes.snapper.SnapperLayoutInfo
import kotlin.jvm.internal.Lambda

/** Shared one-argument lambda; [kind] selects the behaviour that [invoke] runs. */
public class AlignmentOwnerReset(arity: Int, @JvmField public val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Each instance is built once here and reused, and every one has arity 1 to match the single
     * parameter of invoke.
     */
    public companion object {
        @JvmField
        public val syncPreviousAlignmentLines: AlignmentOwnerReset = AlignmentOwnerReset(1, 0)

        @JvmField
        public val resetParentMeasurementFlag: AlignmentOwnerReset = AlignmentOwnerReset(1, 1)

        @JvmField
        public val invalidateLayer: AlignmentOwnerReset = AlignmentOwnerReset(1, 2)

        @JvmField
        public val validateCoordinatorScope: AlignmentOwnerReset = AlignmentOwnerReset(1, 3)

        @JvmField
        public val notifyObservedReadsChanged: AlignmentOwnerReset = AlignmentOwnerReset(1, 4)

        @JvmField
        public val isInvalidOwnerScope: AlignmentOwnerReset = AlignmentOwnerReset(1, 5)

        @JvmField
        public val requestRelayout: AlignmentOwnerReset = AlignmentOwnerReset(1, 6)

        @JvmField
        public val requestRelayoutAgain: AlignmentOwnerReset = AlignmentOwnerReset(1, 7)

        @JvmField
        public val requestLookaheadRelayout: AlignmentOwnerReset = AlignmentOwnerReset(1, 8)

        @JvmField
        public val requestLookaheadRelayoutAgain: AlignmentOwnerReset = AlignmentOwnerReset(1, 9)

        @JvmField
        public val requestLookaheadRemeasure: AlignmentOwnerReset = AlignmentOwnerReset(1, 10)

        @JvmField
        public val requestRemeasure: AlignmentOwnerReset = AlignmentOwnerReset(1, 11)

        @JvmField
        public val invalidateSemantics: AlignmentOwnerReset = AlignmentOwnerReset(1, 12)

        @JvmField
        public val noOpGraphicsLayer: AlignmentOwnerReset = AlignmentOwnerReset(1, 13)

        @JvmField
        public val updatePopupPosition: AlignmentOwnerReset = AlignmentOwnerReset(1, 14)

        @JvmField
        public val emptyContextList: AlignmentOwnerReset = AlignmentOwnerReset(1, 15)

        @JvmField
        public val returnBoundsField: AlignmentOwnerReset = AlignmentOwnerReset(1, 16)

        @JvmField
        public val returnBoundsHeight: AlignmentOwnerReset = AlignmentOwnerReset(1, 17)

        @JvmField
        public val returnFalseSemantics: AlignmentOwnerReset = AlignmentOwnerReset(1, 18)

        @JvmField
        public val returnFalseIntSize: AlignmentOwnerReset = AlignmentOwnerReset(1, 19)

        @JvmField
        public val returnNull: AlignmentOwnerReset = AlignmentOwnerReset(1, 20)

        @JvmField
        public val returnMaxFloat: AlignmentOwnerReset = AlignmentOwnerReset(1, 21)

        @JvmField
        public val throwableConsumer: AlignmentOwnerReset = AlignmentOwnerReset(1, 22)

        @JvmField
        public val unitConsumer: AlignmentOwnerReset = AlignmentOwnerReset(1, 23)

        @JvmField
        public val listConsumer: AlignmentOwnerReset = AlignmentOwnerReset(1, 24)

        @JvmField
        public val imeActionConsumer: AlignmentOwnerReset = AlignmentOwnerReset(1, 25)

        @JvmField
        public val listConsumerAgain: AlignmentOwnerReset = AlignmentOwnerReset(1, 26)

        @JvmField
        public val imeActionConsumerDefault: AlignmentOwnerReset = AlignmentOwnerReset(1, 27)
    }

    /**
     * Dispatches on kind. The side-effect kinds return Unit, and the others return a Boolean, a
     * list, a field value, a Float or null.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val owner = p1 as AlignmentLinesOwner
                // Copies the current usedDuringParentLayout value into
                // previousUsedDuringParentLayout and leaves the current value unchanged.
                owner.alignmentLines.previousUsedDuringParentLayout = owner.alignmentLines.usedDuringParentLayout
                return Unit
            }

            1 -> {
                (p1 as AlignmentLinesOwner).alignmentLines.usedDuringParentMeasurement = false
                return Unit
            }

            2 -> {
                (p1 as NodeCoordinator).layer?.invalidate()
                return Unit
            }

            3 -> {
                val coordinator = p1 as NodeCoordinator
                val layoutNode = coordinator.layoutNode
                try {
                    // Coordinators whose owner scope is no longer valid are skipped, so x is
                    // called only on live ones.
                    if (coordinator.isValidOwnerScope) {
                        coordinator.x(true)
                    }
                } catch (throwable: Throwable) {
                    // Any throwable from the check or the call goes to the node's
                    // rethrowWithComposeStackTrace instead of propagating unchanged.
                    layoutNode.rethrowWithComposeStackTrace(throwable)
                }
                return Unit
            }

            4 -> {
                val node = p1 as ObserverNodeOwnerScope
                // Observers whose scope has gone invalid are not notified.
                if (node.isValidOwnerScope) {
                    node.observerNode.onObservedReadsChanged()
                }
                return Unit
            }

            // Returns true when the scope is invalid, so the result can serve as a removal
            // predicate; a valid scope gives false.
            5 -> return !(p1 as OwnerScope).isValidOwnerScope
            // Kinds 6 and 7 run identical code, and so do kinds 8 and 9 below.
            6, 7 -> {
                val node2 = p1 as LayoutNode
                // As with the other layout-node kinds, the request is sent only while the node's
                // owner scope is valid.
                if (node2.isValidOwnerScope) {
                    node2.requestRelayout()
                }
                return Unit
            }

            8, 9 -> {
                val node3 = p1 as LayoutNode
                if (node3.isValidOwnerScope) {
                    node3.requestLookaheadRelayout()
                }
                return Unit
            }

            10 -> {
                val node4 = p1 as LayoutNode
                if (node4.isValidOwnerScope) {
                    node4.requestLookaheadRemeasure()
                }
                return Unit
            }

            11 -> {
                val node5 = p1 as LayoutNode
                if (node5.isValidOwnerScope) {
                    node5.requestRemeasure()
                }
                return Unit
            }

            12 -> {
                val node6 = p1 as LayoutNode
                if (node6.isValidOwnerScope) {
                    node6.invalidateSemantics()
                }
                return Unit
            }

            13 -> {
                // Only the type is checked, and no layer property is set.
                p1 as GraphicsLayerScope
                return Unit
            }

            14 -> {
                val popupLayout = p1 as PopupLayout
                // A popup not attached to a window keeps its old position.
                if (popupLayout.isAttachedToWindow()) {
                    popupLayout.updatePosition()
                }
                return Unit
            }

            15 -> {
                p1 as Context
                // The context is only type-checked, and the result is always an empty list.
                return emptyList<Any>()
            }

            16 -> return (p1 as LayoutBoundsInfo).value
            // Returns only the height of the bounds, not the whole bounds value.
            17 -> return (p1 as LayoutBoundsInfo).bounds.height
            18 -> {
                p1 as SemanticsNode
                return false
            }

            19 -> {
                // The size is ignored after the cast, and the answer is always false.
                p1 as IntSize
                return false
            }

            // Does no cast, so any argument, including null, is accepted.
            20 -> return null

            21 -> {
                // The layout info is cast but never read, so the result is Float.MAX_VALUE
                // whatever the argument holds.
                val layoutInfo = p1 as SnapperLayoutInfo
                return Float.MAX_VALUE
            }

            22 -> {
                p1 as Throwable
                return Unit
            }

            // Accepts any argument without a cast.
            23 -> return Unit
            24 -> {
                p1 as List<*>
                return Unit
            }

            25 -> {
                p1 as ImeAction
                return Unit
            }

            26 -> {
                p1 as List<*>
                return Unit
            }

            else -> {
                // Reached for kind 27 and for every kind value not matched above, and it fails
                // unless the argument is an ImeAction.
                p1 as ImeAction
                return Unit
            }
        }
    }
}
