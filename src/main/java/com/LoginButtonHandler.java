/*
 * Turns a button press into an account event: each invoke sends LoginButtonPressed to the stored
 * view model and returns Unit, as a Kotlin no-argument function must.
 */
package com;

import com.ralnotra.presentation.account.AccountEvent;
import com.ralnotra.presentation.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginButtonHandler implements Function0 {
    public final AccountViewModel viewModel;

    public LoginButtonHandler(AccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.emit(AccountEvent.LoginButtonPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
