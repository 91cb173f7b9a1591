package com;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 dismisses and returns Boolean TRUE, unlike the others, which return Unit. Action 1
 * performs the snackbar action, and any other value only dismisses.
 */
public final class SnackbarActionLambda implements Function0 {

    public final int action;

    public final SnackbarData snackbarData;

    public SnackbarActionLambda(SnackbarData snackbarData, int i) {
        this.action = i;
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        SnackbarData snackbarData = this.snackbarData;
        switch (i) {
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
