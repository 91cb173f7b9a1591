/*
 * Composable lambda that shows an email field's additional info text in small regular type when
 * the field has such text, and renders nothing otherwise. It applies the usual changed-flags skip
 * check and emits trace events only while tracing is active.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ralnotra.compose.ui.components.text.TextSmallRegularKt;
import com.ralnotra.presentation.account.models.AccountRegistrationField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmailAdditionalInfoContent implements Function2 {
    public final AccountRegistrationField.Email email;
    public final String text;

    public EmailAdditionalInfoContent(AccountRegistrationField.Email email, String str) {
        this.email = email;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object num) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) num).intValue();
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-931217595, changedFlags, -1, "com.ralnotra.compose.feature.account.content.ProfileEditStateContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProfileEditStateContent.kt:269)");
            }
            String additionalInfoText = this.email.getAdditionalInfoText();
            // Both branches open a replace group, each with its own key. This lets the composer
            // tell the empty layout from the text layout when the info text appears or disappears
            // between recompositions, instead of reusing the wrong slots.
            if (additionalInfoText == null) {
                composer.startReplaceGroup(-709535457);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-709535456);
                TextSmallRegularKt.TextSmallRegular_FfRVveA(this.text, additionalInfoText, null, 1, 0L, 0, 0, false, composer, 3072, 244);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the inputs are unchanged, the previously composed text or empty group is kept
            // as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
