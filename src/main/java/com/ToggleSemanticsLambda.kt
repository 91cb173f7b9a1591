/*
 * Builds a lambda over either a graphics layer or a semantics receiver. Kinds 0 and 1 set a
 * layer's alpha. Any other kind, including 2 from the secondary constructor, describes a checkbox
 * in semantics.
 */
package com

import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleSemanticsLambda(
    val checked: Boolean,
    val kind: Int,
    val onClick: Function0<*>?
) : Function1<Any?, Any?> {

    /**
     * Always builds the semantics variant, with kind 2.
     */
    constructor(onClick: Function0<*>?, checked: Boolean) : this(checked, 2, onClick)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = value as GraphicsLayerScope
                val padding = NavigationBarKt.a
                // When checked the layer is fully opaque. Otherwise onClick must be non-null and
                // return a Number, so a supplier returning 0.38 yields alpha 0.38f.
                scope.alpha = if (!checked) (onClick!!.invoke() as Number).toFloat() else 1f
                return Unit
            }
            1 -> {
                val scope = value as GraphicsLayerScope
                val padding = NavigationRailKt.a
                // Same rule as kind 0, differing only in the value read from NavigationRailKt.a.
                scope.alpha = if (!checked) (onClick!!.invoke() as Number).toFloat() else 1f
                return Unit
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                // Without a handler no role, toggle state or click action is added.
                if (onClick != null) {
                    receiver.role = Role.Checkbox
                    receiver.toggleableState =
                        if (checked) ToggleableState.On else ToggleableState.Off
                    // The click action has no label and wraps the handler in a
                    // DropdownClickCallback with tag 19.
                    receiver.onClick(null, DropdownClickCallback(19, onClick))
                }
                return Unit
            }
        }
    }
}
