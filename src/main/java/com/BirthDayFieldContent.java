/*
 * Shows the extra info line of a birth-day registration field inside a Compose group. When the
 * composer agrees to run, the held field is cast to its BirthDay variant, and its additional info
 * text is drawn with TextSmallRegular together with the captured string. When that text is null,
 * only an empty group is emitted. When the composer declines, the call skips to the group end, and
 * trace calls bracket the work only while a trace is in progress.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextSmallRegularKt;
import com.ralnotra.presentation.account.models.AccountRegistrationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BirthDayFieldContent implements Function2 {
    public final AccountRegistrationField $uiComponent;
    public final String $uiTranslateExpiryDate;

    public BirthDayFieldContent(AccountRegistrationField accountRegistrationField, String str) {
        this.$uiComponent = accountRegistrationField;
        this.$uiTranslateExpiryDate = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits of the changed mask equal to 2 mark the inputs as unchanged, so Compose may
        // skip; the lowest bit is passed as shouldExecute's second argument.
        if (composer.shouldExecute((((Number) changedArg).intValue() & 3) != 2, ((Number) changedArg).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-618594809, ((Number) changedArg).intValue(), -1, "com.ralnotra.compose.feature.registration.content.PreRegistrationStateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreRegistrationStateContent.kt:346)");
            }
            // The cast throws ClassCastException if the held field is any other
            // AccountRegistrationField type.
            String additionalInfoText = ((AccountRegistrationField.BirthDay) this.$uiComponent).getAdditionalInfoText();
            if (additionalInfoText == null) {
                // The null and non-null branches use different group keys, so switching between
                // them replaces the group instead of reusing its slots.
                composer.startReplaceGroup(1146768669);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1146768670);
                TextSmallRegularKt.TextSmallRegular_FfRVveA(this.$uiTranslateExpiryDate, additionalInfoText, null, 1, 0L, 0, 0, false, composer, 3072, 244);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
