/*
 * Connects a Compose hierarchy to its hosting Android view. Layout passes the child through at its
 * measured size and attaches a rulers block. Bring-into-view requests become root-relative
 * rectangles that the view is asked to show. The insets properties all read the host's insets
 * listener at the moment they are read. Directional key presses run a Compose focus search first,
 * and only when that search returns false does the code hand focus to Android views or wrap it
 * around. Two feature flags choose between the two key-handling paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.collection.MutableObjectList
import androidx.collection.ScatterMap
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.focus.is1dFocusSearch
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.focus.toFocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.rotary.RotaryInputModifierNode
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.layout.InsetsListener
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.layout.WindowInsetsRulerProvider
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.relocation.BringIntoViewModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.layout.WindowInsetsRuler
import androidx.compose.ui.unit.Constraints

/**
 * Root modifier node of an [AndroidComposeView]: forwards bring-into-view requests to the view,
 * provides the window insets rulers and moves focus between Compose and embedded views on key presses.
 */
public class AndroidViewInteropModifierNode(
  private val androidView: AndroidComposeView
) : Modifier.Node(), BringIntoViewModifierNode, SemanticsModifierNode, RotaryInputModifierNode,
    KeyInputModifierNode, LayoutModifierNode, TraversableNode, WindowInsetsRulerProvider {
  /**
   * Built once per node and passed as the rulers block on every measure pass; it gets this node so
   * it can reach the insets values.
   */
  private val placementBlock: RulerScope.() -> Unit = AndroidViewPlacementBlock(this, 0)

  override fun applySemantics(receiver: SemanticsPropertyReceiver) {
  }

  /**
   * The bounds are relative to the given coordinates, so they are shifted by the root position
   * first: bounds (0,0,10,10) at position (5,20) become (5,20,15,30). A null from the provider
   * requests nothing, and false asks the view for a non-immediate scroll.
   */
  override suspend fun bringIntoView(coordinates: LayoutCoordinates, boundsProvider: () -> Rect?) {
    val positionInRoot = coordinates.positionInRoot()
    val rect = boundsProvider.invoke()
    val rect2 = rect?.translate(positionInRoot)
    if (rect2 != null) {
      this.androidView.requestRectangleOnScreen(rect2.toAndroidRect(), false)
    }
  }

  override val cutoutRects: MutableObjectList<Rect>
    get() = this.androidView.insetsListener.displayCutouts

  override val cutoutRulers: List<WindowInsetsRuler>
    get() = this.androidView.insetsListener.displayCutoutRulers

  override val insetsListener: InsetsListener
    get() = this.androidView.insetsListener

  override val insetsValues: ScatterMap<WindowInsetsRuler, Any>
    get() = this.androidView.insetsListener.insetsValues

  /**
   * Other traversable nodes that search with this same key find this node.
   */
  override val traverseKey: Any
    get() = "androidx.compose.ui.layout.WindowInsetsRulers"

  /**
   * The incoming constraints go to the child unchanged, and this node takes the child's size
   * exactly.
   */
  public override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)
    return layout(
        width = placeable.width,
        height = placeable.height,
        rulers = placementBlock,
        placementBlock = PlaceablePlacementBlock(placeable)
    )
  }

  /**
   * Returns false for keys without a focus direction and for anything but key-down, so those
   * events go on to other handlers. Reaching the final return true means focus moved inside
   * Compose or inside embedded children, or a search did not report failure.
   */
  public override fun onKeyEvent(event: KeyEvent): Boolean {
    val direction = event.toFocusDirection()
    if (direction == null || !event.type.equals(KeyEventType.KeyDown)) {
      return false
    }
    if (ComposeUiFlags.isBypassUnfocusableComposeViewEnabled) {
      val activeFocusTargetNode = this.androidView.focusOwner.activeFocusTargetNode
      // When an embedded interop view holds Compose focus, it first tries to move focus among that
      // view's children before any Compose search.
      if (activeFocusTargetNode != null && activeFocusTargetNode.isInteropViewHost) {
        if (this.androidView.moveFocusInChildren(direction)) {
          return true
        }
      }
      val embeddedViewFocusRect = this.androidView.embeddedViewFocusRect
      // The search starts from the embedded view's focus rectangle; a false result means no
      // Compose target was found, while null falls through to true.
      val focusSearchResult = this.androidView.focusOwner.focusSearch(direction, embeddedViewFocusRect, FocusSearchCallback(direction, 1))
      if (focusSearchResult != null && !focusSearchResult) {
        // For one-dimensional directions, if Android's FocusFinder finds a different view outside
        // this one, false lets Android move focus there; otherwise Compose focus is reset in that
        // direction.
        if (is1dFocusSearch(direction)) {
          val focusDirection = toAndroidFocusDirection(direction)
          val nextFocusView = FocusFinder.getInstance().findNextFocus(
              this.androidView.rootView as ViewGroup, this.androidView.view, focusDirection ?: 2)
          if (nextFocusView != null && nextFocusView != this.androidView) {
            return false
          }
          return this.androidView.focusOwner.resetFocus(direction)
        }
        // Two-dimensional directions with a failed search are left unconsumed.
        return false
      }
    } else {
      val focusDirection2 = toAndroidFocusDirection(direction)
      // Because of short-circuiting, moveFocusInChildren runs only when the flag is on, this view
      // has focus and the direction maps to an Android one. Only its success skips the search and
      // returns true.
      if (!ComposeUiFlags.isViewFocusFixEnabled || !this.androidView.hasFocus() || focusDirection2 == null || !this.androidView.moveFocusInChildren(direction)) {
        val embeddedViewFocusRect2 = this.androidView.embeddedViewFocusRect
        val focusSearchResult2 = this.androidView.focusOwner.focusSearch(direction, embeddedViewFocusRect2, FocusSearchCallback(direction, 2))
        if (focusSearchResult2 != null && !focusSearchResult2) {
          if (!is1dFocusSearch(direction)) {
            return false
          }
          if (focusDirection2 != null) {
            var findComposeViewInParentWithFocus: View? = this.androidView.c(focusDirection2)
            // A result equal to this view counts as no target.
            if (findComposeViewInParentWithFocus == this.androidView) {
              findComposeViewInParentWithFocus = null
            }
            if (findComposeViewInParentWithFocus != null) {
              // The embedded focus rectangle must exist here; a null one throws.
              val rect = embeddedViewFocusRect2?.toAndroidRect()
              if (rect == null) {
                throw ErrorFactory.newException("Invalid rect")
              }
              // The rectangle is moved from this view's coordinates into the root's, then into the
              // target view's, so the target gets it in its own space.
              val rootView = this.androidView.rootView as ViewGroup
              rootView.offsetDescendantRectToMyCoords(this.androidView.view, rect)
              rootView.offsetRectIntoDescendantCoords(findComposeViewInParentWithFocus, rect)
              if (requestInteropFocus(findComposeViewInParentWithFocus, focusDirection2, rect)) {
                return true
              }
            }
          }
          // If no other view took focus, Compose focus is cleared and searched again with no
          // starting rectangle. That result is returned, and a null result or a failed clear falls
          // through to true.
          if (this.androidView.focusOwner.clearFocus(false, true, false, direction)) {
            val focusSearchResult3 = this.androidView.focusOwner.focusSearch(direction, null, FocusSearchCallback(direction, 0))
            if (focusSearchResult3 != null) {
              return focusSearchResult3
            }
          }
        }
      }
    }
    return true
  }

  /**
   * Preview key and rotary events are never consumed here.
   */
  public override fun onPreKeyEvent(event: KeyEvent): Boolean {
    return false
  }

  public override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
    return false
  }

  public override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
    return false
  }
}
