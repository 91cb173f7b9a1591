/*
 * Composable body that shows an email field's additional info text as small regular text when the
 * field has one, and emits nothing otherwise.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextSmallRegularKt;
import com.ralnotra.presentation.account.models.AccountRegistrationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailAdditionalInfoContent2 implements Function2 {
    public final AccountRegistrationField.Email emailField;
    public final String modifier;

    public EmailAdditionalInfoContent2(AccountRegistrationField.Email email, String modifier) {
        this.emailField = email;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        // The composer may skip this body only when the low two bits of the changed flags equal 2.
        // Example: changed = 2 makes the first argument false, so the composer can skip and the
        // else branch jumps to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-203234051, intValue, -1, "com.ralnotra.compose.feature.registration.content.MainRegistrationStateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainRegistrationStateContent.kt:226)");
            }
            String additionalInfoText = this.emailField.getAdditionalInfoText();
            // Each branch opens its own replace group with a distinct key. Switching between null
            // and non-null text therefore replaces that slot's contents instead of reusing them.
            if (additionalInfoText == null) {
                composer.startReplaceGroup(1358335431);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1358335432);
                // The stored modifier string is passed as the first argument, and the info text as
                // the second.
                TextSmallRegularKt.TextSmallRegular_FfRVveA(this.modifier, additionalInfoText, null, 1, 0L, 0, 0, false, composer, 3072, 244);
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
