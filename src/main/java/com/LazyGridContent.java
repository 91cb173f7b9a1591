/*
 * Holds every argument of a lazy grid call and, when invoked with a Composer, replays that call to
 * LazyVerticalGrid or LazyHorizontalGrid, the shape Compose needs to restart a composable scope.
 * The constructor chosen decides the grid: the two overloads differ only in the order of their
 * arrangement parameters, and each records the gridKind that invoke switches on. Every field is
 * final and set once, so each replay passes identical values.
 */
package com;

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

public final class LazyGridContent implements Function2 {
    public final Modifier modifier;
    public final GridCells columns;
    public final LazyGridState gridState;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;

    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;

    public final boolean userScrollEnabled;
    /**
     * Changed-bit flags of the recorded call; invoke sets bit 0 on them before passing them on.
     */
    public final int changedFlags;
    public final Function1 content;
    /**
     * Passed through unchanged as the last argument of either grid function.
     */
    public final int extraChangedFlags;

    // 0 = vertical grid, 1 = horizontal grid
    public final int gridKind;

    /**
     * Horizontal arrangement before vertical selects this overload, which records gridKind 1 and
     * so replays LazyHorizontalGrid; swapping those two arguments at a call site picks the other
     * constructor and the other grid.
     */
    public LazyGridContent(
            GridCells columns,
            Modifier modifier,
            LazyGridState gridState,
            PaddingValues paddingValues,
            boolean reverseLayout,
            Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            Function1 content,
            int changedFlags,
            int extraChangedFlags) {
        this.gridKind = 1;
        this.columns = columns;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    /**
     * Vertical arrangement before horizontal selects this overload, recording gridKind 0 for
     * LazyVerticalGrid.
     */
    public LazyGridContent(
            GridCells columns,
            Modifier modifier,
            LazyGridState gridState,
            PaddingValues paddingValues,
            boolean reverseLayout,
            Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            Function1 content,
            int changedFlags,
            int extraChangedFlags) {
        this.gridKind = 0;
        this.columns = columns;
        this.modifier = modifier;
        this.gridState = gridState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object part0, Object part1) {
        // Only 0 picks the vertical grid; any other value, which these constructors limit to 1,
        // falls to the horizontal one.
        switch (this.gridKind) {
            case 0:
                Composer composer = (Composer) part0;
                ((Integer) part1).intValue();
                // Setting bit 0 before the runtime adjusts the flags marks this replay as forced,
                // so the grid recomposes rather than skipping; the changed int in part1 is not
                // used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments follow LazyVerticalGrid's order, vertical arrangement before
                // horizontal, which differs from the order used in the other branch.
                LazyGridDslKt.LazyVerticalGrid(
                        this.columns,
                        this.modifier,
                        this.gridState,
                        this.contentPadding,
                        this.reverseLayout,
                        this.verticalArrangement,
                        this.horizontalArrangement,
                        this.flingBehavior,
                        this.userScrollEnabled,
                        this.content,
                        composer,
                        updateChangedFlags,
                        this.extraChangedFlags);
                // Unit is the Function2 result Compose expects and carries no value.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) part0;
                ((Integer) part1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The same GridCells field is the grid's first argument here too, and the
                // arrangements come horizontal first to match LazyHorizontalGrid.
                LazyGridDslKt.LazyHorizontalGrid(
                        this.columns,
                        this.modifier,
                        this.gridState,
                        this.contentPadding,
                        this.reverseLayout,
                        this.horizontalArrangement,
                        this.verticalArrangement,
                        this.flingBehavior,
                        this.userScrollEnabled,
                        this.content,
                        composer2,
                        updateChangedFlags2,
                        this.extraChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
