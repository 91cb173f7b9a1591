/*
 * Drives the screen where a user types or scans the curbside spot or table number for an order,
 * then validates it against rules from remote config, stores it in the restaurant repository and
 * closes the screen. ViewAppeared must be handled first, because onViewAppeared is the only place
 * that assigns podType and remoteConfigValidationRules, and the confirm, enter-later and
 * validation paths read them. The QR path registers RESULT_KEY and pushes the scanner as a
 * full-screen modal. When the screen appears again, onViewAppeared reads that result and may
 * pre-fill the table number. Each handler reports its outcome as a Navigation effect, a dialog
 * effect or a new state through the emitter.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.field.InputField
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.BackPressed
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.BackToHome
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.ConfirmPressed
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.EnterLaterPressed
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.QRLinkPressed
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent.ViewAppeared
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationInputField
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationType
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.util.StringTranslationWrapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.DisplayType
import com.ralnotra.repository.analytics.generated.ErrorId
import com.ralnotra.repository.analytics.generated.Pod
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.C3PodEatingLocationRemoteConfigRules
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Shared by registerForResult, the scanner's requestId and checkForResult. All three must use the
 * same key, or a scan result is never read back on this screen.
 */
private const val RESULT_KEY = "scanner_result_id"

/**
 * Starts in the Loading state until onViewAppeared emits the content state. Any Throwable raised
 * inside a handler is passed to the injected errorHandler.
 */
class C3OrderFulfillmentPodLocationViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val c3RestaurantRepository: C3RestaurantRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<
        C3OrderFulfillmentPodLocationState,
        C3OrderFulfillmentPodLocationEffect,
        Throwable
        >,
    initialState: C3OrderFulfillmentPodLocationState = C3OrderFulfillmentPodLocationState.Loading()
) : RevolverViewModel<
    C3OrderFulfillmentPodLocationEvent,
    C3OrderFulfillmentPodLocationState,
    C3OrderFulfillmentPodLocationEffect
    >(initialState) {

    // Assigned only in onViewAppeared from the route params. Reading it in any other handler or in
    // validateInput before that throws UninitializedPropertyAccessException.
    internal lateinit var podType: PodLocationType
    // Holds maxLimit, regex, alphanumericExclusions and alphanumericEnabled for the current pod
    // type. They are used both for the constraints in the emitted state and for validateInput.
    internal lateinit var remoteConfigValidationRules: C3PodEatingLocationRemoteConfigRules

    // Overwritten from the route params each time the view appears; nothing in this class reads it
    // back.
    internal var cachedRestaurantId: String? = null

    // Binds each event class to its handler. Registering Throwable sends every failure to
    // errorHandler, such as the requireNotNull in onConfirmPressed or a lateinit read too early.
    init {
        internalEventHandler(ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(ConfirmPressed::class, ::onConfirmPressed)
        internalEventHandler(BackPressed::class, ::onBackPressed)
        internalEventHandler(EnterLaterPressed::class, ::onEnterLaterPressed)
        internalEventHandler(QRLinkPressed::class, ::onQRLinkPressed)
        internalEventHandler(BackToHome::class, ::onBackToHome)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    // Logs the back button tap before popping one screen off the stack.
    private suspend fun onBackPressed(
        event: BackPressed,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(ContentType.Button, ContentId.Back)
        val navigationEvent = navigation.pop()
        emitter.effect(C3OrderFulfillmentPodLocationEffect.Navigation(navigationEvent))
    }

    // Replaces the whole stack with C3Home instead of popping, and logs no analytics event.
    private suspend fun onBackToHome(
        event: BackToHome,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        val navigationEvent = navigation.setRootScreen(Route.C3Home)
        emitter.effect(C3OrderFulfillmentPodLocationEffect.Navigation(navigationEvent))
    }

    // On invalid input, shows an error dialog and keeps the screen open; on valid input, stores
    // the location, logs it and dismisses the screen.
    private suspend fun onConfirmPressed(
        event: ConfirmPressed,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        val ga4 = analyticsRepository.ga4
        ga4.logSelectContent(ContentType.Button, ContentId.Confirm)

        // The field arrives from the view, and it was built in onViewAppeared with validateInput
        // as its validate function. The result of validate() decides which branch runs.
        event.podLocationInputField.validate().let { field: PodLocationInputField ->
            if (!field.isValid) {
                // Curbside gets the curbside dialog texts, and all three table-service variants
                // share the table-service texts.
                val effect = when (podType) {
                    PodLocationType.Curbside -> {
                        C3OrderFulfillmentPodLocationEffect.EatingLocationUnavailable(
                            remoteStringRepository.translate(
                                PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_TITLE
                            ),
                            remoteStringRepository.translate(
                                PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_ERROR_DIALOG_BODY
                            )
                        )
                    }
                    PodLocationType.TableService,
                    PodLocationType.TableServiceFamily,
                    PodLocationType.TableServiceSingle -> {
                        C3OrderFulfillmentPodLocationEffect.EatingLocationUnavailable(
                            remoteStringRepository.translate(
                                PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_TITLE
                            ),
                            remoteStringRepository.translate(
                                PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_ERROR_DIALOG_BODY
                            )
                        )
                    }
                }

                // Chosen with the same curbside versus table-service split as the dialog. The
                // translated dialog title is logged as the error message.
                val errorId = when (podType) {
                    PodLocationType.Curbside -> ErrorId.CurbsideNumberUnavailable
                    PodLocationType.TableService,
                    PodLocationType.TableServiceFamily,
                    PodLocationType.TableServiceSingle -> ErrorId.TableNumberUnavailable
                }

                ga4.logErrorShown(
                    errorId = errorId,
                    errorMessage = effect.alertErrorTitle,
                    displayType = DisplayType.Alert
                )

                // The early return skips the repository write and the dismissal, so the user stays
                // on the screen to correct the value.
                emitter.effect(effect)
                return
            }

            // The value is nullable here. requireNotNull throws an IllegalArgumentException, which
            // goes to errorHandler, instead of storing a null location.
            val eatingLocation: String? = field.value
            // One-to-one mapping from the screen's type to the analytics Pod, so for example
            // TableServiceFamily is logged as Pod.TableServiceFamily.
            val pod = when (podType) {
                PodLocationType.Curbside -> Pod.Curbside
                PodLocationType.TableService -> Pod.TableService
                PodLocationType.TableServiceFamily -> Pod.TableServiceFamily
                PodLocationType.TableServiceSingle -> Pod.TableServiceSingle
            }

            // Written before dismissal, so the location is already stored when the previous screen
            // resumes.
            c3RestaurantRepository.setEatingLocationId(
                requireNotNull(eatingLocation) {
                    "Invalid or null eating location for table service"
                }
            )
            ga4.logSelectPod(eatingLocation, pod)
            val navigationEvent = navigation.dismiss()
            emitter.effect(C3OrderFulfillmentPodLocationEffect.Navigation(navigationEvent))
        }
    }

    // Closes the screen without validating or storing anything. Only the button tap and the pod
    // type are logged.
    private suspend fun onEnterLaterPressed(
        event: EnterLaterPressed,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(ContentType.Button, ContentId.EnterLater)
        // No eating location is logged when the user chooses to enter it later
        analyticsRepository.ga4.logSelectPod(
            pod = when (podType) {
                PodLocationType.Curbside -> Pod.Curbside
                PodLocationType.TableService -> Pod.TableService
                PodLocationType.TableServiceFamily -> Pod.TableServiceFamily
                PodLocationType.TableServiceSingle -> Pod.TableServiceSingle
            }
        )
        val navigationEvent = navigation.dismiss()
        emitter.effect(C3OrderFulfillmentPodLocationEffect.Navigation(navigationEvent))
    }

    // Opens the QR scanner as a full-screen modal, with translated labels, in QR scanning mode.
    private suspend fun onQRLinkPressed(
        event: QRLinkPressed,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        // When the scanner is disabled, the tap does nothing and nothing is logged. onViewAppeared
        // also leaves the link text null in that case.
        if (!c3RestaurantRepository.isScannerEnabled()) return

        analyticsRepository.ga4.logSelectContent(ContentType.Button, ContentId.ScanQrCode)

        // Registered before the push, so that checkForResult in the next onViewAppeared can find
        // the scanner's result under the same key.
        navigation.registerForResult(RESULT_KEY)

        emitter.effect(
            C3OrderFulfillmentPodLocationEffect.Navigation(
                navigation.pushAsModal(
                    Route.Scanner,
                    Route.Scanner.Params(
                        requestId = RESULT_KEY,
                        config = Route.Scanner.Params.ScannerConfig(
                            mode = Route.Scanner.Params.ScannerMode.QrCodeScanning,
                            origin = Route.Scanner.Params.Origin.C3PodFulfillmentEatingLocation,
                            manualInputButtonText = remoteStringRepository.translate(
                                key = PhraseKeys.SCANNER_MANUAL_INPUT_LABEL
                            ),
                            tooltip = remoteStringRepository.translate(
                                key = PhraseKeys.SCANNER_QRCODE_POSITION_TOOLTIP
                            )
                        )
                    ),
                    NavigationEvent.PushAsModal.ModalType.FullScreenModal
                )
            )
        )
    }

    // Runs each time the view appears, including on return from the scanner. It decodes the route
    // params, sets podType, the cached restaurant id and the validation rules, builds the
    // translated texts, reads any scan result and finally emits the content state.
    private suspend fun onViewAppeared(
        event: ViewAppeared,
        emitter: Emitter<C3OrderFulfillmentPodLocationState, C3OrderFulfillmentPodLocationEffect>
    ) {
        val ga4 = analyticsRepository.ga4
        val remoteStrings = remoteStringRepository
        val restaurantRepository = c3RestaurantRepository

        navigation.deserializeRouteParams(Route.C3OrderFulfillmentPodLocation, event.params).let { params ->
            navigation.setCurrentRouteOnScreenView(
                RouteInstance.from(
                    Route.C3OrderFulfillmentPodLocation,
                    params
                )
            )
            // Exhaustive mapping from the route's pod type to the screen's own PodLocationType.
            podType = when (params.podType) {
                Route.C3OrderFulfillmentPodLocation.Params.PodType.Curbside -> {
                    PodLocationType.Curbside
                }
                Route.C3OrderFulfillmentPodLocation.Params.PodType.TableService -> {
                    PodLocationType.TableService
                }
                Route.C3OrderFulfillmentPodLocation.Params.PodType.TableServiceFamily -> {
                    PodLocationType.TableServiceFamily
                }
                Route.C3OrderFulfillmentPodLocation.Params.PodType.TableServiceSingle -> {
                    PodLocationType.TableServiceSingle
                }
            }

            cachedRestaurantId = params.restaurantId

            // Remote config has only two rule sets. Curbside maps to CURBSIDE, and every
            // table-service variant (TableService, TableServiceFamily, TableServiceSingle) maps to
            // TABLESERVICE.
            val remoteConfigPodType = when (params.podType) {
                Route.C3OrderFulfillmentPodLocation.Params.PodType.Curbside ->
                    PodType.CURBSIDE
                else -> PodType.TABLESERVICE
            }

            // Besides choosing the texts, each branch logs its own screen view. Only the
            // table-service branch sets qrLinkText; the curbside wrapper is built without one.
            val stringTranslationWrapper = when (podType) {
                PodLocationType.Curbside -> {
                    ga4.logScreenView(
                        contentGroup = "enter curbside number",
                        screenName = "pickup order"
                    )
                    StringTranslationWrapper(
                        locationName = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_OVERSHEET_TITLE
                        ),
                        descriptionTitle = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_TITLE
                        ),
                        descriptionBody = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_DESCRIPTION_BODY
                        ),
                        labelText = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_CURBSIDE_INPUT_TEXT_HEADER
                        )
                    )
                }
                PodLocationType.TableService,
                PodLocationType.TableServiceFamily,
                PodLocationType.TableServiceSingle -> {
                    ga4.logScreenView(
                        contentGroup = "enter table number",
                        screenName = "pickup order"
                    )
                    StringTranslationWrapper(
                        locationName = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_OVERSHEET_TITLE
                        ),
                        descriptionTitle = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_TITLE
                        ),
                        descriptionBody = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_DESCRIPTION_BODY
                        ),
                        qrLinkText = if (restaurantRepository.isScannerEnabled()) {
                            remoteStrings.translate(
                                PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_QR_LINK_TEXT
                            )
                        } else {
                            null
                        },
                        labelText = remoteStrings.translate(
                            PhraseKeys.ORDER_FULFILLMENT_POD_EATING_LOCATION_TABLE_SERVICE_INPUT_TEXT_HEADER
                        )
                    )
                }
            }

            // Must be assigned before the state below is built, because InputFieldConstraints
            // reads maxLimit and alphanumericEnabled, and validateInput reads the rules later.
            remoteConfigValidationRules = restaurantRepository
                .eatingLocationRemoteValidationRules(remoteConfigPodType)

            // A missing result, or a result that is not a ScanResult, yields null. On Success,
            // table-service types take the number from restaurantRepository.getTableNumber()
            // rather than from the result object. On Failure, QRScannerError is emitted and the
            // field starts empty.
            val resultTableNumber = (navigation.checkForResult(RESULT_KEY) as? Route.Scanner.ScanResult)?.let { result ->
                when (result) {
                    is Route.Scanner.ScanResult.Success -> {
                        // Every table-service variant pre-fills the field from the repository
                        // after a successful scan. Curbside starts empty.
                        if (podType != PodLocationType.Curbside) {
                            restaurantRepository.getTableNumber()
                        } else {
                            null
                        }
                    }
                    is Route.Scanner.ScanResult.Failure -> {
                        emitter.effect(
                            C3OrderFulfillmentPodLocationEffect.QRScannerError
                        )
                        null
                    }
                }
            }

            // The input field gets the translator, the label, the possibly pre-filled value and
            // validateInput as its validator. This ties the view's validation to the rules loaded
            // above.
            emitter.state(
                C3OrderFulfillmentPodLocationState.C3OrderFulfillmentPodLocation(
                    screenTitle = stringTranslationWrapper.locationName,
                    descriptionTitle = stringTranslationWrapper.descriptionTitle,
                    descriptionBody = stringTranslationWrapper.descriptionBody,
                    type = podType,
                    inputField = PodLocationInputField(
                        translate = remoteStringRepository::translate,
                        labelText = stringTranslationWrapper.labelText,
                        value = resultTableNumber,
                        validate = ::validateInput
                    ),
                    inputFieldConstraints = C3OrderFulfillmentPodLocationState
                        .C3OrderFulfillmentPodLocation.InputFieldConstraints(
                            maxLimit = remoteConfigValidationRules.maxLimit,
                            isAlphaNumericEnabled = remoteConfigValidationRules.alphanumericEnabled
                        ),
                    qrScannerLinkText = stringTranslationWrapper.qrLinkText
                )
            )

            // Called after the state is emitted, so the navigation layer is told the data is
            // loaded only once the screen has its content.
            navigation.onScreenDataLoaded(Route.C3OrderFulfillmentPodLocation)
        }
    }

    // Returns null when the value passes, and otherwise returns an error message. It checks in two
    // stages. First, blank input or input longer than maxLimit: with maxLimit 3, both "" and
    // "12345" fail here. Second, input that does not match the regex or that appears in the
    // exclusion list: for example, "A1" against a digits-only regex fails here and gets the
    // alphanumeric warning text, still typed as Error.
    internal fun validateInput(value: String?): InputField.Message? {
        if (value.isNullOrBlank() ||
            value.length > remoteConfigValidationRules.maxLimit
        ) {
            // Curbside uses the curbside message; all table-service variants share one message.
            val messageKey = if (podType == PodLocationType.Curbside) {
                PhraseKeys.ORDER_PICKUP_METHOD_CURBSIDE_ERROR
            } else {
                PhraseKeys.ORDER_PICKUP_METHOD_TABLE_SERVICE_ERROR
            }

            return InputField.Message(
                type = InputField.Message.MessageType.Error,
                text = remoteStringRepository.translate(messageKey)
            )
        }

        // value is smart-cast to non-null by the blank check above. The exclusion check compares
        // the whole value, so a listed entry is rejected only on an exact match.
        return if (!remoteConfigValidationRules.regex.matches(value) ||
            remoteConfigValidationRules.alphanumericExclusions.contains(value)
        ) {
            // Same curbside versus table-service split as the first stage, but it uses the
            // alphanumeric warning keys.
            val messageKey = if (podType == PodLocationType.Curbside) {
                PhraseKeys.ORDER_COLLECT_MODAL_CURBSIDE_ALPHA_NUMERIC_WARNING
            } else {
                PhraseKeys.ORDER_COLLECT_MODAL_TABLESERVICE_ALPHA_NUMERIC_WARNING
            }

            InputField.Message(
                type = InputField.Message.MessageType.Error,
                text = remoteStringRepository.translate(messageKey)
            )
        } else {
            null
        }
    }
}
