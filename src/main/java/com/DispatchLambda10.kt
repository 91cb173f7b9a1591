/*
 * Backs many zero-argument function objects with one class. Each invoke casts the stored receiver
 * to the type that caseIndex expects, then performs a single action on it and returns either a
 * computed value or Unit. Callers must pair each index with a receiver of the matching type, or
 * the cast throws ClassCastException. The cases cover display and input-method lookups, Compose
 * node invalidation and update triggers, viewport visibility tracking, shared-element queries and
 * storage path checks. Any index not matched by 0 through 28, negatives included, falls through to
 * forcing subcompose children to recompose.
 */
package com

import android.content.Context
import android.os.Build
import android.os.Trace
import android.view.Display
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedTransitionScopeImpl
import androidx.compose.animation.core.Transition
import androidx.compose.animation.exitFinished
import androidx.compose.ui.draw.BlockDropShadowNode
import androidx.compose.ui.draw.BlockInnerShadowNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.datastore.core.okio.OkioStorage
import co.touchlab.stately.collections.ConcurrentMutableList
import co.touchlab.stately.collections.ConcurrentMutableListIterator
import com.airbnb.lottie.compose.LottieAnimationState
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel

/**
 * Shared zero-argument lambda; [caseIndex] selects which action runs on [receiver].
 */
public class DispatchLambda(
    val receiver: Any?,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val context = receiver as Context
                // API 30 and later read the display from the context itself. Older releases use
                // the application context's WindowManager default display, which is why
                // DEPRECATION is suppressed.
                val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
                    context.display
                } else {
                    (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                }
                return display
            }
            1 -> {
                (receiver as AndroidPlatformTextInputSession).c.cancel()
                return Unit
            }
            2 -> {
                (receiver as AndroidTextToolbar).b = null
                return Unit
            }
            // Returns the exitFinished flag of the enter/exit transition.
            3 -> return (receiver as Transition<EnterExitState>).exitFinished
            4 -> {
                (receiver as BackwardsCompatNode).updateModifierLocalConsumer()
                return Unit
            }
            5 -> {
                val node = receiver as BlockDropShadowNode
                node.t(node)
                return Unit
            }
            6 -> {
                val node = receiver as BlockInnerShadowNode
                node.t(node)
                return Unit
            }
            // Returns the receiver unchanged, typed as Rect.
            7 -> return receiver as Rect
            8 -> {
                // A holder is created lazily on first use and stored on the node. Later calls
                // reuse it.
                val node = receiver as LayerOwnerNode
                var holder = node.layerHolder
                if (holder == null) {
                    holder = GraphicsLayerHolder()
                    node.layerHolder = holder
                }
                // A context is bound only when the holder has none. reset runs before the new
                // context is assigned, so the holder starts fresh for that context.
                if (holder.graphicsContext == null) {
                    val context = node.requireGraphicsContext()
                    holder.reset()
                    holder.graphicsContext = context
                }
                return holder
            }
            // A null interceptor value fails this non-null cast.
            9 -> return (receiver as TextInputInterceptorHolder).interceptor.value as PlatformTextInputInterceptor
            10 -> {
                // Builds a new ConcurrentMutableListIterator from the list and a fresh
                // listIterator over list.c.
                val list = receiver as ConcurrentMutableList<Any?>
                val iterator = list.c.listIterator()
                return ConcurrentMutableListIterator(list, iterator)
            }
            11 -> {
                (receiver as FocusTargetNode).fetchFocusProperties()
                return Unit
            }
            12 -> {
                // Looks up the input method service through the context of a, so each call
                // performs a new service lookup.
                return (receiver as InputMethodManagerImpl).a.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            13 -> {
                val host = receiver as CompositionHost
                // Deactivates only when the active flag reads false. A null composition is
                // skipped.
                if (!(host.isActiveState.value as Boolean)) {
                    host.composition?.deactivate()
                }
                return Unit
            }
            14 -> {
                // Gives null when there are no visible items or none meets the condition.
                val layoutInfo = receiver as LazyListSnapperLayoutInfo
                // Last visible item whose offset has not passed its snap offset
                return layoutInfo.visibleItems.lastOrNull { item ->
                    item.offset <= layoutInfo.b(layoutInfo, item)
                }
            }
            15 -> return (receiver as LottieAnimationState).value
            16 -> return State((receiver as Measurer).density)
            17 -> {
                (receiver as ModifierLocalManager).triggerUpdates()
                return Unit
            }
            18 -> return (receiver as NestedScrollDispatcher).scope
            19 -> return (receiver as NestedScrollNode).b()
            20 -> {
                val storage = receiver as OkioStorage<*>
                // producePath is called once here. The error message interpolates the producePath
                // member itself, not the path it returned.
                val path = storage.producePath()
                // A relative path throws IllegalStateException. An absolute path is returned
                // normalized.
                check(path.isAbsolute) {
                    "OkioStorage requires absolute paths, but did not get an absolute path from producePath = ${storage.producePath}, instead got $path"
                }
                return path.normalized()
            }
            21 -> {
                val node = receiver as VisibilityTrackingNode
                // A null holder gives null bounds. That still counts as a change if the stored
                // viewport was non-null.
                val bounds = node.viewportBoundsHolder?.bounds
                if (node.lastViewport != bounds) {
                    // The viewport is stored before any recheck, so the same bounds never trigger
                    // twice. A recheck also needs earlier element bounds, so nothing is checked
                    // until lastBounds is set.
                    node.lastViewport = bounds
                    val lastBounds = node.lastBounds
                    if (lastBounds != null) {
                        node.checkVisibility(node.target, lastBounds, bounds)
                    }
                }
                return Unit
            }
            22 -> {
                val node = receiver as OnVisibilityChangedNode
                val bounds = node.viewportBounds?.bounds
                // Same change test as the previous case, but a changed viewport forces a full
                // update instead of a bounds check.
                if (node.lastViewport != bounds) {
                    node.lastViewport = bounds
                    node.forceUpdate()
                }
                return Unit
            }
            23 -> {
                val popup = receiver as PopupLayout
                val coordinates = popup.parentLayoutCoordinates
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known. Detached coordinates count the same as missing ones.
                return (if (coordinates == null || !coordinates.isAttached) null else coordinates) != null &&
                    popup.popupContentSize != null
            }
            24 -> {
                (receiver as ContentDrawNode).invalidateDraw()
                return Unit
            }
            25 -> {
                val manager = receiver as RectManager
                // i is cleared before dispatching.
                manager.i = null
                // finally closes the trace section even if a callback throws, so begin and end
                // stay paired.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    manager.dispatchCallbacks()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
            26 -> {
                val entries = (receiver as SharedElement).allEntries
                val size = entries.size
                // An indexed loop returns the first entry that is both a target and enabled, or
                // null when none is.
                for (i in 0 until size) {
                    val entry = entries[i]
                    if (entry.target && entry.isEnabled) {
                        return entry
                    }
                }
                return null
            }
            27 -> {
                // Iterates a toMap copy of k and is true as soon as any shared element is
                // animating. It is false for an empty map.
                return ((receiver as SharedTransitionScopeImpl).k.toMap().values as Iterable<*>)
                    .any { (it as SharedElement).isAnimating }
            }
            28 -> {
                (receiver as OverlayDrawNode).invalidateDraw()
                return Unit
            }
            else -> {
                (receiver as SubcomposeLayoutState).forceRecomposeChildren()
                return Unit
            }
        }
    }
}
