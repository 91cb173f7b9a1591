/*
 * Zero-argument callback that emits MfaEvent.ResendEmail to the view model each time it is
 * invoked, then returns Unit.
 */
package com;

import com.ralnotra.presentation.mfa.MfaEvent;
import com.ralnotra.presentation.mfa.MfaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResendEmailAction implements Function0 {
    public final MfaViewModel viewModel;

    public ResendEmailAction(MfaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.emit(MfaEvent.ResendEmail.INSTANCE);
        return Unit.INSTANCE;
    }
}
