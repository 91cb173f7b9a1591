/*
 * Drives the more-menu screen. When the view appears, it builds the menu items from the menu
 * repository and keeps only those that suit the current login state. If the user is logged in, it
 * puts their name on the profile entry. It then emits one state holding the items and the link
 * items. Each click, on an item, a link item or the close button, logs an analytics event and
 * emits navigation effects. The handlers are registered in init against their event classes on the
 * Revolver base view model.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.utils.replace
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreItemVisibility
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.menu.MenuRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3MoreMenuViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val menuRepository: MenuRepository,
    private val authenticationRepository: C3AuthenticationRepository,
    private val accountRepository: C3AccountRepository,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3MoreMenuState, C3MoreMenuEffect, Throwable>,
    initialState: C3MoreMenuState = C3MoreMenuState.Loading()
) :
    RevolverViewModel<C3MoreMenuEvent, C3MoreMenuState, C3MoreMenuEffect>(initialState) {


    init {
        // Setup your event and error listeners here
        internalEventHandler(C3MoreMenuEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3MoreMenuEvent.MoreItemClicked::class, ::onMoreItemClicked)
        internalEventHandler(C3MoreMenuEvent.MoreLinkItemClicked::class, ::onMoreLinkItemClicked)
        internalEventHandler(C3MoreMenuEvent.CloseButtonClicked::class, ::onClosedButtonClicked)
        // Registering for Throwable lets the injected errorHandler receive errors of every
        // exception type, since all exceptions extend Throwable.
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onClosedButtonClicked(
        event: C3MoreMenuEvent.CloseButtonClicked,
        emit: Emitter<C3MoreMenuState, C3MoreMenuEffect>
    ) {
        // The dismiss event is logged before the dismissal effect is emitted, so the analytics
        // call runs even if navigation then changes the screen.
        analyticsRepository.ga4.logDismissContent(ContentId.CloseMoreMenu, ContentType.Button)
        emit.effect(C3MoreMenuEffect.Navigation(navigation.dismissC3MoreMenu()))
    }

    private suspend fun onMoreItemClicked(
        event: C3MoreMenuEvent.MoreItemClicked,
        emit: Emitter<C3MoreMenuState, C3MoreMenuEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.MoreMenu,
            contentName = event.moreItem.title,
            dynamicId = event.moreItem.analyticsId
        )
        // Two effects are emitted in order: first the menu is dismissed, then the destination is
        // opened, so the destination is not stacked on top of the open menu.
        emit.effect(C3MoreMenuEffect.Navigation(navigation.dismissC3MoreMenu()))
        // The route name picks how the destination opens: a C3Login item is presented as a
        // full-screen modal, and every other route is pushed normally.
        val effect = when (event.moreItem.route.name) {
            RouteName.C3Login -> {
                C3MoreMenuEffect.Navigation(
                    navigation.pushAsModal(
                        event.moreItem.route,
                        NavigationEvent.PushAsModal.ModalType.FullScreenModal
                    )
                )
            }
            else -> {
                C3MoreMenuEffect.Navigation(
                    navigation.push(event.moreItem.route)
                )
            }
        }
        emit.effect(effect)
    }

    private suspend fun onMoreLinkItemClicked(
        event: C3MoreMenuEvent.MoreLinkItemClicked,
        emit: Emitter<C3MoreMenuState, C3MoreMenuEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Link,
            contentName = event.linkItem.title,
            dynamicId = event.linkItem.analyticsId
        )
        // Unlike onMoreItemClicked, this pushes the link route without dismissing the menu first.
        emit.effect(
            C3MoreMenuEffect.Navigation(
                navigation.push(event.linkItem.route)
            )
        )
    }

    private suspend fun onViewAppeared(
        event: C3MoreMenuEvent.ViewAppeared,
        emit: Emitter<C3MoreMenuState, C3MoreMenuEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.MoreMenu
        )
        // The menu is marked as the current route before data loading starts; onScreenDataLoaded
        // at the end reports completion for the same route.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3MoreMenu))
        // Login state is read once for the filter below. For example, when logged out an ALWAYS
        // item stays, a WHEN_LOGGED_IN item is dropped and a WHEN_LOGGED_OUT item stays.
        val isUserLoggedIn = authenticationRepository.isUserLoggedIn()
        var items: List<C3MoreItem> = menuRepository.moreListItems
            .map { C3MoreItem.from(it, remoteStringRepository) }
            .filter {
                when (it.visibility) {
                    C3MoreItemVisibility.ALWAYS -> true
                    C3MoreItemVisibility.WHEN_LOGGED_IN -> isUserLoggedIn
                    C3MoreItemVisibility.WHEN_LOGGED_OUT -> !isUserLoggedIn
                }
            }
        val linkItems = menuRepository
            .moreLinkItems
            .map { C3MoreLinkItem.from(it, remoteStringRepository) }

        // Login state is queried again here, separately from the value captured for the filter.
        if (authenticationRepository.isUserLoggedIn()) {
            val profile = accountRepository.getProfile()

            // Only the first item whose route is C3Profile gets the name subtitle. If no such item
            // survived the filter, the list stays unchanged and the fetched profile goes unused.
            items.firstOrNull { it.route.name == RouteName.C3Profile }?.let { c3ProfileMoreItem ->

                val updatedC3ProfileMoreItem = c3ProfileMoreItem.copy(
                    subtitle = "${profile.firstName} ${profile.lastName}"
                )

                // The copy keeps every other field of the item, and replace swaps it into the list
                // in place of the original.
                items = items.replace(c3ProfileMoreItem, updatedC3ProfileMoreItem)
            }
        }

        emit.state(
            C3MoreMenuState.C3MoreMenu(
                moreItems = items,
                moreLinkItems = linkItems
            )
        )

        // This is called only after the state has been emitted, so it reports the screen as loaded
        // once its data is in place.
        navigation.onScreenDataLoaded(
            Route.C3MoreMenu
        )
    }
}
