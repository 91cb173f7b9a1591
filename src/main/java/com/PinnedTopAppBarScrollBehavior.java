/*
 * Top app bar scroll behavior that stays pinned: isPinned is always true, and both the snap and
 * the fling animation specs are null. Scroll events reach it through a nested-scroll connection
 * that is built once per instance and returned by every getNestedScrollConnection call.
 */
package com;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.material3.PinnedScrollBehavior$nestedScrollConnection$1;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function0;

public final class PinnedTopAppBarScrollBehavior implements TopAppBarScrollBehavior {
    public final Function0 canCollapse;
    public final TopAppBarState state;
    public final PinnedScrollBehavior$nestedScrollConnection$1 connection;

    public PinnedTopAppBarScrollBehavior(TopAppBarState topAppBarState, Function0 function0) {
        this.state = topAppBarState;
        this.canCollapse = function0;
        // Built last and given this, so state and canCollapse are already assigned if the
        // connection reads them.
        this.connection = new PinnedScrollBehavior$nestedScrollConnection$1(this);
    }

    @Override
    public final DecayAnimationSpec getFlingAnimationSpec() {
        return null;
    }

    @Override
    public final NestedScrollConnection getNestedScrollConnection() {
        return this.connection;
    }

    @Override
    public final AnimationSpec getSnapAnimationSpec() {
        return null;
    }

    @Override
    public final TopAppBarState getState() {
        return this.state;
    }

    @Override
    public final boolean isPinned() {
        return true;
    }
}
