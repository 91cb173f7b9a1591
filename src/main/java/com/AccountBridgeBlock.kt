/*
 * Bridges single sources of values or events into their consumers. View-model state flows go to
 * Compose MutableState holders through MutableStateCollector. Interaction streams drive elevation
 * animators and a tooltip. LiveData and other flows are forwarded into a ProducerScope, and a few
 * calls delegate straight to an HTTP engine, image loader or font loader. No state is shared
 * between the helpers, and the collecting ones suspend until their source completes or the calling
 * coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import android.app.Activity
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`
import androidx.window.layout.WindowLayoutInfo
import app.cash.zipline.internal.bridge.`FlowSerializer$toFlow$1$1`
import app.cash.zipline.internal.bridge.FlowZiplineService
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import coil.ImageLoader
import coil.request.ImageRequest
import com.adyen.checkout.action.core.GenericActionComponent
import com.google.android.gms.maps.GoogleMap
import com.ralnotra.compose.ui.utils.DebugLogStorage
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.fragment.KlarnaFragment
import com.ralnotra.presentation.dealstermsandconditions.DealsTermsAndConditionsViewModel
import com.ralnotra.presentation.dealstutorial.DealsTutorialViewModel
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.homesplash.HomeSplashViewModel
import com.ralnotra.presentation.mop.providers.MopSystemProvider
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel
import com.ralnotra.repository.initialization.strategies.InitializationAccountStrategyImpl
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.websocket.CloseReason
import io.ktor.websocket.DefaultWebSocketSessionImpl
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mcdonalds.dataprovider.config.delivery_addressProvider_result
import mcdonalds.dataprovider.fraud.FraudRepository
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import org.koin.core.component.KoinScopeComponent

/**
 * Each emitted state goes to a MutableStateCollector built from label and a numeric tag; each
 * view-model helper in this file passes a different tag.
 */
private suspend fun collectDealsTermsState(viewModel: DealsTermsAndConditionsViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 13))
}

private suspend fun collectDealsTutorialState(viewModel: DealsTutorialViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 14))
}

/**
 * Both parts are joined as "prefix: message" into one log entry, so errors from
 * observeSelectedAddress are stored under the SelectedDeliveryAddress prefix.
 */
private suspend fun addDebugLog(prefix: String, message: String) {
    DebugLogStorage.addLog("$prefix: $message")
}

/**
 * All four targets are assigned before snapToInteraction, so the snap runs only after every field
 * holds the value from target.
 */
private suspend fun animateElevation(elevation: ElevationAnimator, target: ElevationValues) {
    elevation.defaultElevation = target.defaultElevation
    elevation.pressedElevation = target.pressedElevation
    elevation.hoveredElevation = target.hoveredElevation
    elevation.focusedElevation = target.focusedElevation

    elevation.snapToInteraction()
}

/**
 * Takes one interaction per call and leaves the targets set by animateElevation unchanged.
 */
private suspend fun animateToInteraction(handler: ElevationAnimator, interaction: Interaction) {
    handler.animateToInteraction(interaction)
}

/**
 * The IOException is only created and handed to b together with reason, not thrown here.
 */
private suspend fun closeWebSocketPing(session: DefaultWebSocketSessionImpl, reason: CloseReason) {
    val ex = IOException("Ping timeout")
    session.b(reason, ex)
}

/**
 * The current camera target is sent once with trySend, then the producer stays open until the
 * channel is closed or cancelled, when the AwaitCloseBlock runs.
 */
private suspend fun awaitMapCameraClose(scope: ProducerScope<Any?>, map: GoogleMap) {
    scope.trySend(map.cameraPosition.target)
    scope.awaitClose(AwaitCloseBlock(20))
}

private suspend fun searchDeliveryAddress(viewModel: DeliveryAddressEditorViewModel, query: String) {
    // Only the exact config value "geocode_double" selects geocode search; any other value falls
    // back to the places-detail search.
    if (viewModel.configManager.delivery_addressProvider_result == "geocode_double") {
        viewModel.searchPlaceWithGeocode(query)
    } else {
        viewModel.searchPlaceWithPlacesDetail(query)
    }
}

private suspend fun observeSelectedAddress(viewModel: DeliverySettingsViewModel) {
    // When no address is selected, the initial update is skipped and only the flow below is
    // observed.
    val address: MCMAddress? = viewModel.delivery.selectedDeliveryAddress()
    if (address != null) {
        val id = address.id
        // launch returns at once, so collection of the flow starts without waiting for
        // updateSelectedAddress to finish.
        viewModel.viewModelScope.launch {
            viewModel.updateSelectedAddress(id, false)
        }
    }
    // A flow error is logged and not rethrown, so this function then returns normally and no later
    // address changes are observed.
    viewModel.delivery.selectedDeliveryAddressFlow()
        .catch { error -> addDebugLog("SelectedDeliveryAddress", error.toString()) }
        .collect(SelectedAddressCollector(viewModel, 3))
}

/**
 * Resolves the key for url, fetches the stored values under that key and returns them as a set, so
 * duplicate values collapse into one.
 */
private suspend fun loadWebsiteDataStrings(repository: UrlDataRepository, url: Url) =
    UrlDataRepository.fetchValues(repository, UrlDataRepository.keyFor(repository, url)).toSet()

private suspend fun animateFabElevation(elevation: FabElevationAnimator, values: FloatingActionButtonElevation) {
    // Fields are read in the order a, b, d, c, so d goes to hovered and c to focused; keep that
    // mapping when editing.
    elevation.defaultElevation = values.a
    elevation.pressedElevation = values.b
    elevation.hoveredElevation = values.d
    elevation.focusedElevation = values.c

    elevation.snapToInteraction()
}

private suspend fun handleElevationInteraction(elevation: FabElevationAnimator, interaction: Interaction) {
    elevation.animateToInteraction(interaction)
}

/**
 * send suspends when the channel is full, so items are held back rather than dropped, unlike the
 * trySend in awaitMapCameraClose.
 */
private suspend fun forwardRedirects(flow: Flow<Any?>, scope: ProducerScope<Any?>) =
    flow.collect { scope.send(it) }

private suspend fun observeLiveDataValues(liveData: LiveData<Any?>, scope: ProducerScope<Any?>) {
    val observer = LiveDataObserver(scope, 0)
    // The observer stays attached until cancellation; it is always removed on the main thread.
    try {
        // LiveData observers must be added on the main thread, and Main.immediate skips a
        // re-dispatch when the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            liveData.observeForever(observer)
        }

        // Suspends until the producer is cancelled, so the finally block is the only way out of
        // this function.
        awaitCancellation()
    } finally {
        // NonCancellable is needed because the coroutine is already cancelled here; without it
        // withContext would throw at once and the observer would stay attached.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}

private suspend fun emitEngineSerializedFlow(service: FlowZiplineService, scope: ProducerScope<Any?>) =
    service.collect(`FlowSerializer$toFlow$1$1`(scope))

private suspend fun watchFoldingFeatures(observer: FoldingFeatureObserver, activity: Activity) {
    val flow: Flow<WindowLayoutInfo> = observer.a.windowLayoutInfo(activity)
    // distinctUntilChanged sits between the mapping flow and the collector, so the observer is
    // only notified when a value differs from the previous one.
    `FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`(flow, observer)
        .distinctUntilChanged()
        .collect(`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`(observer))
}

private suspend fun awaitPlatformFont(loader: PlatformFontLoader, font: Font) =
    loader.awaitLoad(font)

private suspend fun collectHelpAndSupportState(viewModel: HelpAndSupportViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 15))
}

private suspend fun collectHomeState(viewModel: HomeViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 16))
}

private suspend fun collectHomeSplashState(viewModel: HomeSplashViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 18))
}

private suspend fun executeEngineRequest(engine: HttpClientEngine, data: HttpRequestData): HttpResponseData {
    // A closed engine is rejected before execute is reached, so no request goes out after closing.
    if (engine.closed) throw ClientEngineClosedException()
    return engine.execute(data)
}

private suspend fun invokeResponseBlock(block: suspend (HttpResponse) -> Any?, response: HttpResponse): Any? =
    block(response)

private suspend fun executeImageRequest(loader: ImageLoader, request: ImageRequest) =
    loader.execute(request)

/**
 * The three loads start concurrently in scope and awaitAll waits for all of them; if one fails,
 * awaitAll throws that failure without waiting for the rest.
 */
private suspend fun runAccountStrategy(strategy: InitializationAccountStrategyImpl, scope: CoroutineScope) {
    // When GalsaVik is enabled, none of the three loads run and this returns at once.
    if (strategy.config.isGalsaVikEnabled()) return
    awaitAll(
        scope.async {
            strategy.processGmaInfo()
        },
        scope.async {
            strategy.getCardDetailsRepo()
        },
        scope.async {
            strategy.getGmaRepo()
        }
    )
}

private suspend fun collectInvoiceState(viewModel: PaymentsInvoiceMethodViewModel, label: MutableState<Any?>) {
    viewModel.state.collect(MutableStateCollector(label, 19))
}

private suspend fun syncFraudUserId(bridge: KMMAccountBridge, enabled: Boolean) {
    // Dependencies come from the bridge's own Koin scope when it is a KoinScopeComponent,
    // otherwise from the Koin root scope.
    val scope = if (bridge is KoinScopeComponent) {
        bridge.scope
    } else {
        bridge.getKoin().scopeRegistry.rootScope
    }

    // When disabled, the fraud user id is removed. When enabled, it is set only if an external id
    // exists, so a null id leaves any earlier value untouched.
    if (!enabled) {
        scope.get<FraudRepository>().removeUserId()
    } else {
        val mvpProxy = scope.get<MopSystemProvider>()
        val userId = mvpProxy.getExternalUserId()
        if (userId != null) {
            scope.get<FraudRepository>().setUserId(userId)
        }
    }
}

private suspend fun redirectKlarnaResult(fragment: KlarnaFragment, component: GenericActionComponent) {
    val model: PaymentViewModel = fragment.paymentViewModel()
    // requireActivity runs for each action, so an action arriving after the fragment detaches
    // throws inside onEach. That error is routed by catch to handlePaymentError and ends the flow,
    // so later actions are not handled.
    model.observePaymentAction()
        .onEach { action -> component.handleAction(action, fragment.requireActivity()) }
        .catch { error -> fragment.handlePaymentError(error) }
        .collect()
}

private suspend fun initKlarnaComponent(fragment: KlarnaFragment) {
    val model: PaymentViewModel = fragment.paymentViewModel()
    val adyenPaymentsProvider: AdyenPaymentsProvider = model.adyenPaymentsProvider()

    val hostActivity: FragmentActivity = fragment.requireActivity()
    // The component is built with both the host activity and the fragment, and initObservers
    // receives it before redirect results start flowing into it.
    val actionComponent = adyenPaymentsProvider.createActionComponent(hostActivity, fragment)
    fragment.initObservers(actionComponent)

    // Collecting redirect results keeps this function suspended for as long as the flow emits, so
    // anything placed after it would only run once the flow completes.
    fragment.paymentViewModel().redirectResult().collect(ActionComponentCollector(actionComponent, 11))
}

private suspend fun dismissOrShowTooltip(tooltip: TooltipState, interaction: Interaction) {
    // Press, drag start and hover enter show the tooltip at user-input priority. Release, drag
    // stop and hover exit dismiss it. Other interactions, such as a press or drag cancel, fall
    // through and change nothing.
    when (interaction) {
        is PressInteraction.Press,
        is DragInteraction.Start,
        is HoverInteraction.Enter -> tooltip.show(MutatePriority.UserInput)

        is PressInteraction.Release,
        is DragInteraction.Stop,
        is HoverInteraction.Exit -> tooltip.dismiss()
    }
}

private suspend fun collectTooltipInteractions(source: MutableInteractionSource, tooltip: TooltipState) {
    // collectLatest cancels a show that is still suspended when a new interaction arrives, so a
    // release can dismiss the tooltip without waiting for the earlier show to finish.
    source.interactions.collectLatest { interaction ->
        dismissOrShowTooltip(tooltip, interaction)
    }
}
