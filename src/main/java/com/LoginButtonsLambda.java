/*
 * Composable content for one of two login buttons, chosen by which constructor built it. The (tag,
 * state, onClick) order gives the submit button and the (state, tag, onClick) order gives the
 * continue-as-guest button. On invoke it reads the matching button's enabled and loading flags and
 * its translated label from the C3Login state. It passes these, with the tag and click callback,
 * to ButtonDefaultKt.ButtonDefault, and skips the body when Compose reports no change.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.galsavik.ui.components.ButtonDefaultKt;
import com.galsavik.ui.components.ButtonDefaults;
import com.ralnotra.presentation.c3login.C3LoginState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginButtonsLambda implements Function2 {

    /**
     * Set only by the constructors: 0 selects the submit branch and 1 falls to the default branch,
     * the guest button.
     */
    public final int branch;

    public final C3LoginState.C3Login state;

    public final String buttonTag;

    public final Function0 onClick;

    public LoginButtonsLambda(String buttonTag, C3LoginState.C3Login state, Function0 onClick) {
        branch = 0;
        this.buttonTag = buttonTag;
        this.state = state;
        this.onClick = onClick;
    }

    public LoginButtonsLambda(C3LoginState.C3Login state, String buttonTag, Function0 onClick) {
        branch = 1;
        this.state = state;
        this.buttonTag = buttonTag;
        this.onClick = onClick;
    }

    public final Object invoke(final Object p0, final Object p1) {
        switch (branch) {
            default:
                {
                    // Continue-as-guest button
                    final Composer composer = (Composer)p0;
                    final int changed = (Integer)p1;
                    // (changed & 3) == 2 means the inputs are unchanged, so shouldExecute may
                    // skip; the low bit is passed so that a forced recomposition still runs.
                    if (composer.shouldExecute((changed & 0x3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-201002300, changed, -1, "com.galsavik.account.LoginButtonGroup.<anonymous> (C3LoginScreen.kt:284)");
                        }
                        ButtonDefaults.Secondary.Medium buttonStyle = ButtonDefaults.Secondary.Medium.INSTANCE;
                        String buttonText = this.state.getTranslations().getLoginGuestButtonText();
                        boolean isEnabled = this.state.getContinueAsGuestButton().isEnabled();
                        boolean isLoading = this.state.getContinueAsGuestButton().isLoading();
                        // The same translated string is passed twice: as the button text and as
                        // the argument after isLoading.
                        String loginGuestButtonText = this.state.getTranslations().getLoginGuestButtonText();
                        // Stability bits for the style object, placed at bit 12 of the changed
                        // mask given to ButtonDefault.
                        int i = ButtonDefaults.Secondary.Medium.$stable << 12;
                        // The default mask 104 is 8 + 32 + 64, that is bits 3, 5 and 6. These mark
                        // the three null arguments (positions 3, 5 and 6) as defaulted, while the
                        // style at position 4 is supplied.
                        ButtonDefaultKt.ButtonDefault(this.buttonTag, buttonText, this.onClick, null, buttonStyle, null, null, isEnabled, isLoading, loginGuestButtonText, composer, i, 104);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    // Submit button
                    final Composer composer = (Composer)p0;
                    final int changed = (Integer)p1;
                    if (composer.shouldExecute((changed & 0x3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1827706642, changed, -1, "com.galsavik.account.LoginButtonGroup.<anonymous> (C3LoginScreen.kt:273)");
                        }
                        String buttonText = this.state.getTranslations().getLoginSubmitButtonText();
                        boolean isEnabled = this.state.getSubmitButton().isEnabled();
                        boolean isLoading = this.state.getSubmitButton().isLoading();
                        String loginSubmitButtonText = this.state.getTranslations().getLoginSubmitButtonText();
                        // No style is passed here, so the mask 120 is 8 + 16 + 32 + 64, marking
                        // all four null arguments at positions 3 to 6 as defaulted, and the
                        // changed mask is 0.
                        ButtonDefaultKt.ButtonDefault(
                                this.buttonTag, buttonText, this.onClick,
                                null, null, null, null, isEnabled, isLoading, loginSubmitButtonText, composer, 0, 120);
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
