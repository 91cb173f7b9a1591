/*
 * Revolver events driving the C3 authentication test: view appearance with a params string, and
 * login, registration, device registration or OTP submissions.
 */
package com.ralnotra.presentation.login.c3Auth

import com.telnevel.revolver.RevolverEvent

sealed class C3AuthenticationTestEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3AuthenticationTestEvent()
    data class LoginSubmit(val fields: List<C3AuthFields<*>>) : C3AuthenticationTestEvent()
    /**
     * Carries no data, so it is one shared object.
     */
    data object DeviceRegistrationSubmit : C3AuthenticationTestEvent()
    data class RegistrationSubmit(val fields: List<C3AuthFields<*>>) : C3AuthenticationTestEvent()
    data class Otp(val field: C3AuthFields.Otp) : C3AuthenticationTestEvent()
}
