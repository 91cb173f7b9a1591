/*
 * A no-argument callback that sends the CancelUpdateProfile event to the captured profile view
 * model each time it runs, then returns Unit.
 */
package com;

import com.ralnotra.presentation.profile.ProfileEvent;
import com.ralnotra.presentation.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelUpdateProfileAction implements Function0 {
    public final ProfileViewModel viewModel;

    public CancelUpdateProfileAction(final ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.emit(ProfileEvent.CancelUpdateProfile.INSTANCE);
        return Unit.INSTANCE;
    }
}
