/*
 * Holds two selection manager callbacks that take two untyped arguments, chosen by id. Branch 0
 * selects all of one selectable and then sets touch mode, focus and the toolbar. Any other id adds
 * platform text context menu items for the current text and selection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems

class SelectionManagerCallback(
  val selectionManager: SelectionManager,
  val id: Int
) : (Any, Any) -> Any {
  override operator fun invoke(first: Any, second: Any): Any = when (id) {

    // Selects the whole selectable with the given id.
    0 -> selectionManager.run {
      val touchMode = first as Boolean
      val selectableId = second as Long
      val (selection, subselection) = selectAllInSelectable(selectableId, selection)

      // Subselections and the change callback are touched only when the selection actually
      // differs, so an unchanged selection fires no change.
      if (selection != this.selection) {
        selectionRegistrar.subselections = subselection
        onSelectionChange(selection)
      }
      isInTouchMode = touchMode
      focusRequester.requestFocus()
      showToolbar = false
    }

    else -> selectionManager.run {
      val scope = first as TextContextMenuBuilderScope
      val context = second as Context
      val pair = contextTextAndSelection
      // When there is no context text and selection, both values are passed as null.
      addPlatformTextContextMenuItems(
          scope,
          context,
          false,
          pair?.first,
          pair?.second,
          platformSelectionBehaviors,
          ContextMenuActionLambda(this, context, 17)
      )
    }
  }
}
