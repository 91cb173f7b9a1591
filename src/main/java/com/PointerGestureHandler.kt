/*
 * Pointer input handler that installs one of ten gesture behaviours, chosen by kind, on the object
 * held in target, which is cast to the type that kind implies. Some branches loop over gestures
 * with awaitEachGesture, others use detectTapGestures or run a block under coroutineScope, and one
 * ties right-click presses to a context menu. A wrong target type fails with a ClassCastException
 * only once pointer input starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`DragAndDropSourceNode$onAttach$1$1`
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.gestures.onRightClickDown
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.coroutineScope

class PointerGestureHandler(@JvmField val target: Any?, @JvmField val kind: Int) : PointerInputEventHandler {
  @Suppress("UNCHECKED_CAST")
  override suspend fun PointerInputScope.invoke() {
    when (kind) {
      0 -> {
        // Kind 0 waits for each gesture with a block built on the overscroll effect, kind 4 below
        // does the same for stylus handwriting, and neither passes a continuation of its own.
        awaitEachGesture(
            PointerPassTimeoutBlock(
                target as AndroidEdgeEffectOverscrollEffect,
                null,
                0
            )
        )
      }

      1 -> {
        val sourceNode: DragAndDropSourceNode = target as DragAndDropSourceNode
        // detectDragStart receives a block bound to both this pointer scope and the source node.
        sourceNode.detectDragStart
            .invoke(`DragAndDropSourceNode$onAttach$1$1`(this, sourceNode))
      }

      2 -> {
        // Kinds 2, 6 and 8 run a block under coroutineScope, so the handler returns only after
        // every child coroutine it starts has finished.
        coroutineScope(
            MultiTaskSuspendLambda(
                this,
                target as PagerState,
                null,
                0
            )
        )
      }

      3 -> {
        val sliderState: SliderState = target as SliderState
        // Press and tap handlers for the slider are built with kinds 1 and 2 on the same
        // SliderState.
        detectTapGestures(
            onPress = TapPressHandler(sliderState, null, 1),
            onTap = SliderTapCallback(sliderState, 2)
        )
      }

      4 -> {
        awaitEachGesture(
            StylusHandwritingGestureLambda(
                target as StylusHandwritingNode,
                null
            )
        )
      }

      5 -> {
        // On each right-click press, tryShowContextMenu on the node is called.
        onRightClickDown((target as PositionAwareNode)::tryShowContextMenu)
      }

      6 -> {
        coroutineScope(
            PagerFocusEffect(
                target as TextFieldDecoratorModifierNode,
                this,
                null,
                11
            )
        )
      }

      7 -> {
        val selectionManager: TextFieldSelectionManager = target as TextFieldSelectionManager
        // Both the mouse and the touch selection observers from the manager are passed in one
        // call.
        awaitSelectionGestures(
            selectionManager.mouseSelectionObserver,
            selectionManager.touchSelectionObserver
        )
      }

      8 -> {
        val scrollableNode: ScrollableNode = target as ScrollableNode
        // When mouseScrollEnabled is false, kind 8 returns at once and installs no gesture
        // handling.
        if (scrollableNode.mouseScrollEnabled) {
          coroutineScope(
              TextSelectionHandleJob(
                  this,
                  scrollableNode,
                  null,
                  7
              )
          )
        }
      }

      else -> {
        // Any other kind, negative values included, treats target as a Boolean state and hands it
        // to a tap callback built with kind 7.
        val checkedState: MutableState<Boolean> = target as MutableState<Boolean>
        detectTapGestures(onTap = CheckedStateToggler(checkedState, 7))
      }
    }
  }
}
