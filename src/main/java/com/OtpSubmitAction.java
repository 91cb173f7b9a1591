package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent;
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestState;
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submit handler for the OTP entry. It emits an Otp event carrying the OTP field updated with the
 * current input.
 */
public final class OtpSubmitAction implements Function0<Unit> {
    public final C3AuthenticationTestState.C3Auth state;
    public final C3AuthenticationTestViewModel viewModel;
    public final MutableState otpInput;

    public OtpSubmitAction(C3AuthenticationTestViewModel viewModel, C3AuthenticationTestState.C3Auth state, MutableState otpInput) {
        this.viewModel = viewModel;
        this.state = state;
        this.otpInput = otpInput;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // otpInput (the remembered OTP text) is read when the handler runs, so the event holds what was typed at that
        // moment, applied to the state captured at construction.
        this.viewModel.emit(new C3AuthenticationTestEvent.Otp(this.state.getOtpField().update((String) this.otpInput.getValue())));
        return Unit.INSTANCE;
    }
}
