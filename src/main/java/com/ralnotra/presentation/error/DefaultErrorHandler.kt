/*
 * Turns any throwable raised in a Revolver view model into one screen state. handleError first
 * derives an error code and logs the exception with it. It then picks a CommonErrorState through
 * an ordered type check, which runs side effects along the way: logout on expired tokens, and
 * analytics for server outage and throttling. Last, the caller-supplied createGenericErrorState
 * wraps the result into a RevolverState and emits it. The three private puzzle handlers are handed
 * out as callbacks inside the outage states, so they run only when the error UI calls them.
 */
package com.ralnotra.presentation.error

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.errors.DeviceJailBrokenException
import com.ralnotra.core.errors.DeviceRootedException
import com.ralnotra.core.errors.DifSecureEnclaveTimeMismatchException
import com.ralnotra.core.errors.InvalidLinkException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.RequestTimeoutException
import com.ralnotra.core.errors.SecurityCheckFailedException
import com.ralnotra.core.errors.SecurityCheckInvalidInstallationSourceException
import com.ralnotra.core.errors.SecurityCheckNonStoreAppsAllowedByUserException
import com.ralnotra.core.errors.SecurityCheckPiracyAppDetectedException
import com.ralnotra.core.errors.ServerThrottlingException
import com.ralnotra.core.errors.ServerTimeMismatchException
import com.ralnotra.core.errors.ServerUnavailableException
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.error.utils.ErrorMessageBuilder
import com.ralnotra.presentation.error.utils.ErrorTimerContentBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverState
import org.koin.core.component.KoinComponent

/**
 *  A place to centralize error handling
 */
class DefaultErrorHandler(
    private val featureToggles: FeatureToggles,
    private val authenticationHandler: AuthenticationHandler,
    private val c3AuthenticationHandler: C3AuthHandler,
    private val crashlytics: Crashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val errorCodeMapper: ErrorCodeMapper,
    private val errorMessageBuilder: ErrorMessageBuilder,
    private val errorTimerContentBuilder: ErrorTimerContentBuilder,
    private val createGenericErrorState: (CommonErrorState) -> RevolverState
) : RevolverErrorHandler<RevolverState, RevolverEffect, Throwable>, KoinComponent {
    override suspend fun handleError(
        exception: Throwable,
        emit: Emitter<RevolverState, RevolverEffect>
    ) {
        // The code is computed once and reused for both the Crashlytics log and the chosen state,
        // so a shown code can be matched to its log entry.
        val errorCode = errorCodeMapper.generateErrorCode(exception)
        // Logging happens before the type check, so every exception is recorded, whichever branch
        // it takes.
        crashlytics.logException(exception = exception, errorCode = errorCode)
        // Branches are tested top to bottom and the first match wins, so an exception matching two
        // checks takes the earlier branch; reordering changes the resulting state.
        val commonErrorState =
            when {
                exception is NoConnectionException -> CommonErrorState.NoConnectionError(errorCode)
                exception is RequestTimeoutException -> CommonErrorState.RequestTimeoutError(errorCode)
                exception is DifSecureEnclaveTimeMismatchException || exception is ServerTimeMismatchException ->
                    CommonErrorState.ServerTimeMismatchError(errorCode)
                // The logout call runs before the state is emitted, so the screen receives
                // UserLoggedOutError only after logout has been requested. Only one of the two
                // handlers is ever called.
                exception is AuthTokensExpiredException -> {
                    // C3: use C3AuthHandler.logout instead of AuthenticationHandler.logoutUser
                    if (featureToggles.isFeatureEnabled(FeatureToggle.C3EnableGalsaVik)) {
                        c3AuthenticationHandler.logout()
                    } else {
                        authenticationHandler.logoutUser()
                    }
                    CommonErrorState.UserLoggedOutError(errorCode)
                }
                // Rooted and jailbroken devices share one state, and its title and description
                // text come from errorMessageBuilder each time this branch runs.
                exception is DeviceRootedException || exception is DeviceJailBrokenException -> {
                    CommonErrorState.DeviceRootedJailbrokenError(
                        errorCode,
                        errorMessageBuilder.buildRootedTitle(),
                        errorMessageBuilder.buildRootedDescription()
                    )
                }
                exception is SecurityCheckFailedException -> CommonErrorState.SecurityCheckFailedError(errorCode)
                exception is SecurityCheckNonStoreAppsAllowedByUserException ->
                    CommonErrorState.SecurityCheckNonStoreAppsAllowedByUserException(errorCode)
                exception is SecurityCheckInvalidInstallationSourceException ->
                    CommonErrorState.SecurityCheckInvalidInstallationSourceException(errorCode)
                exception is SecurityCheckPiracyAppDetectedException ->
                    CommonErrorState.SecurityCheckPiracyAppDetectedException(errorCode)
                exception is ContentDoesntExistException -> CommonErrorState.ContentUnavailableError(errorCode)
                // The screen_view event is logged when the error is handled, not when the screen
                // is drawn. The bound method references let the error UI report puzzle actions
                // through this handler's analytics.
                exception is ServerUnavailableException -> {
                    firebaseAnalytics.logEvent("screen_view") {
                        param(AnalyticsParameters.ScreenName, "server error puzzle")
                        param(AnalyticsParameters.ContentGroup, "error")
                    }
                    CommonErrorState.PlexureUnavailableError(
                        errorCode,
                        this::handlePuzzleGameStarted,
                        this::handlePuzzleGameRestarted,
                        this::handlePuzzleGameCompleted
                    )
                }
                // The smart cast from the is-check gives access to secondsUntilRetry.
                exception is ServerThrottlingException -> {
                    val secondsUntilRetry = exception.secondsUntilRetry
                    // The expiration time is fixed once here. The lambda below captures it, so
                    // each call builds timer content against the same deadline instead of
                    // restarting the wait from secondsUntilRetry.
                    val timerExpirationTime = errorTimerContentBuilder.buildTimerExpirationTime(secondsUntilRetry)
                    firebaseAnalytics.logEvent("screen_view") {
                        param(AnalyticsParameters.ScreenName, "server error puzzle")
                        param(AnalyticsParameters.ContentGroup, "error")
                    }
                    CommonErrorState.PlexureOverloadError(
                        errorCode,
                        { errorTimerContentBuilder.buildTimerContent(timerExpirationTime) },
                        this::handlePuzzleGameStarted,
                        this::handlePuzzleGameRestarted,
                        this::handlePuzzleGameCompleted
                    )
                }
                exception is InvalidLinkException -> {
                    CommonErrorState.InvalidLinkError(errorCode)
                }
                else -> {
                    // Any exception not matched above ends here. A KmmException is passed through
                    // unchanged, while any other throwable is wrapped with its message and itself,
                    // so UnknownError always holds a KmmException.
                    val kmmException =
                        if (exception is KmmException) {
                            exception
                        } else KmmException(exception.message, exception)
                    CommonErrorState.UnknownError(kmmException, errorCode)
                }
            }
        // Exactly one state is emitted per call, never an effect. The wrapping function decides
        // which screen state the common error becomes.
        emit.state((createGenericErrorState)(commonErrorState))
    }

    /**
     * Called from the outage states when the user starts the puzzle, and logged as a button
     * selection.
     */
    private fun handlePuzzleGameStarted() {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("start puzzle"))
        }
    }

    /**
     * Same event as the start handler, told apart only by its content id.
     */
    private fun handlePuzzleGameRestarted() {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("restart puzzle"))
        }
    }

    /**
     * Logged as a view of an animation, not a button press, when the puzzle is finished.
     */
    private fun handlePuzzleGameCompleted() {
        firebaseAnalytics.logEvent("view_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value("animation"))
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("puzzle complete"))
        }
    }
}
