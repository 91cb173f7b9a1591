/*
 * Drives a scanner screen that turns scanned text into one result for whoever opened it. Each
 * handler reads the route parameters and the shared `scanSessionCompleted` flag. `ViewAppeared`
 * must come first, because it fills `params`, shows the scanner and asks for camera permission or
 * starts scanning. `CodeScanned` checks candidates against the configured mode, substitutes, regex
 * and checksum, then stores a table and restaurant for two origins. It then hands the result back
 * through `navigation.setResult` and leaves the screen. Closing, manual entry and permission
 * denial report failure results instead, and `parseScannedUrl` and `parseDeferredDeeplink` pull
 * the table and restaurant out of the supported link shapes.
 */
package com.ralnotra.presentation.scanner

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ScannerDeeplinkException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.Route.Scanner.ScanResult
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.lib.permissions.hasCameraPermission
import com.ralnotra.presentation.mop.providers.MopPickupLocationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.scanner.datasources.ScannerRemoteConfigDataSource
import com.ralnotra.presentation.scanner.models.ScannerMode
import com.ralnotra.presentation.scanner.models.UrlToTableAndStore
import com.ralnotra.presentation.scanner.utils.LuhnCodeValidator
import com.ralnotra.repository.meds.models.OpeningType
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.Url
import io.ktor.http.decodeURLPart
import io.ktor.util.flattenEntries

/**
 * Handlers are registered once in `init`, and every event type has its own handler. Results go
 * back to the caller only through `navigation.setResult` with `params.requestId`.
 */
class ScannerViewModel(
    private val luhnCodeValidator: LuhnCodeValidator,
    private val navigation: Navigation,
    private val mopPickupLocationProvider: MopPickupLocationProvider,
    private val permissionHandler: PermissionHandler,
    private val remoteConfigDataSource: ScannerRemoteConfigDataSource,
    private val remoteStringRepository: RemoteStringRepository,
    private val medsLinkResolver: MEDSLinkResolver,
    private val c3RestaurantRepository: C3RestaurantRepository,
    errorHandler: RevolverErrorHandler<ScannerState, ScannerEffect, Throwable>,
    initialState: ScannerState = ScannerState.Loading()
) : RevolverViewModel<ScannerEvent, ScannerState, ScannerEffect>(initialState) {

    /**
     * Set only by the `ViewAppeared` handler. Every other handler except the two dialog handlers
     * reads it, so any of them running before `ViewAppeared` hits an uninitialized `lateinit`
     * property and throws.
     */
    internal lateinit var params: Route.Scanner.Params
    /**
     * Set once a result has been reported. The scan, close, manual-entry and permission handlers
     * return early when it is true, so a late scan or close cannot send a second result or
     * navigate twice.
     */
    internal var scanSessionCompleted: Boolean = false

    init {
        // This handler maps the route's scanner mode one-to-one onto the presentation
        // `ScannerMode`. It reports the screen as loaded before checking permission, so the
        // scanner state is already shown when the permission prompt or scanning begins.
        addEventHandler<ScannerEvent.ViewAppeared> { event, emitter ->
            params = navigation.deserializeRouteParams(
                Route.Scanner,
                event.params
            )

            navigation.setCurrentRouteOnScreenView(
                RouteInstance.from(
                    Route.Scanner,
                    params
                )
            )

            emitter.state(
                ScannerState.Scanner(
                    mode = when (params.config.mode) {
                        Route.Scanner.Params.ScannerMode.OcrScanning -> ScannerMode.OcrScanning
                        Route.Scanner.Params.ScannerMode.BarcodeScanning -> ScannerMode.BarcodeScanning
                        Route.Scanner.Params.ScannerMode.QrCodeScanning -> ScannerMode.QrCodeScanning
                    },
                    tooltip = params.config.tooltip,
                    manualInputButtonText = params.config.manualInputButtonText
                )
            )
            navigation.onScreenDataLoaded(Route.Scanner)

            val cameraPermissionGranted = permissionHandler.hasCameraPermission()
            // Without camera permission, scanning is not started here; `CameraPermissionHandled`
            // later decides whether to begin or to fail.
            if (!cameraPermissionGranted) {
                emitter.effect(ScannerEffect.RequestCameraPermission)
            } else {
                emitter.effect(ScannerEffect.BeginScanningForCodes)
            }
        }

        addEventHandler<ScannerEvent.CodeScanned> { event, emitter ->
            if (scanSessionCompleted) {
                return@addEventHandler
            }

            // Barcode and QR modes trust the scanner output and take the first string as is. An
            // empty `scannedStrings` list makes `first()` throw `NoSuchElementException`.
            val scanResult = when (params.config.mode) {
                Route.Scanner.Params.ScannerMode.BarcodeScanning,
                Route.Scanner.Params.ScannerMode.QrCodeScanning -> {
                    Route.Scanner.ScanResult.Success(
                        code = event.scannedStrings.first()
                    )
                }

                Route.Scanner.Params.ScannerMode.OcrScanning -> {
                    // OCR output can hold several lines per string. Each line becomes a trimmed,
                    // non-blank candidate, and the first candidate that passes every check wins,
                    // giving null when none does.
                    event.scannedStrings.flatMap { scannedString ->
                        scannedString.split("\n")
                    }.map {
                        it.trim()
                    }.filter {
                        it.isNotBlank()
                    }.firstNotNullOfOrNull { candidateCode ->
                        val translatedCandidateCode = params.config.substitutes?.let { substitutes ->
                            candidateCode.map { char ->
                                val target = char.toString()
                                val substitute = substitutes.firstOrNull { it.target == target }
                                substitute?.replacement ?: target
                            }.joinToString("")
                        } ?: candidateCode

                        // `matches` needs the whole translated string to fit the pattern, not just
                        // part of it. A missing regex lets every candidate pass, and the pattern
                        // is compiled again for each candidate.
                        val passesRegex = params.config.regex?.let { regex ->
                            regex.toRegex().matches(translatedCandidateCode)
                        } ?: true

                        if (!passesRegex) {
                            return@firstNotNullOfOrNull null
                        }

                        // The checksum runs on the translated code, so substitutions can change
                        // whether a code passes. A null algorithm skips this check.
                        val passesChecksum = when (params.config.checksumAlgorithm) {
                            Route.Scanner.Params.ChecksumAlgorithm.Luhn -> {
                                luhnCodeValidator.luhnCheck(translatedCandidateCode)
                            }
                            Route.Scanner.Params.ChecksumAlgorithm.LuhnModN -> {
                                luhnCodeValidator.luhnModNCheck(translatedCandidateCode)
                            }
                            null -> true
                        }

                        if (passesChecksum) {
                            Route.Scanner.ScanResult.Success(
                                code = translatedCandidateCode
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            // Table and restaurant handling runs only for these two origins. A null scan result
            // skips it, because `tableAndStore` is then null.
            if (params.config.origin in listOf(
                    Route.Scanner.Params.Origin.Mop,
                    Route.Scanner.Params.Origin.C3PodFulfillmentEatingLocation
                )
            ) {
                val marketCodeUrlPrefix = remoteConfigDataSource.marketDeepLinkUrlString
                val tableAndStore = scanResult?.code?.let {
                    // A code that starts with the remote-config market link prefix is read
                    // straight from its own query parameters. Any other code goes through
                    // `parseScannedUrl`, which can throw `ScannerDeeplinkException` when a
                    // required parameter is missing.
                    if (marketCodeUrlPrefix.isNotNullOrEmpty() && it.startsWith(marketCodeUrlPrefix)) {
                        val storeIdPrefix = remoteConfigDataSource.marketRestaurantIdPrefix
                        val deeplinkUri = Url(it)
                        val deeplinkQueryParams = ParametersBuilder().apply {
                            deeplinkUri.parameters.forEach { name, values -> appendAll(name, values) }
                        }
                        UrlToTableAndStore(
                            restaurantId = deeplinkQueryParams[""]?.let {
                                "$storeIdPrefix${it.padStart(4, '0')}"
                            },
                            tableNumber = deeplinkQueryParams[""]
                        )
                    } else {
                        parseScannedUrl(scanUrl = it)
                    }
                }

                tableAndStore?.let {
                    val tableNumber = it.tableNumber
                    // A table number must have one to three characters. For example, "12" is
                    // accepted, while "1234", "" or null are rejected.
                    if (tableNumber.isNullOrEmpty() || tableNumber.length > 3) {
                        // The dialog carries the restaurant id so that its cancel button can still
                        // save the restaurant without a table, as done in
                        // `DialogCancelButtonPressed`.
                        emitter.effect(
                            ScannerEffect.ShowErrorDialog(
                                savedRestaurantId = it.restaurantId,
                                dialogTitle = remoteStringRepository.translate(
                                    PhraseKeys.SCANNER_INCORRECT_TABLE_TITLE
                                ),
                                dialogDescription = remoteStringRepository.translate(
                                    PhraseKeys.SCANNER_INCORRECT_TABLE_DESC
                                ),
                                confirmButtonText = remoteStringRepository.translate(
                                    PhraseKeys.SHARED_TRY_AGAIN
                                ),
                                cancelButtonText = remoteStringRepository.translate(
                                    PhraseKeys.SCANNER_CHANGE_LOCATION
                                )
                            )
                        )
                        // Returning here reports no result and leaves the session open. No
                        // `BeginScanningForCodes` effect is emitted on this path.
                        return@addEventHandler
                    } else if (remoteConfigDataSource.isGalsaVikEnabled) {
                        c3RestaurantRepository.setTableNumberAndRestaurant(
                            restaurantId = it.restaurantId,
                            tableNumber = tableNumber
                        )
                    } else {
                        mopPickupLocationProvider.setSelectedTableNumberLocation(
                            tableNumber = tableNumber,
                            restaurantId = it.restaurantId,
                            qrCodeScanned = true
                        )
                    }
                }
            }

            // A null result can only come from OCR mode, when no candidate passed. Scanning is
            // restarted instead of reporting failure.
            if (scanResult == null) {
                emitter.effect(ScannerEffect.BeginScanningForCodes)
            } else {
                navigation.setResult(
                    requestId = params.requestId,
                    result = scanResult
                )
                // The flag is set after the result is stored and before the navigation effect, so
                // events that arrive during navigation are ignored.
                scanSessionCompleted = true
                emitter.effect(
                    ScannerEffect.Navigation(
                        navigationEvent = if (params.config.origin in listOf(
                                Route.Scanner.Params.Origin.Mop,
                                Route.Scanner.Params.Origin.C3PodFulfillmentEatingLocation
                            )
                        ) {
                            // These two origins leave with `dismiss()`, while all other origins
                            // use `pop()`. The same choice is made in `ScannerClosed`.
                            navigation.dismiss()
                        } else {
                            navigation.pop()
                        }
                    )
                )
            }
        }

        // Closing before any result reports `UserCancelled` exactly once. A close that comes after
        // a successful scan is ignored.
        addEventHandler<ScannerEvent.ScannerClosed> { _, emitter ->
            if (scanSessionCompleted) {
                return@addEventHandler
            }

            navigation.setResult(
                requestId = params.requestId,
                result = ScanResult.Failure(ScanResult.Failure.Reason.UserCancelled)
            )

            scanSessionCompleted = true

            emitter.effect(
                ScannerEffect.Navigation(
                    navigationEvent = if (params.config.origin in listOf(
                            Route.Scanner.Params.Origin.Mop,
                            Route.Scanner.Params.Origin.C3PodFulfillmentEatingLocation
                        )
                    ) {
                        navigation.dismiss()
                    } else {
                        navigation.pop()
                    }
                )
            )
        }

        addEventHandler<ScannerEvent.ManualEntryButtonPressed> { _, emitter ->
            if (scanSessionCompleted) {
                return@addEventHandler
            }

            // With a manual-entry route configured, that route is pushed and the session stays
            // open. Without one, a `ManualEntryButtonPressed` failure is reported, the session is
            // marked complete and the screen is popped.
            params.config.manualInputButtonRoute?.let { route ->
                emitter.effect(
                    ScannerEffect.Navigation(
                        navigationEvent = navigation.push(route)
                    )
                )
            } ?: navigation.setResult(
                requestId = params.requestId,
                result = ScanResult.Failure(ScanResult.Failure.Reason.ManualEntryButtonPressed)
            ).also {
                scanSessionCompleted = true
                emitter.effect(
                    ScannerEffect.Navigation(
                        navigationEvent = navigation.pop()
                    )
                )
            }
        }

        addEventHandler<ScannerEvent.CameraPermissionHandled> { event, emitter ->
            if (scanSessionCompleted) {
                return@addEventHandler
            }

            // On denial, the `PermissionDenied` result is stored but `scanSessionCompleted` stays
            // false. The dialog that follows offers the device settings.
            if (event.approved) {
                emitter.effect(ScannerEffect.BeginScanningForCodes)
            } else {
                navigation.setResult(
                    requestId = params.requestId,
                    result = ScanResult.Failure(Route.Scanner.ScanResult.Failure.Reason.PermissionDenied)
                )
                emitter.effect(
                    ScannerEffect.ShowErrorDialog(
                        dialogTitle = remoteStringRepository.translate(
                            PhraseKeys.SCANNER_NO_CAMERA_ACCESS_TITLE
                        ),
                        dialogDescription = remoteStringRepository.translate(
                            PhraseKeys.SCANNER_NO_CAMERA_ACCESS_DESCRIPTION
                        ),
                        confirmButtonText = remoteStringRepository.translate(
                            PhraseKeys.SCANNER_NO_CAMERA_ACCESS_OPEN_SETTINGS
                        ),
                        cancelButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
                    )
                )
            }
        }
        // Only the permission dialog's confirm button has an effect here, opening the device app
        // settings. For other dialogs this handler emits nothing.
        addEventHandler<ScannerEvent.DialogConfirmButtonPressed> { event, emitter ->
            if (event.isPermissionDialog) {
                emitter.effect(
                    ScannerEffect.Navigation(navigationEvent = navigation.push(Route.DeviceAppSettings))
                )
            }
        }
        // Cancelling a dialog that carries a restaurant id saves that restaurant with a null table
        // number and dismisses the screen. A null or empty id does nothing.
        addEventHandler<ScannerEvent.DialogCancelButtonPressed> { event, emitter ->
            if (event.restaurantId.isNotNullOrEmpty()) {
                mopPickupLocationProvider.setSelectedTableNumberLocation(null, event.restaurantId, qrCodeScanned = true)
                emitter.effect(
                    ScannerEffect.Navigation(
                        navigationEvent = navigation.dismiss()
                    )
                )
            }
        }
        // Errors thrown in the handlers above are handed to the injected `RevolverErrorHandler`.
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Handles three link shapes: a custom-scheme link, a link on a host other than the resolver's
     * base URL, and a link on that base host. A missing `restaurantId` or `tableNumber` parameter
     * becomes a null field and is not treated as an error.
     */
    private suspend fun parseScannedUrl(scanUrl: String): UrlToTableAndStore {
        val url = Url(scanUrl)
        // The scheme is checked with a plain string prefix, and such links already carry the
        // wanted query parameters.
        val param = if (scanUrl.startsWith("quavaza://")) {
            url.parameters
        } else {
            val linkBaseUrl = medsLinkResolver.linkBaseUrl()
            // On a host other than the link base, the real target sits URL-encoded in the `link`
            // parameter. Inside that, the app URL sits in `appUrl`, and each missing layer throws
            // `ScannerDeeplinkException`.
            if (url.host != linkBaseUrl) {
                val linkOfParameter = url.parameters["link"]
                    ?: throw ScannerDeeplinkException("Link parameter not found")
                val decodedUrl = linkOfParameter.decodeURLPart()
                val deeplinkUri = Url(decodedUrl)
                val marketUrlString = deeplinkUri.parameters["appUrl"]
                    ?: throw ScannerDeeplinkException("app url parameter is not found")
                parseDeferredDeeplink(deeplinkUri, marketUrlString)
            } else {
                // On the base host, the resolver turns the scanned link into a resolved URL, and
                // its query parameters are used.
                val linkResolved =
                    medsLinkResolver.parseAndLogLink(scanUrl, OpeningType.AppAlreadyOpen)
                Url(linkResolved).parameters
            }
        }

        return UrlToTableAndStore(
            restaurantId = param["restaurantId"],
            tableNumber = param["tableNumber"]
        )
    }

    /**
     * Merges the outer link's query parameters with those in the query part of the decoded
     * `rawUrl`. The outer ones are listed first, so they win on duplicate keys.
     */
    internal fun parseDeferredDeeplink(deeplinkUri: Url, rawUrl: String): Parameters {
        val decodedDeeplink = rawUrl.decodeURLPart()
        val queryParameters = mutableListOf<Pair<String, String>>().apply {
            // Get the web deeplink's query parameters
            addAll(deeplinkUri.parameters.flattenEntries())

            // A `rawUrl` with no '?' adds no parameters, and the result is then just the outer
            // link's parameters, deduplicated.
            val queryIndex = decodedDeeplink.indexOf('?')
            if (queryIndex != -1) {
                val queryString = decodedDeeplink.substring(queryIndex + 1)

                val deferredDeeplinkParameters = queryString
                    .split(*charArrayOf())
                    .mapNotNull { param ->
                        val split = param.split(*charArrayOf(), limit = 2)
                        // Pieces that do not split into exactly a key and a value are dropped.
                        if (split.size == 2) split[0] to split[1] else null
                    }
                addAll(deferredDeeplinkParameters)
            }
        }
        val mergedQueryBuilder = ParametersBuilder()
        // The first value seen for a key wins
        val seenKeys = mutableSetOf<String>()
        // `seenKeys.add` returns false for a repeated key, so only the first value per key is
        // kept, even within one source. For example, outer `tableNumber=5` and inner
        // `tableNumber=7` give 5.
        queryParameters.filter { seenKeys.add(it.first) }
            .forEach { (key, value) ->
                mergedQueryBuilder.append(key, value)
            }
        return mergedQueryBuilder.build()
    }
}
