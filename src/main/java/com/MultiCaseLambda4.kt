/*
 * Runs one of nineteen actions chosen by caseId and returns its result, or Unit for side-effect
 * cases, after casting receiver and argument to the types that case needs. Cases 0 and 1 forward
 * key and motion events to an AndroidComposeView. Case 2 updates accessibility bounds after a
 * scroll, and cases 7 to 11 reach the inner collections of stately concurrent collections. The
 * rest cover draw, location, layer, preferences, lifecycle and query calls. Any caseId outside 0
 * to 17 takes the query branch, and a receiver or argument of the wrong type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.UiMediaScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.unit.toSize
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.Lifecycle
import androidx.sqlite.db.SupportSQLiteQuery
import co.touchlab.stately.collections.ConcurrentMutableCollection
import co.touchlab.stately.collections.ConcurrentMutableList
import co.touchlab.stately.collections.ConcurrentMutableMap
import co.touchlab.stately.collections.ConcurrentMutableSet
import co.touchlab.stately.collections.MutableCollectionWrapper
import co.touchlab.stately.collections.MutableListWrapper
import co.touchlab.stately.collections.MutableMapWrapper
import co.touchlab.stately.collections.MutableSetWrapper
import com.patloew.colocation.CoLocationImpl
import io.sentry.android.sqlite.SentrySupportSQLiteDatabase

/**
 * All three values are fixed at construction, so an instance always runs the same case on the same
 * objects, and invoking it again repeats the action.
 */
class MultiCaseLambda4(
    val receiver: Any?,
    val argument: Any?,
    val caseId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> AndroidComposeView.`access$dispatchKeyEvent$s408734394`(receiver as AndroidComposeView, argument as KeyEvent)
        1 -> AndroidComposeView.`access$dispatchGenericMotionEvent$s408734394`(receiver as AndroidComposeView, argument as MotionEvent)
        2 -> {
            // After a scroll, refresh the focused node bounds and record the new scroll ranges.
            val obj = argument as AndroidComposeViewAccessibilityDelegateCompat
            val scrollObservationScope = receiver as ScrollObservationScope
            val scrollAxisRange = scrollObservationScope.horizontalScrollAxisRange
            val scrollAxisRange2 = scrollObservationScope.verticalScrollAxisRange
            val oldX = scrollObservationScope.oldXValue
            val oldY = scrollObservationScope.oldYValue
            // The delta is the axis's current value minus the last recorded one; for example, 120
            // after 100 gives 20. With no range or no recorded value the delta is 0, so the first
            // observation only records values below.
            val deltaX =
                if (scrollAxisRange == null || oldX == null) 0.0f else ((scrollAxisRange.value.invoke() as Number).toFloat() - oldX)
            val deltaY =
                if (scrollAxisRange2 == null || oldY == null) 0.0f else ((scrollAxisRange2.value.invoke() as Number).toFloat() - oldY)
            if (deltaX != 0.0f || deltaY != 0.0f) {
                val virtualId = obj.o(scrollObservationScope.semanticsNodeId)
                val semanticsNodeWithAdjustedBounds = obj.g().get(obj.o) as SemanticsNodeWithAdjustedBounds?
                if (semanticsNodeWithAdjustedBounds != null) {
                    // An IllegalStateException while computing screen bounds is caught and
                    // dropped, so the second entry and the rest of the update still run.
                    try {
                        val accessibilityNodeInfoCompat = obj.q
                        if (accessibilityNodeInfoCompat != null) {
                            accessibilityNodeInfoCompat.setBoundsInScreen(AndroidComposeViewAccessibilityDelegateCompat.`_access$boundsInScreen`(obj, semanticsNodeWithAdjustedBounds))
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
                // Repeats the same refresh for the entry keyed by p, using r.
                val semanticsNodeWithAdjustedBounds2 = obj.g().get(obj.p) as SemanticsNodeWithAdjustedBounds?
                if (semanticsNodeWithAdjustedBounds2 != null) {
                    try {
                        val accessibilityNodeInfoCompat2 = obj.r
                        if (accessibilityNodeInfoCompat2 != null) {
                            accessibilityNodeInfoCompat2.setBoundsInScreen(AndroidComposeViewAccessibilityDelegateCompat.`_access$boundsInScreen`(obj, semanticsNodeWithAdjustedBounds2))
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
                // The view is invalidated once both refreshes are done, before the range
                // bookkeeping.
                obj.view.invalidate();
                // Ranges are stored under the id returned by o, and k receives the layout node,
                // only when that id maps to an entry that has both a semantics node and a layout
                // node.
                val semanticsNodeWithAdjustedBounds3 = obj.g().get(virtualId) as SemanticsNodeWithAdjustedBounds?
                if (semanticsNodeWithAdjustedBounds3 != null) {
                    val semanticsNode = semanticsNodeWithAdjustedBounds3.semanticsNode
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.`getLayoutNode$ui`()
                        if (layoutNode != null) {
                            if (scrollAxisRange != null) {
                                obj.t.set(virtualId, scrollAxisRange)
                            }
                            if (scrollAxisRange2 != null) {
                                obj.u.set(virtualId, scrollAxisRange2)
                            }
                            obj.k(layoutNode)
                        }
                    }
                }
            }
            // Recorded values are refreshed whether or not anything moved, so the next delta is
            // measured from the latest position.
            if (scrollAxisRange != null) {
                scrollObservationScope.oldXValue = scrollAxisRange.value.invoke() as Float;
            }
            if (scrollAxisRange2 != null) {
                scrollObservationScope.oldYValue = scrollAxisRange2.value.invoke() as Float;
            }
            Unit
        }
        // Uses the receiver's rectangle when it yields one. Otherwise it uses the coordinates'
        // size as a rectangle at the origin, but only while attached; for example, 100 by 40 gives
        // Rect(0, 0, 100, 40). A detached layout gives null.
        3 -> {
            val function0 = receiver as (() -> Rect?)?
            if (function0 == null) {
                null
            } else {
                function0.invoke()
            } ?: (argument as LayoutCoordinates).takeIf { value -> value.isAttached }?.size?.toSize()?.toRect()
        }
        // Runs the holder's draw block against the given CacheDrawScope.
        4 -> {
            (receiver as DrawCacheHolder).drawBlock.invoke(argument as androidx.compose.ui.draw.CacheDrawScope)
            Unit
        }
        // Builds a new Geocoder for the context and locale on every call.
        5 -> android.location.Geocoder(receiver as Context, argument as java.util.Locale)
        // Clearing callback after removal means the holder no longer refers to the removed
        // callback.
        6 -> {
            (receiver as CoLocationImpl).a()
                .removeLocationUpdates((argument as LocationCallbackHolder))
            argument.callback = null
            Unit
        }
        // Cases 7, 8, 9 and 11 each hand the block a wrapper over the inner collection and return
        // the block's result. Afterwards they point the wrapper at null or a new empty collection,
        // so a wrapper kept past the block no longer reaches the shared data.
        7 -> {
            val wrapper = MutableCollectionWrapper((receiver as ConcurrentMutableCollection<Any?>).a)
            val rc = (argument as Function1<MutableCollection<Any?>, Any?>).invoke(wrapper)
            wrapper.`set_coll$stately_concurrent_collections`(null)
            rc
        }
        8 -> {
            val wrapper = MutableListWrapper((receiver as ConcurrentMutableList<Any?>).c)
            val rc = (argument as Function1<MutableList<Any?>, Any?>).invoke(wrapper)
            wrapper.`setList$stately_concurrent_collections`(ArrayList<Any?>())
            rc
        }
        9 -> {
            val wrapper = MutableMapWrapper((receiver as ConcurrentMutableMap<Any?, Any?>).a)
            val rc = (argument as Function1<MutableMap<Any?, Any?>, Any?>).invoke(wrapper)
            wrapper.`setMap$stately_concurrent_collections`(LinkedHashMap<Any?, Any?>())
            rc
        }
        // Copies all entries straight into the inner map a without a wrapper; keys already present
        // take the new values.
        10 -> {
            (receiver as ConcurrentMutableMap<Any?, Any?>).a.putAll(argument as Map<Any?, Any?>)
            Unit
        }
        11 -> {
            val wrapper = MutableSetWrapper((receiver as ConcurrentMutableSet<Any?>).c)
            val r = (argument as Function1<MutableSet<Any?>, Any?>).invoke(wrapper)
            wrapper.`setSet$stately_concurrent_collections`(LinkedHashSet<Any?>())
            r
        }
        // Flips the flag, for example false to true, and marks the LayoutState dirty.
        12 -> {
            val mutableState = (receiver as MutableState<Boolean>)
            mutableState.value = !mutableState.value
            (argument as LayoutState).dirty = true;
            Unit
        }
        // Reads the predicate held by the state at call time and applies it to the UiMediaScope.
        13 -> (argument as State<(UiMediaScope) -> Boolean>).value.invoke(receiver as UiMediaScope)
        14 -> {
            // Runs the layer block, then invalidates semantics when the shape or clip changed.
            (receiver as Function1<Any?, Any?>).invoke(NodeCoordinator.S)
            val coordinator = argument as NodeCoordinator
            val shapeUnchanged = coordinator.`getLastShape$ui`() == NodeCoordinator.S.shape
            val clipChanged = coordinator.`getLastClip$ui`() != NodeCoordinator.S.clip
            if (!shapeUnchanged || clipChanged) {
                coordinator.`setLastShape$ui`(NodeCoordinator.S.shape)
                coordinator.`setLastClip$ui`(NodeCoordinator.S.clip)
                // Because && binds tighter than ||, semantics are invalidated only after an
                // earlier layer-block run, and only when the clip changed or the clip is on and
                // the shape changed. For example, a new shape with clip off updates the stored
                // shape but leaves semantics alone.
                if (coordinator.`getWasLayerBlockInvoked$ui`() && (clipChanged || coordinator.`getLastClip$ui`() && !shapeUnchanged)) {
                    coordinator.layoutNode.`invalidateSemantics$ui`()
                }
            }
            // Set after the check, so the first run never invalidates semantics.
            coordinator.`setWasLayerBlockInvoked$ui`(true)
            NodeCoordinator.S.`updateOutline$ui`()
            Unit
        }
        15 -> {
            val applicationContext = receiver as Context
            applicationContext.preferencesDataStoreFile((argument as PreferenceDataStoreSingletonDelegate).a)
        }
        // Mode 0 is Context.MODE_PRIVATE.
        16 -> (receiver as Context).getSharedPreferences(argument as String, 0)
        17 -> {
            (receiver as Lifecycle).removeObserver((argument as SecureScreenObserver))
            Unit
        }
        else -> (receiver as SentrySupportSQLiteDatabase).a.query((argument as SupportSQLiteQuery))
    }
}
