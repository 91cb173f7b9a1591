/*
 * A Compose layout modifier node that measures its child through the library's alignment-line
 * offset measurement, passing the stored alignment line and the first and last offsets, which are
 * held as text units.
 */
package com;

import androidx.compose.foundation.layout.AlignmentLineKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;

public final class AlignmentLineOffsetNode extends Modifier.Node implements LayoutModifierNode {
    public AlignmentLine alignmentLine;
    public long firstOffset;
    public long lastOffset;

    @Override // androidx.compose.ui.node.LayoutModifierNode
    public final MeasureResult measure_3p2s80s(MeasureScope measure, Measurable measurable, long constraints) {
        // An offset whose raw unit type is 0, the unspecified type, is passed as Dp.Unspecified
        // rather than converted; any other offset is turned into dp through the measure scope's
        // density.
        return AlignmentLineKt._access$alignmentLineOffsetMeasure_tjqqzMA(measure, this.alignmentLine, TextUnit.getRawType_impl(this.firstOffset) == 0 ? Dp.Companion.getUnspecified_D9Ej5fM() : measure.toDp_GaN1DYA(this.firstOffset), TextUnit.getRawType_impl(this.lastOffset) == 0 ? Dp.Companion.getUnspecified_D9Ej5fM() : measure.toDp_GaN1DYA(this.lastOffset), measurable, constraints);
    }
}
