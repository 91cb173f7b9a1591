/*
 * Drives a test screen for device registration, login, sign-up and one-time-code entry against the
 * authentication repository. Each event type has its own handler, registered in init. ViewAppeared
 * must come first: it builds the field lists, the OTP field and the C3Auth state that every submit
 * handler except device registration reads through c3AuthState. The submit handlers validate the
 * incoming fields and cache the validated copies. When validation fails they push the fields back
 * into state. Otherwise they call the repository and report the outcome only as a ShowMessage
 * effect, so state never changes on success.
 */
package com.ralnotra.presentation.login.c3Auth

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEffect.ShowMessage
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent.DeviceRegistrationSubmit
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent.LoginSubmit
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent.Otp
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent.RegistrationSubmit
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestEvent.ViewAppeared
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier

/**
 * The initial state defaults to Loading, so any login, registration or OTP submit before
 * ViewAppeared makes c3AuthState throw.
 */
class C3AuthenticationTestViewModel(
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val authenticationRepository: C3AuthenticationRepository,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3AuthenticationTestState, C3AuthenticationTestEffect, Throwable>,
    initialState: C3AuthenticationTestState = C3AuthenticationTestState.Loading()
) : RevolverViewModel<C3AuthenticationTestEvent, C3AuthenticationTestState, C3AuthenticationTestEffect>(initialState) {

    /**
     * Assigned in onViewAppeared and onOtpSubmit; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cachedOtpField: C3AuthFields.Otp
    /**
     * Empty until onViewAppeared fills it; each login submit replaces the whole list with the
     * validated copies.
     */
    internal var cachedLoginFields: List<C3AuthFields<*>> = emptyList()
    internal var cachedRegistrationFields: List<C3AuthFields<*>> = emptyList()

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onDeviceRegistrationSubmit)
        addEventHandler(::onLoginSubmit)
        addEventHandler(::onRegisterSubmit)
        addEventHandler(::onOtpSubmit)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * The repository call succeeds or throws, and both outcomes become a message effect instead of
     * a state change.
     */
    private suspend fun onDeviceRegistrationSubmit(event: DeviceRegistrationSubmit, emitter: Emitter<C3AuthenticationTestState, C3AuthenticationTestEffect>) {
        try {
            authenticationRepository.registerDevice()
            emitter.effect(ShowMessage("Device Registration successful", true))
        } catch (throwable: Throwable) {
            Napier.e("device registration failed", throwable)
            emitter.effect(ShowMessage(throwable.message ?: "error", false))

        }
        // Runs after both success and failure, because the catch above does not rethrow.
        analyticsRepository.mParticle.logScreenView(
            "test login screen",
            "",
            OrderStatus.NotStarted,
            "test login",
            "screen",
            "null"
        )
    }

    private suspend fun onLoginSubmit(event: LoginSubmit, emitter: Emitter<C3AuthenticationTestState, C3AuthenticationTestEffect>) {
        val auth = c3AuthState()

        // The list is replaced with what validate returns, so the cached and re-emitted fields
        // carry the validation results.
        cachedLoginFields = event.fields.map { field ->
            field.validate()
        }

        // An empty field list passes this check, since all returns true for an empty collection.
        if (!cachedLoginFields.all { field -> field.isValid }) {
            emitter.state(auth.copy(loginFields = cachedLoginFields))
            return
        }

        val (email, password) = cachedLoginFields.extractValues()
        // A missing email re-emits the fields with no message, so the screen shows only what the
        // fields themselves display.
        if (email == null) {
            emitter.state(auth.copy(loginFields = cachedLoginFields))
            return
        }

        try {
            // Will throw if failed
            val isMfaRequired = authenticationRepository.login(email, password)
            // The boolean return value picks between the two success messages; a failure arrives
            // only as an exception.
            if (isMfaRequired) {
                emitter.effect(ShowMessage("Login successful, mfa required", true))
            } else {
                emitter.effect(ShowMessage("Login successful, no mfa required", true))
            }
        } catch (throwable: Throwable) {
            Napier.e("Login failed", throwable)
            emitter.effect(ShowMessage(throwable.message ?: "error", false))
        }
    }

    private suspend fun onOtpSubmit(event: Otp, emitter: Emitter<C3AuthenticationTestState, C3AuthenticationTestEffect>) {
        val auth = c3AuthState()
        // The validated field is cached before the check, so an invalid or empty code is shown
        // back with its validation state.
        cachedOtpField = event.field.validate()
        val otp = cachedOtpField.value
        if (otp == null || !cachedOtpField.isValid) {
            return emitter.state(auth.copy(otpField = cachedOtpField))
        }

        // A magic link carries the code between "MagicLink%2F" and the following "/1/"
        val extractedOtp = if (otp.startsWith("http")) {
            // For an input starting with "http" and containing "MagicLink%2FABC/1/", the marker is
            // 12 characters long, so the substring starts just after it and ends before "/1/",
            // giving "ABC". Any other input is sent unchanged.
            val linkIndex = otp.indexOf("MagicLink%2F")
            if (linkIndex != -1) {
                // The search starts after the marker, so a "/1/" earlier in the input cannot end
                // the code.
                val endIndex = otp.indexOf("/1/", linkIndex + "MagicLink%2F".length)
                if (endIndex != -1) {
                    otp.substring(linkIndex + "MagicLink%2F".length, endIndex)
                } else {
                    otp
                }
            } else {
                otp
            }
        } else {
            otp
        }

        // The extracted code, not the raw input, is what gets registered.
        try {
            // Will throw if failed
            authenticationRepository.registerMfa(extractedOtp)

            emitter.effect(ShowMessage("otp successful.", true))
        } catch (throwable: Throwable) {
            Napier.e("otp failed", throwable)
            emitter.effect(ShowMessage(throwable.message ?: "error", false))
        }
    }

    private suspend fun onRegisterSubmit(event: RegistrationSubmit, emitter: Emitter<C3AuthenticationTestState, C3AuthenticationTestEffect>) {
        val auth = c3AuthState()

        // Same validate-and-cache flow as login, but kept in its own list so the two forms do not
        // share results.
        cachedRegistrationFields = event.fields.map { field ->
            field.validate()
        }

        if (!cachedRegistrationFields.all { field -> field.isValid }) {
            emitter.state(auth.copy(registerFields = cachedRegistrationFields))
            return
        }

        val (email, password) = cachedRegistrationFields.extractValues()
        if (email == null) {
            emitter.state(auth.copy(registerFields = cachedRegistrationFields))
            return
        }

        try {
            // This runs inside the try, so a null password becomes an IllegalStateException caught
            // below and shown as a failure message with this text.
            checkNotNull(password) { "password cannot be null for plexure registration" }

            val request = RegistrationRequest.PlexureRegistrationRequest(email, password, null, null)
            val it = authenticationRepository.register(request)
            // True selects the message saying MFA is required.
            if (it) {
                emitter.effect(ShowMessage("registration successful, mfa required", true))
            } else {
                emitter.effect(ShowMessage("registration successful, no mfa required", true))
            }
        } catch (throwable: Throwable) {
            Napier.e("registration failed", throwable)
            emitter.effect(ShowMessage(throwable.message ?: "error", false))
        }
    }

// State ***************************************************************************************************************************************************************************************************************************************************************************************************************************

    private suspend fun onViewAppeared(event: ViewAppeared, emitter: Emitter<C3AuthenticationTestState, C3AuthenticationTestEffect>) {
        // Inside with(emitter), the state call below goes to the emitter.
        with(emitter) {
            // Login and registration each get their own field instances, so validating one form
            // never changes the other.
            cachedLoginFields = listOf(
                C3AuthFields.Email.new(remoteStringRepository::translate),
                C3AuthFields.Password.new(remoteStringRepository::translate),
            )

            cachedRegistrationFields = listOf(
                C3AuthFields.Email.new(remoteStringRepository::translate),
                C3AuthFields.Password.new(remoteStringRepository::translate),
            )

            cachedOtpField = C3AuthFields.Otp.new(remoteStringRepository::translate)

            // The fields are cached above before the C3Auth state is emitted, so later submits can
            // fall back on these initial instances.
            state(
                C3AuthenticationTestState.C3Auth(
                    loginFields = cachedLoginFields,
                    registerFields = cachedRegistrationFields,
                    otpField = cachedOtpField
                )
            )
            // The screen's route is set after its first real state is emitted.
            navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3AuthenticationTest))
        }
    }

    /**
     * The safe cast turns any state other than C3Auth into an IllegalStateException. Callers
     * invoke this outside their try blocks, so that exception leaves the handler uncaught.
     */
    private fun c3AuthState(): C3AuthenticationTestState.C3Auth {
        return state.value as? C3AuthenticationTestState.C3Auth
            ?: throw IllegalStateException("cannot submit login from $state state")
    }
}
