/*
 * Layout modifier node that sizes its content to a fraction of sizes read from optional State
 * values, one per axis. For an axis whose state is set, the child is measured with min and max
 * both fixed to round(value × fraction). An axis with no state, or a state of Integer.MAX_VALUE,
 * passes the incoming constraints through. The node takes the measured child's size and hands
 * placement to PlacementBlock.
 */
package com;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

public final class FractionSizeModifierNode extends Modifier.Node implements LayoutModifierNode {
    public float fraction;
    public State heightState;
    public State widthState;

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Integer.MAX_VALUE marks an axis without a fractional size; the incoming constraints apply there
        State state = this.widthState;
        int width;
        // Reading the state during measure makes the node remeasure whenever that state changes.
        if (state != null && ((Number) state.getValue()).intValue() != Integer.MAX_VALUE) {
            // Example: a width state of 300 with fraction 0.5 gives 150, so the child is measured
            // exactly 150 wide.
            width = Math.round(((Number) state.getValue()).floatValue() * this.fraction);
        } else {
            width = Integer.MAX_VALUE;
        }
        State state2 = this.heightState;
        int height;
        if (state2 != null && ((Number) state2.getValue()).intValue() != Integer.MAX_VALUE) {
            height = Math.round(((Number) state2.getValue()).floatValue() * this.fraction);
        } else {
            height = Integer.MAX_VALUE;
        }
        int minWidth = width != Integer.MAX_VALUE ? width : Constraints.getMinWidth_impl(constraints);
        int minHeight = height != Integer.MAX_VALUE ? height : Constraints.getMinHeight_impl(constraints);
        // Fixed sizes are used as given, without being coerced into the incoming constraints.
        Placeable placeable = measurable.measure_BRTryo0(ConstraintsKt.Constraints(minWidth,
                width == Integer.MAX_VALUE ? Constraints.getMaxWidth_impl(constraints) : width, minHeight,
                height == Integer.MAX_VALUE ? Constraints.getMaxHeight_impl(constraints) : height));
        return MeasureScope.layout$default(measureScope, placeable.getWidth(), placeable.getHeight(), null,
                new PlacementBlock(placeable, 20), 4, null);
    }
}
