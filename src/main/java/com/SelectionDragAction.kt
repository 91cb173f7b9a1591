/*
 * Callback that passes the text field selection state and the shared begin and end drag offset
 * holders to one of two static helpers on TextFieldSelectionState, chosen by kind. Kinds 1 and 2
 * use b; kind 0 and every other value use c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class SelectionDragAction(
   @JvmField val dragBeginOffsetInText: Ref.LongRef,
   @JvmField val state: TextFieldSelectionState,
   @JvmField val dragEndOffsetInText: Ref.LongRef,
   @JvmField val kind: Int
) : Function0<Unit> {
   /**
    * Takes the end offset before the state and forwards both in the primary constructor's order.
    */
   constructor(
      dragBeginOffsetInText: Ref.LongRef,
      dragEndOffsetInText: Ref.LongRef,
      state: TextFieldSelectionState,
      kind: Int
   ) : this(dragBeginOffsetInText, state, dragEndOffsetInText, kind)

   override fun invoke() {
      when (this.kind) {
         0 -> TextFieldSelectionState.c(this.state, this.dragBeginOffsetInText, this.dragEndOffsetInText)
         1 -> TextFieldSelectionState.b(this.state, this.dragBeginOffsetInText, this.dragEndOffsetInText)
         2 -> TextFieldSelectionState.b(this.state, this.dragBeginOffsetInText, this.dragEndOffsetInText)
         else -> TextFieldSelectionState.c(this.state, this.dragBeginOffsetInText, this.dragEndOffsetInText)
      }
   }
}
