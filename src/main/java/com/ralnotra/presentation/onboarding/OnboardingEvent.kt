/*
 * Sealed set of RevolverEvent types the onboarding screen can send: appearance with params, slide
 * progress, permission answers, completion steps, link taps and opening or closing the partner
 * list.
 */
package com.ralnotra.presentation.onboarding

import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.UrlLink
import com.telnevel.revolver.RevolverEvent

sealed class OnboardingEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : OnboardingEvent()

    data class SlideHasBeenSeen(val slideId: String) : OnboardingEvent()

    /**
     * accepted defaults to true, so callers pass false only to record a refusal.
     */
    data class PermissionAccepted(
        val slideId: String,
        val permission: AppPermission,
        val accepted: Boolean = true
    ) : OnboardingEvent()

    data object InfoSlidesCompleted : OnboardingEvent()

    data object OnboardingCompleted : OnboardingEvent()

    data class LinkPressed(val link: UrlLink) : OnboardingEvent()

    data object ListOfPartnersPressed : OnboardingEvent()

    data object ListOfPartnersDismissed : OnboardingEvent()
}
