/*
 * Adapts one AnimatedVisibilityScope so it can also be used where an AnimatedContentScope is
 * expected. It forwards the enter/exit modifier and the transition to the wrapped scope and keeps
 * no animation state of its own.
 */
package com;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;

public final class AnimatedScopeDelegate implements AnimatedContentScope, AnimatedVisibilityScope {
    public final AnimatedVisibilityScope visibilityScope;

    @Override
    public final Modifier animateEnterExit(Modifier modifier, EnterTransition enter, ExitTransition exit, String label) {
        // The wrapped scope builds the modifier, so enter and exit animations follow that scope's
        // transition.
        return this.visibilityScope.animateEnterExit(modifier, enter, exit, label);
    }

    @Override
    public final Transition getTransition() {
        return this.visibilityScope.getTransition();
    }

    public AnimatedScopeDelegate(AnimatedVisibilityScope animatedVisibilityScope) {
        this.visibilityScope = animatedVisibilityScope;
    }
}
