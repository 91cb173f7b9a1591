/*
 * Composable content lambda that shows a wide no-market illustration with the stored message.
 * invoke follows the Compose skip protocol: it draws only when the composer says the content must
 * run, and otherwise skips to the end of the group.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.DynamicIllustrationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketUnsupportedContent implements Function2 {
    public final String message;

    public MarketUnsupportedContent(String message) {
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed carry the skip state. With changed=2, (changed & 3) equals 2
        // and no parameter change is reported. With 0 or 3, a change is reported. Bit 0 is passed
        // on separately.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1472289849, changed, -1, "com.ralnotra.compose.feature.marketpicker.MarketPickerUnsupportedScreen.<anonymous>.<anonymous>.<anonymous> (MarketPickerUnsupportedScreen.kt:131)");
            }
            // Only the message and the drawable are supplied. 502 is binary 111110110, which sets
            // bits 1, 2 and 4 through 8. Every parameter except the first (the message) and the
            // fourth (the drawable) therefore takes its default.
            DynamicIllustrationKt.DynamicIllustration(this.message, null, null, Integer.valueOf(quavaza.platform_compose.R.drawable.im_wide_no_market), null, null, null, false, false, composer, 0, 502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
