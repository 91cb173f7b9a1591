/*
 * Turns two screen events into state and effect emissions for a confirm-and-pay screen. When the
 * view appears, it checks a feature toggle, keeps the order's note configs that apply to delivery
 * or the current pickup method, translates their text through the remote string repository and
 * emits a Content state with the built notes. When a link is pressed, it logs an analytics event
 * and emits a navigation effect. The init block registers both handlers and the injected error
 * handler.
 */
package com.ralnotra.presentation.confirmandpay

import app.gmal.mop.mcd.order.Order
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.confirmandpay.models.ConfirmAndPayNote
import com.ralnotra.presentation.navigation.Navigation
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.flow.first

public class ConfirmAndPayViewModel(
    public val remoteStringRepository: RemoteStringRepository,
    public val navigation: Navigation,
    public val linkMapper: NavigationLinkMapper,
    public val order: Order,
    public val featureToggles: FeatureToggles,
    public val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<ConfirmAndPayState, ConfirmAndPayEffect, Throwable>,
    initialState: ConfirmAndPayState = ConfirmAndPayState.Content()
) : RevolverViewModel<
    ConfirmAndPayEvent, ConfirmAndPayState, ConfirmAndPayEffect
    >(initialState) {
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onLinkPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onLinkPressed(
        linkPressed: ConfirmAndPayEvent.LinkPressed,
        emitter: Emitter<ConfirmAndPayState, ConfirmAndPayEffect>
    ) {
        val url = linkPressed.url
        // A null or blank URL returns before anything is logged, so no analytics event and no
        // navigation effect follow.
        if (url.isNullOrBlank()) {
            return
        }
        val linkTitle = linkPressed.linkTitle
        // A missing link title is logged as an empty string, while the URL is already known to be
        // non-blank here.
        firebaseAnalytics.logEvent("select_content") {
            param(ANALYTICS_CONTENT_ID, linkTitle.orEmpty())
            param("item_id", url)
        }
        val kmmRoute = linkMapper.translateLinkToKmmRoute(url)
        // A URL that the mapper translates to a route opens that route as a modal; when the mapper
        // returns null, the raw URL is pushed under Route.ExternalUrl.
        val navigationEvent = if (kmmRoute != null) {
            navigation.pushAsModal(kmmRoute)
        } else {
            navigation.push(Route.ExternalUrl, url)
        }
        emitter.effect(ConfirmAndPayEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        appeared: ConfirmAndPayEvent.ViewAppeared,
        emitter: Emitter<ConfirmAndPayState, ConfirmAndPayEffect>
    ) {
        // With the toggle off, the state becomes an empty Content list and the order's note
        // configs are never read.
        if (!featureToggles.isFeatureEnabled(FeatureToggle.EnableConfirmAndPayNotes)) {
            emitter.state(ConfirmAndPayState.Content(emptyList()))
            return
        }

        // For non-delivery orders, first() suspends until the pickup-method flow emits; podType is
        // null if that value or its type is null.
        val podType = if (order.isDelivery) {
            POD_TYPE_DELIVERY
        } else {
            order.selectedPickupMethod().first()?.type?.name
        }

        // A showIn of "ALL" or null always passes, and "NON_DELIVERY" passes whenever podType is
        // not "DELIVERY", including a null podType; any other value passes only when it equals
        // podType, so it never matches a null podType.
        val notes = order.confirmAndPayNoteConfigs
            .filter { config ->
                when (config.showIn) {
                    SHOW_IN_ALL -> true
                    SHOW_IN_NON_DELIVERY -> podType != POD_TYPE_DELIVERY
                    null -> true
                    else -> config.showIn == podType
                }
            }
            .mapNotNull { config ->
                val title = config.title?.let { translateIfChanged(it) ?: return@mapNotNull null }
                // An untranslated message drops the whole note, as an untranslated title does when
                // a title is present; an absent title stays null.
                val message = translateIfChanged(config.message) ?: return@mapNotNull null

                // A present but untranslated link title drops the whole note, whereas an
                // untranslated link URL only becomes null.
                val link = config.link?.let { linkConfig ->
                    val linkTitle = linkConfig.title?.let { translateIfChanged(it) ?: return@mapNotNull null }
                    val linkUrl = linkConfig.url?.let { translateIfChanged(it) }
                    ConfirmAndPayNote.Link(title = linkTitle, url = linkUrl)
                }

                val image = config.image?.let { imageValue ->
                    if (imageValue.startsWith("http://") || imageValue.startsWith("https://")) {
                        ConfirmAndPayNote.Image.Url(imageValue)
                    } else {
                        ConfirmAndPayNote.Image.Resource(imageValue)
                    }
                }

                ConfirmAndPayNote(title = title, message = message, image = image, link = link)
            }

        emitter.state(ConfirmAndPayState.Content(notes))
    }

    // Returns the translation, or null when the key has no translation.
    private fun translateIfChanged(key: String): String? {
        val translated = remoteStringRepository.translateDynamicKeys(key)
        // A translation that equals its key is treated as missing.
        return translated.takeIf { it != key }
    }

    private companion object {
        const val ANALYTICS_CONTENT_ID: String = "confirm_and_pay_footer_link"
        const val SHOW_IN_ALL = "ALL"
        const val SHOW_IN_NON_DELIVERY = "NON_DELIVERY"
        const val POD_TYPE_DELIVERY = "DELIVERY"
    }
}
