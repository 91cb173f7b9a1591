/*
 * Attaches a ConstraintLayout reference and its constraint block to a child as parent data, and
 * shows the reference to the inspector under the name constrainAs. Equality and hashing depend
 * only on the block.
 */
package com

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsModifier(
    val layoutReference: ConstrainedLayoutReference,
    val constrainBlock: ConstrainScope.() -> Unit
) :
    InspectorValueInfo(
        debugInspectorInfo {
            name = "constrainAs"
            value = layoutReference
        }
    ),
    ParentDataModifier {

    // Ignores any incoming parent data and returns a new ConstraintLayoutIdData that pairs the
    // reference with the block.
    override fun Density.modifyParentData(parentData: Any?) =
        ConstraintLayoutIdData(layoutReference, constrainBlock)

    // Two modifiers with the same block but different references compare equal. Any other type
    // compares the block against null, which gives false because the block is non-null.
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ConstrainAsModifier
        return constrainBlock == otherModifier?.constrainBlock
    }

    // Hashes only the block, which keeps it consistent with equals.
    override fun hashCode(): Int {
        return constrainBlock.hashCode()
    }
}
