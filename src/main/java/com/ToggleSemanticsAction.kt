/*
 * Accessibility semantics block for a selectable control. Kind 0 marks it as a checkbox and any
 * other kind as a radio button; each sets On or Off from checked and adds a click action built
 * from checked and the onClick callback.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleSemanticsAction(
   @JvmField val kind: Int,
   @JvmField val checked: Boolean,
   @JvmField val onClick: Function1<*, *>,
) : Function1<SemanticsPropertyReceiver, Unit> {
   override fun invoke(semantics: SemanticsPropertyReceiver) {
      when (this.kind) {
         0 -> {
            semantics.role = Role.Checkbox;
            // Only On and Off are produced here, never the indeterminate state.
            semantics.toggleableState = if (this.checked) ToggleableState.On else ToggleableState.Off;
            // The click action gets mode 5 for checkboxes and mode 8 for radio buttons, plus the
            // current checked value and callback.
            semantics.onClick(action = ToggleClickAction(5, this.checked, this.onClick));
         }
         else -> {
            semantics.role = Role.RadioButton;
            semantics.toggleableState = if (this.checked) ToggleableState.On else ToggleableState.Off;
            semantics.onClick(action = ToggleClickAction(8, this.checked, this.onClick));
         }
      }
   }
}
