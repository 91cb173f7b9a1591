/*
 * Owner scope that ties a measure result to a placeable and reports itself valid only while that
 * placeable's coordinates are attached.
 */
package com;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.node.OwnerScope;

public final class MeasureResultOwnerScope implements OwnerScope {
    /**
     * Not final, so the result can be replaced without making a new scope.
     */
    public MeasureResult measureResult;
    public final LookaheadCapablePlaceable placeable;

    public MeasureResultOwnerScope(MeasureResult measureResult, LookaheadCapablePlaceable lookaheadDelegate) {
        this.measureResult = measureResult;
        this.placeable = lookaheadDelegate;
    }

    @Override
    public final boolean isValidOwnerScope() {
        // Checked on each call, so the scope becomes invalid as soon as the coordinates detach.
        return placeable.getCoordinates().isAttached();
    }
}
