/*
 * A no-argument callback that sends an OnboardingEvent.LinkPressed carrying its stored link to the
 * onboarding view model each time it runs. It returns Unit, as Kotlin function types require.
 */
package com;

import com.ralnotra.core.models.UrlLink;
import com.ralnotra.presentation.onboarding.OnboardingEvent;
import com.ralnotra.presentation.onboarding.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkPressedCallback implements Function0 {
    public final OnboardingViewModel viewModel;
    public final UrlLink link;

    public LinkPressedCallback(OnboardingViewModel viewModel, UrlLink link) {
        this.viewModel = viewModel;
        this.link = link;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OnboardingViewModel viewModel = this.viewModel;
        UrlLink link = this.link;
        // A new event object is created on each invocation, so no two emissions share one.
        viewModel.emit(new OnboardingEvent.LinkPressed(link));
        return Unit.INSTANCE;
    }
}
