/*
 * A no-argument callback that, when invoked, sends the DismissPressed event to the partner
 * information view model and returns Unit, so it fits any Kotlin parameter of type () -> Unit.
 */
package com;

import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent;
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissPartnerInfoAction implements Function0<Unit> {
    public final PartnerInformationViewModel viewModel;

    public DismissPartnerInfoAction(PartnerInformationViewModel partnerInformationViewModel) {
        this.viewModel = partnerInformationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.viewModel.emit((PartnerInformationEvent) PartnerInformationEvent.DismissPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
