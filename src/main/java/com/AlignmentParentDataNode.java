/*
 * Compose modifier node that hands its alignment and match-parent-size flag to the parent layout
 * as parent data.
 */
package com;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class AlignmentParentDataNode extends Modifier.Node implements ParentDataModifierNode {
    public Alignment alignment;
    public boolean matchParentSize;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        // Ignores whatever parent data arrives and returns this node, so the parent reads both
        // fields from it.
        return this;
    }
}
