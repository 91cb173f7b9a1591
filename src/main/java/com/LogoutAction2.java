/*
 * A logout click handler. It first records the logout in user preferences, then sends a Logout
 * event to the account view model, and finally sets the shared logged-in state to false, so
 * composables that read that state run again in the signed-out state.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.account.AccountEvent;
import com.ralnotra.presentation.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mcdonalds.dataprovider.UserPrefManager;

public final class LogoutAction2 implements Function0 {
    public final MutableState loggedInState;
    public final UserPrefManager prefManager;
    public final AccountViewModel viewModel;

    public LogoutAction2(UserPrefManager prefManager, AccountViewModel viewModel, MutableState loggedInState) {
        this.prefManager = prefManager;
        this.viewModel = viewModel;
        this.loggedInState = loggedInState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.prefManager.saveLogout();
        this.viewModel.emit(AccountEvent.Logout.INSTANCE);
        this.loggedInState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
