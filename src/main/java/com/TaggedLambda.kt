/*
 * Packs many unrelated one-argument callbacks into a single function class. The integer kind picks
 * a branch, and that branch casts the two captured values and the argument to the types it
 * expects. The branches cover stream cancellation, HTTP client and plugin setup, error-state
 * mapping before emission, gesture-interest checks, text-field insertion, future and deferred
 * bridging, analytics parameters, drawing order and device request headers. Kinds 7, 8 and 22 keep
 * state between calls in captured Ref holders, so a caller reusing one instance sees that state
 * carry over from call to call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.adapter.propagateCompletion
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.Text
import androidx.compose.material3.drawRangeBackground
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.gmal.mop.mcd.delivery.utils.StreetNameFormatterBuilder
import app.gmal.mop.mcd.order.utilities.ConsumerAddressConverter
import com.braze.storage.DataStoreProvider
import com.ralnotra.compose.tooling.debugmenu.DebugMenuUiState
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.compose.tooling.debugmenu.MenuSection
import com.ralnotra.compose.ui.figmacomponents.ConsentField
import com.ralnotra.compose.ui.figmacomponents.RewardsData
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.models.Location
import com.ralnotra.core.utils.asSafeHeaderValue
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.c3.C3RefreshPluginConfiguration
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import com.ralnotra.lib.networking.utils.plexure.DefaultPlexureHeadersPlugin
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.c3deals.C3DealsErrorHandlerWrapper
import com.ralnotra.presentation.c3deals.C3DealsEvent
import com.ralnotra.presentation.c3deals.C3DealsState
import com.ralnotra.presentation.c3deals.C3DealsViewModel
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3dealsList.C3DealsListErrorHandlerWrapper
import com.ralnotra.presentation.c3dealsList.C3DealsListState
import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionErrorHandlerWrapper
import com.ralnotra.presentation.c3dealsfulfillmentselection.C3DealsFulfillmentSelectionState
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.models.DealsPointRewardContent
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.telnevel.revolver.Emitter
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HeadersBuilder
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.ByteChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The two captures are held as Any? and only cast inside the chosen branch, so a capture of the
 * wrong type for its kind fails with ClassCastException at call time, not at construction.
 */
class TaggedLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Any kind not matched from 0 to 28, negatives included, falls into the header-building
     * branch. Most branches return Unit. Kinds 7, 8 and 16 return a Boolean, 22 returns a String,
     * 24 returns the translation result, and 9 and 19 return whatever their last call yields.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val firstChannel = firstCapture as ByteChannel
            val secondChannel = secondCapture as ByteChannel
            // A null argument means normal completion and leaves both channels untouched; only a
            // failure cause is forwarded.
            val cause = p1 as Throwable?
            if (cause != null) {
                // The same cause cancels both channels, so a failure on either side tears down the
                // pair together.
                firstChannel.cancel(cause)
                secondChannel.cancel(cause)
            }
            Unit
        }
        1 -> {
            val tokenProvider = firstCapture as AuthorizationTokenProvider
            val bodyParser = secondCapture as HttpResponseBodyParser
            val refreshEndpoint = p1 as C3RefreshPluginConfiguration

            // Only these two properties of the configuration are written; everything else on it
            // keeps the value it already had.
            refreshEndpoint.authorizationTokenProvider = tokenProvider
            refreshEndpoint.httpResponseBodyParser = bodyParser
            Unit
        }
        2 -> {
            val wrapper = firstCapture as C3DealsErrorHandlerWrapper
            val emitter = secondCapture as Emitter
            var state = p1 as C3DealsState
            // Only the generic error state is enriched, and every other state is emitted exactly
            // as received.
            if (state is C3DealsState.GenericError) {
                // The provider is read once, and the same segment value feeds both the copied
                // segment control and the lookup for the empty-content message, so the two stay
                // consistent.
                val selectedSegment = wrapper.segmentControlProvider()
                state = state.copy(segmentControl = selectedSegment,
                    noContent = wrapper.noContentMessageProvider(selectedSegment.selectedSegment))
            }
            emitter.state(state)
            Unit
        }
        3 -> {
            val wrapper = firstCapture as C3DealsFulfillmentSelectionErrorHandlerWrapper
            val emitter = secondCapture as Emitter
            val state = p1 as C3DealsFulfillmentSelectionState
            // Same pattern as kind 2, but only the title is replaced on a generic error.
            emitter.state(if (state is C3DealsFulfillmentSelectionState.GenericError) {
                state.copy(title = wrapper.titleProvider())
            } else state)
            Unit
        }
        4 -> {
            val wrapper = firstCapture as C3DealsListErrorHandlerWrapper
            val emitter = secondCapture as Emitter
            val state = p1 as C3DealsListState
            // Mirrors kind 3 for the list screen: generic errors get a fresh title from the
            // wrapper, and other states pass through.
            emitter.state(if (state is C3DealsListState.GenericError) {
                state.copy(title = wrapper.titleProvider())
            } else state)
            Unit
        }
        5 -> {
            val viewModel = firstCapture as C3DealsViewModel
            val segments = secondCapture as List<C3DealsSegment>
            val index = p1 as Int
            // The pressed index maps straight into the captured list, so an index outside its size
            // throws IndexOutOfBoundsException.
            viewModel.emit(C3DealsEvent.SegmentControlPressed(segments[index].type))
            Unit
        }
        6 -> {
            val xPosition = firstCapture as Ref.IntRef
            val listPlaceables = secondCapture as ArrayList<Placeable>
            val scope = p1 as Placeable.PlacementScope
            // Places the children side by side, starting at the captured offset.
            var x = xPosition.element
            for (i in 0 until listPlaceables.size) {
                val placeable = listPlaceables[i]
                with(scope) { placeable.placeRelative(x, 0) }
                x += placeable.width
            }
            Unit
        }
        7 -> {
            val change = firstCapture as IndirectPointerInputChange
            val anyInterested = secondCapture as Ref.BooleanRef
            val interested = (p1 as GestureConnection).isInterested(change)
            // True while no connection has shown interest in the change yet.
            val claimed = anyInterested.element || interested
            anyInterested.element = claimed
            !claimed
        }
        8 -> {
            val change = firstCapture as PointerInputChange
            val anyInterested = secondCapture as Ref.BooleanRef
            val interested = (p1 as GestureConnection).isInterested(change)
            // Same logic as kind 7, but it takes a regular PointerInputChange instead of the
            // indirect variant.
            val claimed = anyInterested.element || interested
            anyInterested.element = claimed
            !claimed
        }
        9 -> {
            val owner = firstCapture as LifecycleOwner
            val lifecycleState = secondCapture as MutableState<Lifecycle.Event>
            val scope = p1 as DisposableEffectScope

            // The observer is registered when the effect starts, and the onDispose call runs last,
            // so its result is what this branch returns.
            val observer = LifecycleEventDispatcher(lifecycleState, 1)
            owner.lifecycle.addObserver(observer)
            // Removing the same observer instance on dispose stops lifecycle events from writing
            // into the state after the effect leaves composition.
            scope.onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }
        10 -> {
            val triggerReInvite = firstCapture as (String, Boolean) -> Unit
            val consentField = secondCapture as ConsentField
            // The field's consent name is paired with the toggled Boolean argument; the captured
            // field itself is never changed.
            triggerReInvite(
                consentField.consentName,
                p1 as Boolean
            )
            Unit
        }
        11 -> {
            val onAccountEventChanged = firstCapture as (String, Boolean) -> Unit
            val accountNameByConsentId = secondCapture as String
            // Unlike kind 10, the name is captured directly as a String instead of being read from
            // a field.
            onAccountEventChanged(
                accountNameByConsentId,
                p1 as Boolean
            )
            Unit
        }
        12 -> {
            val event = firstCapture as ConsentEvent.ConsentLinkPressed
            val consentField = secondCapture as AccountConsentField?
            val data = p1 as AnalyticsEventData

            data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.CONSENT_LINK)
            data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(event.consentFieldId))
            // Only the scheme and authority of the consent URL are recorded, and path and query
            // are dropped. When the field or its URL is null, the parameter is an empty string,
            // not omitted.
            data.param(AnalyticsParameters.ClickUrl, consentField?.consentUrl?.let { Url(it) }?.protocolWithAuthority.orEmpty())
            Unit
        }
        13 -> {
            val consumerAddressConverter = firstCapture as ConsumerAddressConverter
            val formatterOrder = secondCapture as List<String>
            val builder = p1 as StreetNameFormatterBuilder
            builder.apply {
                // The address elements come first and the market components are appended after
                // them, so the order of the combined list follows these two sources.
                addressElements = consumerAddressConverter.address.addressElements +
                        consumerAddressConverter.address.addressMarketComponents
                this.formatterElements = formatterOrder
            }
            Unit
        }
        14 -> {
            val dismissTooltip = firstCapture as () -> Unit
            val state = secondCapture as ContextMenuState
            // The tooltip is dismissed before the menu status changes, so both are never shown at
            // once from this path.
            dismissTooltip()
            state.status = ContextMenuState.Status.Open(p1 as Offset)
            Unit
        }
        15 -> {
            val state = firstCapture as LegacyTextFieldState
            val highlightBrush = secondCapture as Brush

            val drawScope = p1 as ContentDrawScope
            // The content is drawn first, so the highlight rectangle paints over it rather than
            // under it.
            drawScope.drawContent()
            // Either flag alone is enough to draw the highlight across the whole draw area.
            if (state.autofillHighlightOn || state.justAutofilled) {
                drawScope.drawRect(highlightBrush)
            }
            Unit
        }
        16 -> {
            val node = firstCapture as CoreTextFieldSemanticsModifierNode
            val text = p1 as AnnotatedString

            // Insertion only happens when t is false and u is true; otherwise the branch returns
            // false and nothing changes.
            if (!node.t && node.u) {
                val currentInputSession = node.s.inputSession
                // With an active input session, the text goes through edit commands so the session
                // and processor stay in step. Without one, the value is rebuilt directly.
                if (currentInputSession != null) {
                    val commands = mutableListOf<EditCommand>()
                    // Composing is finished before the commit so that any pending composition is
                    // settled before the new text is inserted. The 1 places the cursor just after
                    // the committed text.
                    commands.add(FinishComposingTextCommand())
                    commands.add(CommitTextCommand(text, 1))
                    TextFieldDelegate.onEditCommand(
                        commands,
                        node.s.processor,
                        node.s.onValueChange,
                        currentInputSession,
                    )
                } else {
                    // The selected range is replaced by the new text. For example, text hello with
                    // selection 1 to 3 and inserted XY becomes hXYlo.
                    val newText = node.r.text.replaceRange(
                        startIndex = node.r.selection.start,
                        endIndex = node.r.selection.end,
                        replacement = text,
                    ).toString()
                    // The cursor lands right after the insertion as a collapsed range; in the
                    // example above, 1 plus 2 gives 3.
                    val newCursorPosition = node.r.selection.start + text.length
                    node.s.onValueChange(
                        TextFieldValue(
                            text = newText,
                            selection = TextRange(newCursorPosition)
                ))
                }
                // Returning true tells the caller the text was handled, whichever of the two paths
                // ran.
                true
            } else {
                false
            }
        }

        17 -> {
            val kotlinDeferred = firstCapture as Deferred<Any?>
            val completableKotlinDeferred = secondCapture as CompletableDeferred<Any?>

            // The completion cause is passed through unchanged, null for success, together with
            // both deferreds.
            propagateCompletion(
                kotlinDeferred, completableKotlinDeferred, p1 as Throwable?
            )
            Unit
        }
        18 -> {
            val completer =
                firstCapture as CallbackToFutureAdapter.Completer<Any?>
            val deferred = secondCapture as Deferred<Any?>

            val cause = p1 as Throwable?
            if (cause != null) {
                // On the JVM, the coroutine CancellationException is this same
                // java.util.concurrent type, so coroutine cancellation reaches the future as
                // cancelled and not as a failure.
                if (cause is CancellationException) completer.setCancelled()
                else completer.setException(cause)
            } else {
                // getCompleted is only reached when the cause is null, meaning the deferred
                // finished normally, so its result is available here.
                completer.set(deferred.getCompleted())
            }
            Unit
        }

        19 -> {
            val locationPath = firstCapture as String
            val provider = secondCapture as DataStoreProvider

            // The path, the provider and the corruption exception are forwarded as they are, and
            // the call's result becomes the branch result.
            DataStoreProvider.b(
                locationPath, provider, p1 as CorruptionException
            )
        }
        20 -> {
            val info = firstCapture as SelectedRangeInfo
            val colors = secondCapture as DatePickerColors
            val drawScope = p1 as ContentDrawScope

            // The range background is drawn before the content, so the day content stays visible
            // on top of the selection color.
            drawScope.drawRangeBackground(info, colors.dayInSelectionRangeContainerColor)
            drawScope.drawContent()
            Unit
        }
        21 -> {
            val logEventType = firstCapture as String
            val clickedDealDetails = secondCapture as DealRedemptionDetails

            val data = p1 as AnalyticsEventData
            data.apply {
                // The captured event type string becomes the content type as a free-form value,
                // not one of the predefined constants.
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value(logEventType))
                param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(clickedDealDetails.offerKey.offerId.toString())
                )
            }
            Unit
        }
        22 -> {
            val str = firstCapture as String
            val offset = secondCapture as Ref.IntRef

            val c = p1 as Int
            // Each call returns the next c characters and moves the shared offset forward, so
            // calls read the string in order. For example, abcdef with offset 2 and c 3 returns
            // cde and leaves the offset at 5. Reading past the end throws
            // StringIndexOutOfBoundsException.
            val cstr = str.substring(offset.element, offset.element + c)
            offset.element += c
            cstr
        }
        23 -> {
            val viewModel = firstCapture as DealsViewModel
            val data = secondCapture as DealsPointRewardContent
            // The tapped item's originalIndex picks the reward from the captured content. The cast
            // fails if that entry is not a DealsRewardCard.
            viewModel.emit(DealsEvent.RewardPressed(data.rewards[(p1 as RewardsData).originalIndex] as DealsRewardCard))
            Unit
        }
        24 -> {
            val viewModel = firstCapture as DealsTutorialViewModel
            val result = secondCapture as ArrayList<*>

            val index = p1 as Int
            viewModel.remoteStringRepository.translate(
                PhraseKeys.DEAL_TUTORIAL_PAGE_ACCESSIBILITY,
                mapOf(
                    "currentIndex" to index + 1,
                    "maxIndex" to result.size
                )
            )
        }
        25 -> {
            val uiState = firstCapture as State<DebugMenuUiState>
            val viewModel = secondCapture as DebugMenuViewModel
            val list = p1 as LazyListScope
            with(list) {
                // Sections are read from the state's current value at the time this builder runs,
                // and each one adds its items in list order.
                for (section in uiState.value.sections) {
                    item {
                        when (section) {
                            is MenuSection.Text -> Text(section.text)
                            is MenuSection.Divider -> HorizontalDivider()
                            is MenuSection.AllStringsInLocale -> com.ralnotra.compose.tooling.debugmenu.ui.AllStringsInLocaleSection()
                        }
                    }
                    item {
                        when (section) {
                            is MenuSection.Button -> { }
                            is MenuSection.Dropdown -> { }
                            is MenuSection.StringsInLocale -> { }
                            else ->  Unit
                        }
                    }
                }
                item {
                }
            }
            Unit
        }
        26 -> {
            val crashlyticsLoggingPluginBuilder = firstCapture as CrashlyticsLoggingPluginBuilder
            val httpClientConfigHandler = secondCapture as (HttpClientConfig<*>) -> Unit
            val httpClientConfig = p1 as HttpClientConfig<*>
            httpClientConfig.apply {
                // Plugins are installed in this order, and the caller-supplied handler runs last,
                // so it can add to or reconfigure what these installs set up.
                install(crashlyticsLoggingPluginBuilder.build())
                install(Logging)
                install(HttpTimeout)
                httpClientConfigHandler(this)
            }
            Unit
        }
        27 -> {
            val httpClientConfigHandler = firstCapture as (HttpClientConfig<*>) -> Unit
            val json = secondCapture as Json
            val httpClientConfig = p1 as HttpClientConfig<*>
            httpClientConfig.apply {
                // The captured Json instance is used for content negotiation, so its settings
                // govern how request and response bodies are serialized.
                install(ContentNegotiation) {
                    json(json)
                }
                install(DefaultRequest)
                // As in kind 26, the handler is applied after the defaults are installed.
                httpClientConfigHandler(this)
            }
            Unit
        }
        28 -> {
            val coroutineScope = firstCapture as CoroutineScope
            val rotateAnim = secondCapture as Animatable<Float, *>
            val targetValue = p1 as Float

            // The animation runs in a new coroutine in the captured scope, so this call returns
            // right away. A later target value launches another animateTo on the same Animatable.
            coroutineScope.launch {
                rotateAnim.animateTo(targetValue)
            }
            Unit
        }
        else -> {
            val plexureDeviceInfo = firstCapture as DefaultPlexureHeadersPlugin
            val deviceLocation = secondCapture as Location?
            val headers = p1 as HeadersBuilder
            // Two sources feed the headers: general device details and a separate collector for
            // ids, timezone, network and merchant.
            val deviceInfo = plexureDeviceInfo.deviceInfo
            val plexureDeviceInfoCollector = plexureDeviceInfo.plexureDeviceInfo
            headers.apply {
                append("x-vmob-device_os_version", deviceInfo.osVersion)
                append("x-vmob-device_type", plexureDeviceInfoCollector.platformIdentifier)
                append("x-vmob-device_screen_resolution", deviceInfo.screenResolution)
                // The operator header is added only when an operator is known; the value is
                // trimmed and passed through asSafeHeaderValue before it is appended.
                deviceInfo.mobileOperator?.let {
                    append("x-vmob-mobile_operator", it.trim().asSafeHeaderValue())
                }
                append("x-vmob-device", deviceInfo.deviceModel)
                append("x-vmob-sdk_version", "4.37.3")
                append("x-vmob-application_version", deviceInfo.appVersion)
                // The same device id is sent under two header names, and the timezone and
                // coordinates below are handled the same way.
                append("x-vmob-uid", plexureDeviceInfoCollector.deviceId)
                append("x-plexure-uid", plexureDeviceInfoCollector.deviceId)
                append("x-vmob-device_utc_offset", plexureDeviceInfoCollector.deviceUtcOffset)
                append("x-vmob-device_network_type", plexureDeviceInfoCollector.networkType)
                append("x-vmob-device_timezone_id", plexureDeviceInfoCollector.timeZoneId)
                append("x-plexure-timezone-id", plexureDeviceInfoCollector.timeZoneId)
                // The cost-center header is sent only when a merchant id exists, and its value is
                // the literal merchantId followed directly by that id.
                plexureDeviceInfoCollector.merchantId?.let {
                    append("x-vmob-cost-center", "merchantId$it")
                }
                append("x-vmob-beacons", "")
                append("x-mop-device_uid_raw", plexureDeviceInfoCollector.rawDeviceId)
                append("x-mop-device_model", deviceInfo.deviceModel)

                // Location headers need both conditions: remote config must not hide them, and a
                // location must be present. If either fails, all five are left out together.
                if (!plexureDeviceInfo.remoteConfig.isHeaderLocationHidden()) {
                    deviceLocation?.let { location ->
                        append("x-vmob-location_accuracy", location.accuracy.toString())
                        append("x-vmob-location_latitude", location.latitude.toString())
                        append("x-plexure-location-latitude", location.latitude.toString())
                        append("x-vmob-location_longitude", location.longitude.toString())
                        append("x-plexure-location-longitude", location.longitude.toString())
                    }
                }
            }
            Unit
        }
    }
}
