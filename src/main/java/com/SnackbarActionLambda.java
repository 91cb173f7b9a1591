/*
 * Acts on a SnackbarData according to an action code, either dismissing the snackbar or performing
 * its action.
 */
package com;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionLambda implements Function0 {

    public final int action;

    public final SnackbarData snackbarData;

    public SnackbarActionLambda(SnackbarData snackbarData, int action) {
        this.action = action;
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SnackbarData snackbarData = this.snackbarData;
        switch (this.action) {
            // Code 0 dismisses and returns true, code 1 performs the action, and any other code
            // dismisses; the last two return Unit.
            case 0:
                snackbarData.dismiss();
                return Boolean.TRUE;
            case 1:
                snackbarData.performAction();
                return Unit.INSTANCE;
            default:
                snackbarData.dismiss();
                return Unit.INSTANCE;
        }
    }
}
