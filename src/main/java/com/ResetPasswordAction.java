/*
 * A no-argument callback that first increments the attempts counter held in Compose state, then
 * sends the ResetPassword event to the view model and returns Unit. Because the counter is
 * MutableState, composables that read it recompose with the new count; for example, a count of 2
 * becomes 3 before the event goes out.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.resetpassword.ResetPasswordEvent;
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordAction implements Function0<Unit> {
    public final MutableState<Integer> attempts;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordAction(MutableState<Integer> attempts, ResetPasswordViewModel viewModel) {
        this.attempts = attempts;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        MutableState<Integer> mutableState = this.attempts;
        mutableState.setValue(Integer.valueOf(mutableState.getValue().intValue() + 1));
        this.viewModel.emit((ResetPasswordEvent) ResetPasswordEvent.ResetPassword.INSTANCE);
        return Unit.INSTANCE;
    }
}
