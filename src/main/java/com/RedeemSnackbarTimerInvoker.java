/*
 * Defers DealsScreenKt.processTimerContent for one redeem snackbar behind a Kotlin Function0,
 * returning that call's result on each invoke.
 */
package com;

import com.ralnotra.compose.feature.deals.DealsScreenKt;
import com.ralnotra.presentation.deals.DealsState;

import kotlin.jvm.functions.Function0;

public final class RedeemSnackbarTimerInvoker implements Function0 {
    /**
     * The same snackbar instance is passed on every invocation.
     */
    public final DealsState.Deals.RedeemSnackbar snackbar;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DealsScreenKt.processTimerContent(this.snackbar);
    }

    public RedeemSnackbarTimerInvoker(DealsState.Deals.RedeemSnackbar snackbar) {
        this.snackbar = snackbar;
    }
}
