/*
 * A zero-argument callback that raises a Compose counter state by one and then emits the
 * ResetPassword event to the view model.
 */
package com;

import androidx.compose.runtime.MutableState;

import com.ralnotra.presentation.resetpassword.ResetPasswordEvent;
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordClickAction implements Function0 {
    public final MutableState counter;
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordClickAction(MutableState counter, ResetPasswordViewModel viewModel) {
        this.counter = counter;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state must hold a Number, or the cast throws before the event is emitted. A value of
        // 2 becomes 3.
        this.counter.setValue(((Number) this.counter.getValue()).intValue() + 1);
        this.viewModel.emit(ResetPasswordEvent.ResetPassword.INSTANCE);
        return Unit.INSTANCE;
    }
}
