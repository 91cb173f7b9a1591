/*
 * Zero-argument callback bound to a change-password view model and a member number. Each invoke
 * sends a fresh ViewAppeared event carrying that number to the view model and returns Unit.
 */
package com;

import com.ralnotra.presentation.changepassword.ChangePasswordEvent;
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAppearedAction2 implements Function0 {
    public final String memberNumber;
    public final ChangePasswordViewModel viewModel;

    public ViewAppearedAction2(ChangePasswordViewModel viewModel, String memberNumber) {
        this.viewModel = viewModel;
        this.memberNumber = memberNumber;
    }

    @Override
    public final Object invoke() {
        this.viewModel.emit(new ChangePasswordEvent.ViewAppeared(this.memberNumber));
        return Unit.INSTANCE;
    }
}
