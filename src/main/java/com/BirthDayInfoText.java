/*
 * Composable lambda body that shows a birthday field's additional info text in small regular type,
 * and shows nothing when the field has no such text. The captured infoText and the field's
 * additional text are both passed to the text composable.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextSmallRegularKt;
import com.ralnotra.presentation.account.models.AccountRegistrationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BirthDayInfoText implements Function2 {
    public final AccountRegistrationField.BirthDay birthDay;
    public final String infoText;

    public BirthDayInfoText(AccountRegistrationField.BirthDay birthDay, String infoText) {
        this.birthDay = birthDay;
        this.infoText = infoText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The low two bits of the changed flags equal 2 when the caller reports no change; in that
        // case, if the composer allows skipping, the whole body is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace events are only emitted while a Compose trace is recording, and each start
            // must be paired with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1014182729, intValue, -1, "com.ralnotra.compose.feature.account.content.ProfileEditStateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileEditStateContent.kt:415)");
            }
            String additionalInfoText = this.birthDay.getAdditionalInfoText();
            // Both branches open and close a replace group with distinct keys, so the composer can
            // tell the empty layout from the text layout across recompositions.
            if (additionalInfoText == null) {
                composer.startReplaceGroup(-1577175397);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1577175396);
                TextSmallRegularKt.TextSmallRegular_FfRVveA(this.infoText, additionalInfoText, null, 1, 0L, 0, 0, false, composer, 3072, 244);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
