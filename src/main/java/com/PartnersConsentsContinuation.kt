/*
 * A suspending wrapper that returns the repository's partners consents list.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE")

package com

import com.ralnotra.repository.onboarding.OnboardingRepositoryImpl

suspend fun OnboardingRepositoryImpl.partnersConsentsContinuation() = this.getPartnersConsentsList()
