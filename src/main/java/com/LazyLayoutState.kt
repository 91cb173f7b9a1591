/*
 * Modifier node that publishes accessibility semantics for a lazy layout. It marks a traversal
 * group, offers index lookup by key, and sets the scroll axis range on the axis that matches
 * orientation. It adds scroll-to-index only when user scrolling is enabled, along with the
 * viewport length and collection info. The range and scroll target are cached objects built by
 * initScrollState rather than rebuilt on every semantics pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.getScrollViewportLength
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange

class LazyLayoutState(
  var itemProviderLambda: () -> Any?,
  var state: LazyLayoutSemanticState,
  var orientation: Orientation,
  var userScrollEnabled: Boolean,
  var reverseScrolling: Boolean
) : Modifier.Node(), SemanticsModifierNode {


  /**
   * Semantics are not re-applied automatically when the node is updated, so any code that changes
   * these fields has to invalidate semantics itself.
   */
  override val shouldAutoInvalidate: Boolean
    get() = false

  override fun SemanticsPropertyReceiver.applySemantics() {
    isTraversalGroup = true
    indexForKey(indexKeyProvider)

    if (orientation == Orientation.Vertical) {
      verticalScrollAxisRange = scrollAxisRange
    } else {
      horizontalScrollAxisRange = scrollAxisRange
    }

    scrollToIndexTarget?.let {
      scrollToIndex(action = it)
    }

    getScrollViewportLength(
      action = ScrollLengthLambda(this@LazyLayoutState, 2)
    )

    collectionInfo = state.collectionInfo()
  }

  lateinit var scrollAxisRange: ScrollAxisRange
  var scrollToIndexTarget: LazyItemLookup? = null

  val indexKeyProvider = LazyItemLookup(this, 0)

  /**
   * This block must stay below the scrollToIndexTarget initializer, because initializers run in
   * declaration order; placed above it, the null assignment would run afterwards and erase the
   * target.
   */
  init {
    initScrollState()
  }

  /**
   * Reads reverseScrolling and userScrollEnabled at call time, so it must run again after either
   * property changes or the published semantics go stale.
   */
  fun initScrollState() {
    scrollAxisRange = ScrollAxisRange(
      value = ScrollLengthLambda(this, 0),
      maxValue = ScrollLengthLambda(this, 1),
      reverseScrolling = this.reverseScrolling
    )

    scrollToIndexTarget = if (this.userScrollEnabled) {
      LazyItemLookup(this, 1)
    } else {
      null
    }
  }
}
