/*
 * Captures every argument of a lazy grid call so a composer can rerun it later as a two-argument
 * function, drawing either a vertical or a horizontal grid. Which constructor is chosen fixes the
 * orientation: the overloads differ only in the order of the two arrangement parameters, vertical
 * first for a vertical grid and horizontal first for a horizontal one. invoke then forwards the
 * stored values unchanged, adjusting only the two changed masks.
 */
package com;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridCall implements Function2 {
    /**
     * 0 for vertical, 1 for horizontal; invoke treats any nonzero value as horizontal.
     */
    public final int orientation;
    public final GridCells columns;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FlingBehavior flingBehavior;
    public final Function1 content;
    /**
     * Passed to the grid call as is, without going through updateChangedFlags.
     */
    public final int defaultFlags;
    public final Arrangement.Vertical verticalArrangement;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    /**
     * First changed mask; invoke sets its lowest bit before updateChangedFlags, so a stored value
     * of 4 is sent as 5.
     */
    public final int changedFlags;
    /**
     * Second changed mask, passed through updateChangedFlags without setting any bit.
     */
    public final int changedFlags1;

    /**
     * Vertical-grid constructor: the arrangement arguments come vertical then horizontal, matching
     * LazyVerticalGrid's order, and orientation is set to 0.
     */
    public LazyGridCall(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int changed1, int defaults) {
        this.orientation = 0;
        this.columns = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
        this.defaultFlags = defaults;
    }

    /**
     * Horizontal-grid constructor: arrangements come horizontal then vertical, matching
     * LazyHorizontalGrid's order, and orientation is set to 1. Swapping the argument types at a
     * call site selects the other overload and so the other grid.
     */
    public LazyGridCall(GridCells gridCells, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content, int changed, int changed1, int defaults) {
        this.orientation = 1;
        this.columns = gridCells;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
        this.defaultFlags = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.orientation) {
            case 0:
                ((Integer) flags).intValue();
                LazyGridDslKt.LazyVerticalGrid(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                // Arguments are passed in the horizontal grid's parameter order, with the
                // horizontal arrangement before the vertical one.
                LazyGridDslKt.LazyHorizontalGrid(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
