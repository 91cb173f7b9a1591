/*
 * Click handler that reads the current username and password from Compose state, sends them to the
 * login view model, and then sends a login request.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.login.LoginEvent;
import com.ralnotra.presentation.login.LoginViewModel;
import com.telnevel.revolver.RevolverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSubmitAction implements Function0 {
    public final LoginViewModel viewModel;
    public final MutableState usernameState;
    public final MutableState passwordState;

    public LoginSubmitAction(LoginViewModel viewModel, MutableState usernameState, MutableState passwordState) {
        this.viewModel = viewModel;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        // The values are read when invoke runs rather than when the handler is built, so the
        // latest text is sent.
        LoginEvent.SubmitFields submitFields = new LoginEvent.SubmitFields((String) this.usernameState.getValue(), (String) this.passwordState.getValue());
        RevolverViewModel revolverViewModel = this.viewModel;
        // SubmitFields is emitted before Login, so a handler that processes events in emission
        // order receives the fields before the login request.
        revolverViewModel.emit(submitFields);
        revolverViewModel.emit(LoginEvent.Login.INSTANCE);
        return Unit.INSTANCE;
    }
}
