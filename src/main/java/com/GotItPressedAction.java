/*
 * Sends the GotItPressed event to the partner-information view model and returns Unit, so it can
 * be used wherever a Kotlin zero-argument callback is expected.
 */
package com;

import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent;
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GotItPressedAction implements Function0 {
    public final PartnerInformationViewModel viewModel;

    public GotItPressedAction(PartnerInformationViewModel partnerInformationViewModel) {
        this.viewModel = partnerInformationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.emit(PartnerInformationEvent.GotItPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
