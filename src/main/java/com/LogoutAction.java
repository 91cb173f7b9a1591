/*
 * Zero-argument callback that sends MfaEvent.Logout to the captured MfaViewModel each time it is
 * invoked and returns Unit.
 */
package com;

import com.ralnotra.presentation.mfa.MfaEvent;
import com.ralnotra.presentation.mfa.MfaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {
    public final MfaViewModel viewModel;

    public LogoutAction(MfaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.emit(MfaEvent.Logout.INSTANCE);
        return Unit.INSTANCE;
    }
}
