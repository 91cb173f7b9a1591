/*
 * Turns a failure during deal redemption into a SomethingWentWrong state, emits it, and reports
 * it. handleError gets an error code and builds a default state with buildSomethingWentWrongState.
 * For some exception types it then changes the body and the retry button. It logs a screen_view
 * analytics event, emits the state, and finally logs the exception. The reward flag is mutable
 * state shared across calls, and it must be set through setRewardStatus before handleError runs to
 * affect the body text.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionState
import com.ralnotra.presentation.dealsredemption.NoRedemptionTypesException
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.repository.deals.models.DoubleAccountRedeemException
import com.telnevel.revolver.Emitter

class DealsRedemptionErrorHandlerImpl(
    private val authenticationHandler: AuthenticationHandler,
    private val crashlytics: Crashlytics,
    private val errorCodeMapper: ErrorCodeMapper,
    private val firebaseAnalytics: FirebaseAnalytics,
) : TranslationComponent(), DealsRedemptionErrorHandler {

    /**
     * Defaults to false, so the deal body is used until setRewardStatus(true) is called.
     */
    private var rewardStatus: Boolean = false

    override fun setRewardStatus(isReward: Boolean) {
        this.rewardStatus = isReward
    }

    override suspend fun handleError(
        exception: Throwable,
        emit: Emitter<DealsRedemptionState, DealsRedemptionEffect>
    ) {
        // Computed once so that the emitted state and the crash log carry the same code.
        val errorCode = errorCodeMapper.generateErrorCode(exception)

        val errorState = when (exception) {
            is AuthTokensExpiredException -> {
                // Retry is hidden, and logoutUser runs inside also, after the state is built but
                // before it is emitted or logged.
                buildSomethingWentWrongState(errorCode).copy(showRetryButton = false).also {
                    authenticationHandler.logoutUser()
                }
            }

            is NoRedemptionTypesException -> {
                // The no-redemption-types body replaces the general one whatever the reward flag
                // is, and retry is hidden.
                buildSomethingWentWrongState(errorCode).copy(
                    errorMessage = remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_NO_PODS_ERROR_BODY_DEAL
                    ),
                    showRetryButton = false,
                )
            }

            is DoubleAccountRedeemException -> {
                // DoubleAccountRedeemException follows the same pattern: a dedicated body and no
                // retry button.
                buildSomethingWentWrongState(errorCode).copy(
                    errorMessage = remoteStringRepository.translate(
                        PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_OTHER_ACCOUNT_REDEEM_ERROR_BODY
                    ),
                    showRetryButton = false
                )
            }

            else -> buildSomethingWentWrongState(errorCode)
        }

        firebaseAnalytics.logEvent("screen_view") {
            param("screen_class", "DealsRedemptionScreen")
        }

        // The state is emitted before the crash log, so the UI already has the error state if the
        // logging call afterwards throws.
        emit.state(errorState)
        crashlytics.logException(exception, errorCode)

    }

    /**
     * Builds the default state with retry shown. For example, rewardStatus true selects the reward
     * body and false selects the deal body. Callers override fields through copy.
     */
    private fun buildSomethingWentWrongState(errorCode: String): DealsRedemptionState.SomethingWentWrong {
        return DealsRedemptionState.SomethingWentWrong(
            title = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_HEADER),
            errorMessage = when (this.rewardStatus) {
                true -> remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_REWARD
                )
                false -> remoteStringRepository.translate(
                    PhraseKeys.DEAL_DETAIL_REDEMPTION_PANEL_GENERAL_FAIL_ERROR_BODY_DEAL
                )
            },
            errorCode = errorCode,
            showRetryButton = true
        )
    }
}
