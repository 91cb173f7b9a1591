/*
 * Runs the action for a common error state: when the state is one of the two Plexure errors, it
 * starts the puzzle game through that state's own callback.
 */
package com;

import com.ralnotra.presentation.error.CommonErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlexureErrorStateAction implements Function0<Object> {
    public final CommonErrorState state;

    public PlexureErrorStateAction(CommonErrorState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommonErrorState commonErrorState = this.state;
        // Any other kind of state falls through both checks and returns with no effect.
        if (commonErrorState instanceof CommonErrorState.PlexureUnavailableError) {
            ((CommonErrorState.PlexureUnavailableError) commonErrorState).getPuzzleGameStarted().invoke();
        } else if (commonErrorState instanceof CommonErrorState.PlexureOverloadError) {
            ((CommonErrorState.PlexureOverloadError) commonErrorState).getPuzzleGameStarted().invoke();
        }
        // Returns Unit whichever branch ran, as Function0 requires a result for Kotlin callers.
        return Unit.INSTANCE;
    }
}
