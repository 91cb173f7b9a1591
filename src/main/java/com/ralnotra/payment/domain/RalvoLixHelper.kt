/*
 * Runs one payment through PaySDK per call and reports the outcome through one of three callbacks.
 * startPayment configures a PayData with the token, toolbar styling and an environment picked from
 * the build type held in Koin, hands it to PaySDK, then suspends until the SDK's response handler
 * delivers a PayResult. That result is mapped to onCancel, onSuccess or onError. A failure to
 * fetch the build config is thrown from startPayment instead of going to onError.
 */
package com.ralnotra.payment.domain

import android.content.Context

import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType

import com.ralvolix.sdk.PaySDK
import com.ralvolix.sdk.enums.EnvBase
import com.ralvolix.sdk.integration.PaymentResponse
import com.ralvolix.sdk.integration.xecure3ds.Factory
import com.ralvolix.sdk.model.Data
import com.ralvolix.sdk.model.PayData
import com.ralvolix.sdk.model.PayResult
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.payment.R
import com.ralnotra.payment.utils.getColorHexFromResource

import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.resume

import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException

import timber.log.Timber

/**
 * The opt-in covers reading Koin's scopeRegistry directly to resolve ApplicationBuildConfig from
 * the root scope.
 */
@OptIn(KoinInternalApi::class)
internal class RalvoLixHelper() {

    suspend fun startPayment(
        context: Context,
        paymentToken: String,
        onError: (Throwable) -> Unit,
        onSuccess: suspend () -> Unit,
        onCancel: () -> Unit,
    ) {
        // A new PaySDK and PayData are built on each call; the helper itself keeps no state
        // between payments.
        val paymentManager = PaySDK(context)
        val payData = PayData()
        payData.isShowCloseButton = true
        val uiCustomization = Factory()
            .newUiCustomization()
        val customization = Factory()
            .newToolbarCustomization()
        customization.headerText = context.getString(R.string.payment_ralvolix_header_title)
        customization.backgroundColor = getColorHexFromResource(context, R.color.mcd_background)
        customization.textColor = getColorHexFromResource(context, R.color.textColor)
        uiCustomization.toolbarCustomization = customization
        payData.uiCustomization = uiCustomization
        payData.showToolbar = true
        payData.token = paymentToken
        // Resolving the dependency before setRequestData and process means a Koin failure is
        // logged and rethrown as DependencyNotFoundException or DependencyRetrievalException
        // before the SDK starts; the NoDefinitionFoundException catch must stay ahead of the
        // general Exception catch, or the general one would take it.
        val buildConfig =
            try {
                GlobalContext.get().scopeRegistry.rootScope.get<ApplicationBuildConfig>()
            } catch (e: NoDefinitionFoundException) {
                Timber.e(e, "Dependency not found for ${ApplicationBuildConfig::class.java}. Message: ${e.message}")
                throw DependencyNotFoundException("Dependency not found for ${ApplicationBuildConfig::class.java}", e)
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Unexpected error while getting dependency ${ApplicationBuildConfig::class.java}. Message: ${e.message}",
                )
                throw DependencyRetrievalException(
                    "Unexpected error while getting dependency ${ApplicationBuildConfig::class.java}",
                    e,
                )
            }
        val buildType = buildConfig.getBuildType()
        // Release-type builds talk to the production environment, everything else to the sandbox.
        val envType =
            when (buildType) {
                ApplicationBuildConfig.BuildType.PRE_RELEASE,
                ApplicationBuildConfig.BuildType.TEST_RELEASE,
                ApplicationBuildConfig.BuildType.RELEASE,
                -> EnvBase.EnvType.PRODUCTION

                else -> EnvBase.EnvType.SANDBOX
            }

        payData.envType = envType
        payData.webViewClosePrompt = context.getString(R.string.payments_webview_close)
        paymentManager.setRequestData(payData)

        // process runs inside suspendCoroutine after the handler is registered; the call stays
        // suspended, ignoring coroutine cancellation, until one callback resumes it, and a second
        // resume would throw IllegalStateException.
        val result =
            suspendCoroutine<PayResult> { cont ->
                paymentManager.responseHandler(
                    object : PaymentResponse() {
                        override fun getResponse(payResult: PayResult) {
                            cont.resume(payResult)
                        }

                        // SDK errors are turned into a failed PayResult carrying data?.error, so
                        // both callbacks feed the single mapping below; a null data gives a null
                        // error message.
                        override fun onError(data: Data?) {
                            val errorResult = PayResult().apply {
                                this.isFailure = true
                                this.setErrMsg(data?.error)
                            }
                            cont.resume(errorResult)
                        }
                    },
                )
                paymentManager.process()
            }

        when {
            // Canceled is checked first, so a result that is both canceled and successful cancels;
            // pending is treated like success.
            result.isCanceled -> onCancel()
            result.isSuccess || result.isPending -> onSuccess()
            else -> {
                // The SDK's error text travels only as the cause's message, and the exception is
                // tagged with PaymentProviderType.RalvoLix under errorAnalyticsName.
                val throwable = Throwable(result.errMsg)
                val error = GmalMopException(
                    PaymentSdkError(""),
                    "",
                    throwable,
                    mapOf("errorAnalyticsName" to PaymentProviderType.RalvoLix),
                )
                onError(error)
            }
        }
    }
}
