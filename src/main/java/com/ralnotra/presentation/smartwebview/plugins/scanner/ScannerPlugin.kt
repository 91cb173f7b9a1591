/*
 * Handles scanner requests coming from the smart web view. The JSON params are decoded into a
 * ScannerPluginRequest, mapped onto the navigation layer's scanner route parameters and returned
 * as a navigation that registers for a result. When the scanner screen finishes, onResult turns
 * its RouteResult into either a ScannerPluginResponse with the scanned code or a
 * ScannerPluginError, under the same callbackId that was passed as the route's requestId. Invalid
 * modes or checksum algorithms surface as PluginException from buildScannerRoute, and
 * processRequest turns them into error results.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteResult
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.presentation.smartwebview.PluginHelper
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import com.ralnotra.presentation.smartwebview.models.PluginException
import com.ralnotra.presentation.smartwebview.models.PluginType
import com.ralnotra.presentation.smartwebview.plugins.SmartWebViewPlugin
import com.ralnotra.presentation.smartwebview.plugins.models.CommonPluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResult
import com.ralnotra.presentation.smartwebview.plugins.scanner.models.ChecksumAlgorithm
import com.ralnotra.presentation.smartwebview.plugins.scanner.models.ScannerMode
import com.ralnotra.presentation.smartwebview.plugins.scanner.models.ScannerPluginError
import com.ralnotra.presentation.smartwebview.plugins.scanner.models.ScannerPluginRequest
import com.ralnotra.presentation.smartwebview.plugins.scanner.models.ScannerPluginResponse

import io.github.aakira.napier.Napier

/**
 * Holds only its three constructor dependencies; the callbackId carried through the route as
 * requestId is what links a request to its later onResult call.
 */
class ScannerPlugin(
    private val pluginHelper: PluginHelper,
    private val kmmRouteBuilder: KmmRouteBuilder,
    override val pluginType: PluginType
) : SmartWebViewPlugin {

    /**
     * Translates the plugin's request models into Route.Scanner parameters and throws
     * PluginException with invalidScanMode or InvalidChecksumAlgorithm when the request decoded to
     * an Unknown value.
     */
    @Throws(PluginException::class)
    fun buildScannerRoute(request: ScannerPluginRequest, callbackId: String): KmmRoute {
        val scannerMode = when (request.mode) {
            ScannerMode.OcrScanning -> Route.Scanner.Params.ScannerMode.OcrScanning
            ScannerMode.BarcodeScanning -> Route.Scanner.Params.ScannerMode.BarcodeScanning
            ScannerMode.QrCodeScanning -> Route.Scanner.Params.ScannerMode.QrCodeScanning
            ScannerMode.Unknown -> throw PluginException(ScannerPluginError.invalidScanMode)
        }

        // A missing checksumAlgorithm stays null and is passed on as such, while an explicit value
        // that decoded to Unknown rejects the whole request.
        val checksumAlgorithm = when (request.checksumAlgorithm) {
            ChecksumAlgorithm.LuhnModN -> Route.Scanner.Params.ChecksumAlgorithm.LuhnModN
            ChecksumAlgorithm.Luhn -> Route.Scanner.Params.ChecksumAlgorithm.Luhn
            ChecksumAlgorithm.Unknown -> throw PluginException(ScannerPluginError.InvalidChecksumAlgorithm())
            null -> null
        }

        // Only OCR mode forwards regex and substitutes; for barcode and QR modes these request
        // fields are dropped even if the page sent them.
        val scannerConfig = when (request.mode) {
            ScannerMode.OcrScanning -> Route.Scanner.Params.ScannerConfig(
                mode = scannerMode,
                checksumAlgorithm = checksumAlgorithm,
                tooltip = request.tooltip,
                manualInputButtonText = request.manualButtonText,
                regex = request.regex,
                substitutes = request.substitute?.map { substitute ->
                    Route.Scanner.Params.Substitute(
                        target = substitute.target,
                        replacement = substitute.replacement
                    )
                }
            )
            ScannerMode.BarcodeScanning,
            ScannerMode.QrCodeScanning -> Route.Scanner.Params.ScannerConfig(
                mode = scannerMode,
                checksumAlgorithm = checksumAlgorithm,
                tooltip = request.tooltip,
                manualInputButtonText = request.manualButtonText
            )
            // Cannot be reached because the first when already threw for Unknown, but the branch
            // keeps this when exhaustive.
            ScannerMode.Unknown -> throw PluginException(ScannerPluginError.invalidScanMode)
        }

        // callbackId becomes the route's requestId, which ties the scanner's later result back to
        // this request.
        return kmmRouteBuilder.buildKmmRoute(
            Route.Scanner,
            Route.Scanner.Params(
                requestId = callbackId,
                config = scannerConfig
            )
        )
    }

    override suspend fun cancel(callbackId: String) {
        super<SmartWebViewPlugin>.cancel(callbackId)
    }

    override suspend fun cancelAll() {
        super<SmartWebViewPlugin>.cancelAll()
    }

    /**
     * Data is set only for a Success with a non-null code and error only for a Failure, so a
     * Success without a code, or any other RouteResult, yields a result with both left null.
     */
    override suspend fun onResult(
        callbackId: String,
        result: RouteResult,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        val data = (result as? Route.Scanner.ScanResult.Success)?.let { success ->
            success.code?.let { ScannerPluginResponse(it) }
        }

        val error = (result as? Route.Scanner.ScanResult.Failure)?.let { failure ->
            when (failure.reason) {
                Route.Scanner.ScanResult.Failure.Reason.UserCancelled ->
                    ScannerPluginError.userCancelledError
                Route.Scanner.ScanResult.Failure.Reason.PermissionDenied ->
                    ScannerPluginError.permissionDenied
                Route.Scanner.ScanResult.Failure.Reason.ManualEntryButtonPressed ->
                    ScannerPluginError.manualEntryButtonPressed
                // The scanner's own message is preferred; when it is null, the fallback text
                // replaces the default message of InvalidChecksumAlgorithm, and the code stays 400
                // either way.
                Route.Scanner.ScanResult.Failure.Reason.InvalidChecksumAlgorithm ->
                    ScannerPluginError.InvalidChecksumAlgorithm(
                        failure.message ?: "Checksum algorithm not supported or missing."
                    )
            }
        }

        return PluginResult(
            callbackId = callbackId,
            data = data,
            error = error
        )
    }

    /**
     * Returns the navigation result at once and leaves the scan's outcome to onResult.
     */
    override suspend fun processRequest(
        callbackId: String,
        params: String,
        currentState: SmartWebViewState.SmartWebView
    ): PluginResult {
        // Called before the try, so anything thrown while decoding params leaves this method
        // instead of becoming an error result.
        val scannerRequest = pluginHelper.deserializeParams(ScannerPluginRequest.serializer(), params)

        return try {
            // Registered for the result with a navigation route: the answer comes later through
            // onResult under the same callbackId.
            PluginResult(
                callbackId,
                null,
                false,
                navigation = buildScannerRoute(scannerRequest, callbackId),
                registerForResult = true
            )
        } catch (ex: PluginException) {
            // Validation failures from buildScannerRoute end here, e.g. mode "unknown" decodes to
            // ScannerMode.Unknown and comes back with invalidScanMode, code 400.
            Napier.w("Unknown error in smartwebview plugin: $ex")
            PluginResult(
                callbackId = callbackId,
                error = ex.error
            )
        } catch (ex: Exception) {
            // Any other exception is reported as CommonPluginError.UnknownError, so the page still
            // gets a reply for this callbackId.
            Napier.w("Unknown error in smartwebview plugin: $ex")
            PluginResult(
                callbackId = callbackId,
                error = CommonPluginError.UnknownError()
            )
        }
    }
}
