/*
 * Kotlin no-argument callback that runs the puzzle-restart callback of an unavailable or overload
 * error state, does nothing for any other state, and always returns Unit.
 */
package com;

import com.ralnotra.presentation.error.CommonErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PuzzleRestartAction2 implements Function0 {
    public final CommonErrorState errorState;

    public PuzzleRestartAction2(CommonErrorState errorState) {
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        CommonErrorState commonErrorState = this.errorState;
        // The two error types are checked separately because each exposes its own
        // getPuzzleGameRestarted; any other state, null included, matches neither check.
        boolean isUnavailable = commonErrorState instanceof CommonErrorState.PlexureUnavailableError;
        if (isUnavailable) {
            ((CommonErrorState.PlexureUnavailableError) commonErrorState).getPuzzleGameRestarted().invoke();
        } else {
            if (commonErrorState instanceof CommonErrorState.PlexureOverloadError) {
                ((CommonErrorState.PlexureOverloadError) commonErrorState).getPuzzleGameRestarted().invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
