/*
 * Compose content lambda that draws one text line of the unreserve dialog on the scan-to-redeem
 * screen. Variant 0 draws medium bold text with the dialog's title, and every other variant draws
 * medium regular text with the dialog's description, both along with the captured text. Each
 * branch runs only when the composer decides the input may have changed, skips its group
 * otherwise, and wraps the drawing in trace events while a trace is active.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextMediumBoldKt;
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt;
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanToRedeemTextContent implements Function2 {
    public final int variant;
    /**
     * Passed as the first argument to both text composables, whichever variant is drawn.
     */
    public final String text;
    public final DealsRedemptionDetailsEffect.ShowUnreserveDialog dialog;

    public ScanToRedeemTextContent(String str, DealsRedemptionDetailsEffect.ShowUnreserveDialog showUnreserveDialog, int variant) {
        this.variant = variant;
        this.text = str;
        this.dialog = showUnreserveDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String title;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low two bits of changed equal to 2 mark unchanged input, and shouldExecute
                // may then skip the text; any other value always draws it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1815557850, changed, -1, "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:335)");
                    }
                    // The title is read from the dialog on every executed composition, so a new
                    // dialog instance is reflected immediately.
                    title = this.dialog.getTitle();
                    // The title is passed as the third argument, after the captured text and a
                    // null argument.
                    TextMediumBoldKt.TextMediumBold_tjbCMG4(this.text, null, title, 0L, 0, 0, 0, false, composer, 0, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still moves the composer past the group so later slots stay
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Covers every variant other than 0, including negative values.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1470994491, changed, -1, "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:341)");
                    }
                    // Only this branch reads the description; the bold branch never does.
                    String description = this.dialog.getDescription();
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(this.text, description, null, 0, 0, 0L, 0L, 0, 0, false, null, composer, 0, 0, 2044);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
