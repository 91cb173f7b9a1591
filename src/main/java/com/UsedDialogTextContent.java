/*
 * A composable lambda for a used-deal dialog. Kind 0 draws the dialog's title in bold text, and
 * any other kind draws its description in regular text; each call passes the stored text string
 * first. Both branches follow the same steps: skip the body when Compose reports no change,
 * otherwise run the text call, wrapped in tracing when a trace is in progress.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextMediumBoldKt;
import com.ralnotra.compose.ui.components.text.TextMediumRegularKt;
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UsedDialogTextContent implements Function2 {
    public final int kind;
    public final String text;
    public final DealsRedemptionDetailsEffect.ShowUsedDialog dialog;

    public UsedDialogTextContent(
        final String str, final DealsRedemptionDetailsEffect.ShowUsedDialog showUsedDialog,
        final int n
    ) {
        this.kind = n;
        this.text = str;
        this.dialog = showUsedDialog;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) o;
                // shouldExecute receives whether the low two bits of the mask differ from 0x2,
                // plus bit 0x1. For a mask of 0x2 the first value is false, so the composer may
                // skip, and the else branch then calls skipToGroupEnd.
                if (composer.shouldExecute((((int) o2 & 0x3) != 0x2), ((int) o2 & 0x1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The numeric key and label name this group in traces, and traceEventEnd
                        // below must close every start.
                        ComposerKt.traceEventStart(-3959065, (int) o2, -1, "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:301)");
                    }
                    TextMediumBoldKt.TextMediumBold_tjbCMG4(this.text, null, this.dialog.getTitle(), 0L, 0, 0, 0, false, composer, 0, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
            // Every kind other than 0 takes this branch and draws the description.
            default:
                final Composer composer2 = (Composer) o;
                // The same skip test as kind 0, applied to the same changed mask.
                if (composer2.shouldExecute((((int) o2 & 0x3) != 0x2), ((int) o2 & 0x1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2138369816, (int) o2, -1, "com.ralnotra.compose.feature.deals.ScanToRedeemScreen.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:307)");
                    }
                    TextMediumRegularKt.TextMediumRegular_veLr3fA(this.text, this.dialog.getDescription(), null, 0, 0, 0L, 0L, 0, 0, false, null, composer2, 0, 0, 2044);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
