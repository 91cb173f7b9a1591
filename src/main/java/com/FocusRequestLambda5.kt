/*
 * Runs as the focus-enter handler of a view-interop node. It turns Compose's requested direction
 * into an Android focus direction and passes along the rectangle of whatever currently holds
 * focus, so the embedded Android view can pick its first focused child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.requireView
import androidx.compose.ui.viewinterop.getCurrentlyFocusedRect
import androidx.compose.ui.viewinterop.getEmbeddedView
import kotlin.jvm.internal.Lambda

/** Moves focus into the embedded view of [node], cancelling the focus change when the view refuses it. */
class FocusRequestLambda5(
  val node: ViewFocusGroupNode
) : Lambda<Unit>(1), (Any?) -> Unit {

  override operator fun invoke(input: Any?) {
    // The input must be the enter/exit scope, which also allows the focus change to be cancelled.
    val focusEnterExitScope = input as FocusEnterExitScope
    val view = node.getEmbeddedView()
    // No request is made when the view or any of its descendants already holds focus.
    if (!view.isFocused && !view.hasFocus()) {
      val focusOwner = node.requireOwner().focusOwner
      val hostView = node.requireView()
      if (!view.requestInteropFocus(
          focusEnterExitScope.requestedFocusDirection.toAndroidFocusDirection(),
          getCurrentlyFocusedRect(focusOwner, hostView, view)
        )
      ) {
        focusEnterExitScope.cancelFocusChange()
      }
    }
  }
}
