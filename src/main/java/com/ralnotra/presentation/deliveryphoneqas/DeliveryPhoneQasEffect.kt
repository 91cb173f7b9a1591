/*
 * Side effects of the delivery phone QAS flow, typed as RevolverEffect: a navigation event to act
 * on, or the formatted phone number after submission.
 */
package com.ralnotra.presentation.deliveryphoneqas

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DeliveryPhoneQasEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent) : DeliveryPhoneQasEffect()

    data class PhoneNumberSubmitted(val formattedPhoneNumber: String) : DeliveryPhoneQasEffect()
}
