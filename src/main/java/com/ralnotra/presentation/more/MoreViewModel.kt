/*
 * Backs the More screen. On a view-appeared event it builds menu items from the menu repository,
 * rewrites their icon names, filters them in one case and publishes them as state. On an item
 * press it gets a navigation event and sends it as a one-off effect. Both handlers and the error
 * handler are wired up in init, and the state starts as an empty item list.
 */
package com.ralnotra.presentation.more

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.presentation.more.models.MoreItem
import com.ralnotra.presentation.more.ulits.MoreHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

@Suppress("LongParameterList")
class MoreViewModel(
    val iconBuilder: MenuIconBuilder,
    val menuRepository: MenuRepository,
    val onboardingRepository: OnboardingRepository,
    val navigation: Navigation,
    val remoteStringRepository: RemoteStringRepository,
    val moreHelper: MoreHelper,
    errorHandler: RevolverErrorHandler<MoreState, MoreEffect, Throwable>,
    initialState: MoreState = MoreState.More(emptyList())
) : RevolverViewModel<MoreEvent, MoreState, MoreEffect>(initialState) {

    /**
     * Registers the two event handlers and the error handler with the base view model at
     * construction.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onMoreItemPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onMoreItemPressed(action: MoreEvent.MoreItemPressed, emitter: Emitter<MoreState, MoreEffect>) {
        // Only the route named C3Login opens as a full-screen modal, while every other route is
        // pushed normally, and either way the returned event is emitted as an effect.
        val navigationEvent =
            if (action.item.route.name == RouteName.C3Login) {
                navigation.pushAsModal(action.item.route, NavigationEvent.PushAsModal.ModalType.FullScreenModal)
            } else {
                navigation.push(action.item.route)
            }
        emitter.effect(MoreEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(action: MoreEvent.ViewAppeared, emitter: Emitter<MoreState, MoreEffect>) {
        // The More route is marked as current before loading, and onScreenDataLoaded is only
        // called after the new state has been emitted.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.More))

        val moreItems = menuRepository.moreListItems.map {
            MoreItem.from(it, remoteStringRepository)
        }

        val moreItemsDeprecatedIconSupported = moreItems.map { moreItem ->
            moreItem.copy(image = iconBuilder.convertDeprecatedIconName(moreItem.image))
        }

        // When the advert id is configured, the items pass through moreHelper's platform filter;
        // otherwise all of them are kept.
        val configured = onboardingRepository.isGoogleAdvertIdConfigured()
        val filteredItems = if (configured) {
            moreHelper.filterPlatformSpecificItems(moreItemsDeprecatedIconSupported)
        } else {
            moreItemsDeprecatedIconSupported
        }
        emitter.state(MoreState.More(filteredItems))

        navigation.onScreenDataLoaded(Route.More)
    }
}
