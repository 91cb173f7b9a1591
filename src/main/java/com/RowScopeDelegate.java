/*
 * Row scope for a multi-choice segmented button row that forwards every row modifier call to a
 * wrapped RowScope. Each of the five methods passes its arguments through unchanged and returns
 * the wrapped scope's result. As a result, alignment and weight behave exactly as they do in that
 * scope.
 */
package com;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

import kotlin.jvm.functions.Function1;

public final class RowScopeDelegate implements MultiChoiceSegmentedButtonRowScope, RowScope {
    /**
     * Set once from the constructor; every call is forwarded here.
     */
    public final RowScope rowScope;

    public RowScopeDelegate(RowScopeInstance rowScopeInstance) {
        this.rowScope = rowScopeInstance;
    }

    @Override
    public final Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return this.rowScope.align(modifier, alignment);
    }

    @Override
    public final Modifier alignBy(Modifier modifier, HorizontalAlignmentLine horizontalAlignmentLine) {
        return this.rowScope.alignBy(modifier, horizontalAlignmentLine);
    }

    @Override
    public final Modifier alignByBaseline(Modifier modifier) {
        return this.rowScope.alignByBaseline(modifier);
    }

    @Override
    public final Modifier weight(Modifier modifier, float weight, boolean fill) {
        // Weight and fill reach the wrapped scope untouched.
        return this.rowScope.weight(modifier, weight, fill);
    }

    @Override
    public final Modifier alignBy(Modifier modifier, Function1 alignmentLineBlock) {
        return this.rowScope.alignBy(modifier, alignmentLineBlock);
    }
}
