/*
 * Draws an empty box over a whole button inside a ConstraintLayout scope, so the box alone takes
 * clicks and merges its children's accessibility semantics. Its semantics come from a
 * ButtonSemantics object built from the description, the label as fallback, and the enabled and
 * loading flags. Its click handler runs only when enabled is true and loading is false.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ButtonSemantics

@Composable
internal fun ConstrainedClickableBox(
    scope: ConstraintLayoutScope,
    label: String,
    description: String?,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    constraintRef: ConstrainedLayoutReference,
) {
    Box(
        Modifier
            .semantics(
                mergeDescendants = true,
                properties = remember(label, description, enabled, loading) {
                    // Remembered on label, description, enabled and loading, so recomposing with
                    // the same four values reuses the same semantics object instead of building a
                    // new one.
                    ButtonSemantics(
                        description = description,
                        fallbackDescription = label,
                        enabled = enabled,
                        forceDisabled = loading
                    )
                }
            )
            // Clicks are ignored while the button is loading.
            .clickable(enabled = enabled && !loading, onClick = onClick)
            .let { with(scope) { it.constrainAs(constraintRef) {
                // The clickable area covers the whole button.
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                // The box has no content, so without fillToConstraints it would wrap to zero size;
                // filling the space between the linked parent edges makes it as large as the
                // button.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            } } }
    )
}
