/*
 * Drives the help and support screen. When the view appears, it records the current route, builds
 * and caches the technical details, keeps only the remote help items whose links map to a route,
 * and can append a report-an-issue item before it emits the loaded state. Copy and field-press
 * events turn the cached details, or a single detail, into clipboard effects. Item presses log
 * analytics only for report-an-issue, then push the mapped route as a navigation effect. The
 * cached details are shared between handlers, so a copy made before ViewAppeared formats an empty
 * list.
 */
package com.ralnotra.presentation.helpandsupport

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.helpandsupport.models.TechnicalDetail
import com.ralnotra.presentation.helpandsupport.utils.TechnicalDetailsBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class HelpAndSupportViewModel(
    private val serviceRepository: ServiceRepository,
    private val navigation: Navigation,
    private val technicalDetailsBuilder: TechnicalDetailsBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val linkMapper: NavigationLinkMapper,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<HelpAndSupportState, HelpAndSupportEffect, Throwable>,
    initialState: HelpAndSupportState = HelpAndSupportState.Loading(),
) : RevolverViewModel<HelpAndSupportEvent, HelpAndSupportState, HelpAndSupportEffect>(initialState) {

    /**
     * Each event class is bound to one handler, and Throwables raised in handlers are passed to
     * the injected error handler.
     */
    init {
        addEventHandler(HelpAndSupportEvent.ViewAppeared::class, ::onViewAppeared)
        addEventHandler(HelpAndSupportEvent.CopyButtonPressed::class, ::onCopyButtonPressed)
        addEventHandler(HelpAndSupportEvent.TechnicalDetailFieldPressed::class, ::onTechnicalDetailFieldPressed)
        addEventHandler(HelpAndSupportEvent.HelpAndSupportItemPressed::class, ::onHelpAndSupportItemPressed)
        addErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Written only by onViewAppeared and read by onCopyButtonPressed. It stays empty until the
     * view has appeared, and it is also empty when the builder returns null.
     */
    internal var cachedTechnicalDetails: List<TechnicalDetail> = emptyList()

    private fun onCopyButtonPressed(event: HelpAndSupportEvent.CopyButtonPressed, emitter: Emitter<HelpAndSupportState, HelpAndSupportEffect>) {
        firebaseAnalytics.logEvent(
            "select_content",
            { param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.COPY) },
        )

        // Formats the whole cached list, so the clipboard receives every detail that was placed
        // into the loaded state.
        val clipboardData = technicalDetailsBuilder.formatTechnicalDetails(cachedTechnicalDetails)
        emitter.effect(HelpAndSupportEffect.PutDataInClipboard(clipboardData))
    }

    private fun onTechnicalDetailFieldPressed(event: HelpAndSupportEvent.TechnicalDetailFieldPressed, emitter: Emitter<HelpAndSupportState, HelpAndSupportEffect>) {
        // Wraps the pressed detail in a one-element list, so the same formatter produces text for
        // just that field.
        val clipboardData = technicalDetailsBuilder.formatTechnicalDetails(listOf(event.technicalDetail))
        emitter.effect(HelpAndSupportEffect.PutDataInClipboard(clipboardData))
    }

    private suspend fun onHelpAndSupportItemPressed(event: HelpAndSupportEvent.HelpAndSupportItemPressed, emitter: Emitter<HelpAndSupportState, HelpAndSupportEffect>) {
        // A link with no mapped route ends the handler silently, with no analytics logged and no
        // navigation.
        val route = linkMapper.translateLinkToKmmRoute(event.helpAndSupportItem.link) ?: return
        // Only report-an-issue presses are logged, and the item's title is sent as the content
        // name.
        if (route.route.name == RouteName.ReportAnIssue) {
            firebaseAnalytics.logEvent(
                "select_content",
                {
                    param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("report an issue"))
                    param(AnalyticsParameters.ContentName, event.helpAndSupportItem.title)
                    param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.MAIN_MENU)
                },
            )
        }
        // The event returned by push is not acted on here; it is forwarded to the UI as an effect.
        val navigationEvent = navigation.push(route)
        emitter.effect(HelpAndSupportEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(event: HelpAndSupportEvent.ViewAppeared, emitter: Emitter<HelpAndSupportState, HelpAndSupportEffect>) {
        // The route is marked as current before any data is loaded, and onScreenDataLoaded is
        // called only after the state is emitted.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.HelpAndSupport))

        cachedTechnicalDetails = technicalDetailsBuilder.buildTechnicalDetails().orEmpty()

        // Only items whose link maps to a known route are shown
        val items = serviceRepository.helpAndSupportFieldItems.mapNotNull {
            // The mapped route is checked only for null and is otherwise discarded. For example,
            // three remote items where one link cannot be mapped yield two entries.
            linkMapper.translateLinkToKmmRoute(it.url) ?: return@mapNotNull null
            com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem.from(
                it,
                remoteStringRepository,
            )
        }.toMutableList()

        // The report-an-issue item needs both the flag and a non-null config. It is added last and
        // skips the route check applied to the other items.
        if (serviceRepository.reportAnIssueEnabled) {
            val reportAnIssueRemote = serviceRepository.reportAnIssueConfig
            if (reportAnIssueRemote != null) {
                val reportAnIssueItem = com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem.from(
                    reportAnIssueRemote,
                    remoteStringRepository,
                )
                items.add(reportAnIssueItem)
            }
        }

        // The state receives the same list reference that copying later formats, so copied text
        // matches the details shown.
        emitter.state(HelpAndSupportState.HelpAndSupport(items, cachedTechnicalDetails))
        navigation.onScreenDataLoaded(Route.HelpAndSupport)
    }
}
