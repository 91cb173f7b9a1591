/*
 * Revolver states of the C3 authentication test: loading, the form with its login, registration
 * and OTP fields, or a wrapped common error.
 */
package com.ralnotra.presentation.login.c3Auth

import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3AuthenticationTestState : RevolverState {

    /**
     * A plain class, so two Loading instances compare equal only when identical.
     */
    class Loading : C3AuthenticationTestState()

    data class C3Auth(
        val loginFields: List<C3AuthFields<*>>,
        val registerFields: List<C3AuthFields<*>>,
        val otpField: C3AuthFields.Otp,
    ) : C3AuthenticationTestState()

    data class GenericError(val errorState: CommonErrorState) : C3AuthenticationTestState()
}
