/*
 * Sets button accessibility semantics: the role is always Button, and while loading the spoken
 * description is "Loading" instead of accessibilityLabel, so a loading button never reads its
 * label.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

final class ButtonSemanticsBlock(
    val onClick: Function0<Unit>?,
    val enabled: Boolean,
    val loading: Boolean,
    val accessibilityLabel: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    public override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        val onClick = this.onClick
        // If any one condition fails, for example enabled is true but loading is true, the node
        // gets no click action and is marked disabled.
        if (onClick != null && enabled && !loading) {
            receiver.onClick(action = ClickCallbackWrapper(2, onClick))
        } else {
            receiver.disabled()
        }
        receiver.role = Role.Button
        if (loading) {
            receiver.contentDescription = "Loading"
        } else {
            receiver.contentDescription = accessibilityLabel
        }
    }
}
