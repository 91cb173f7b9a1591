/*
 * Declares reads and writes of two flags recording whether the general and the delivery onboarding
 * have been seen.
 */
package com.ralnotra.presentation.mop.providers

public interface MopStorageProvider {
    public fun onboardingHasBeenSeen(): Boolean
    public fun deliveryOnboardingHasBeenSeen(): Boolean

    public fun putOnboardingHasBeenSeen()
    public fun putDeliveryOnboardingHasBeenSeen()
}
