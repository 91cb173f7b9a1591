package com.galsavik.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ButtonSemantics
import com.ConstraintBlock

@Composable
internal fun ConstrainedClickableBox(
    scope: ConstraintLayoutScope,
    label: String,
    description: String,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    constraintRef: ConstrainedLayoutReference,
) {
    // mergeDescendants folds the children's semantics into this node, so accessibility services
    // announce the whole box as a single button.
    Box(
        Modifier
            .semantics(
                mergeDescendants = true,
                properties = remember(label, description, enabled, loading) {
                    ButtonSemantics(
                        label = label,
                        description = description,
                        enabled = enabled,
                        loading = loading
                    )
                }
            )
            // Clicks are ignored while the button is loading.
            .clickable(enabled = enabled && !loading, onClick = onClick)
            .let { with(scope) { it.constrainAs(constraintRef, ConstraintBlock.INSTANCE) } }
    )
}
