/*
 * Builds the tab bar from the menu repository and turns tab presses and pending deeplinks into
 * navigation. ViewAppeared emits the TabBar state and starts collecting navigation's deeplink
 * stream, which feeds each non-null route back in as DeeplinkReceived while the tab bar should
 * handle deeplinks. DeeplinkReceived picks a modal, a root replacement or a push, sends it as a
 * Navigation effect and then marks the link handled. Tab presses go straight to setRootScreen.
 */
package com.ralnotra.presentation.tabbar

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.presentation.tabbar.models.TabBarItem
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.menu.utils.MenuIconBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TabBarViewModel(
  private val iconBuilder: MenuIconBuilder,
  private val menuRepository: MenuRepository,
  private val navigation: Navigation,
  private val viewStackHelper: NavigationViewStackHelper,
  private val remoteStringRepository: RemoteStringRepository,
  private val firebaseAnalytics: FirebaseAnalytics,
  initialState: TabBarState = TabBarState.Loading()
) : RevolverViewModel<TabBarEvent, TabBarState, TabBarEffect>(initialState) {

  /**
   * Holds the deeplink collector so a repeated ViewAppeared can see that one is still running.
   */
  private var deeplinkJob: Job? = null

  init {
    addEventHandler(this::onViewAppeared)
    addEventHandler(this::onTabPressed)
    addEventHandler(this::onDeeplinkReceived)
  }

  private suspend fun onDeeplinkReceived(
    event: TabBarEvent.DeeplinkReceived,
    emitter: Emitter<TabBarState, TabBarEffect>
  ) {
    // The current route is converted the same way as the deeplink so both can be checked with
    // isDestinationRootView.
    val currentRoute = navigation.buildKmmRoute(navigation.currentRoute)
    val isCurrentRootDestination = viewStackHelper.isDestinationRootView(currentRoute)

    // Only Order links whose params carry a non-empty tableNumber log table service.
    if (event.route.route == Route.Order && (event.route.params as? Route.Order.Params)?.tableNumber.isNotNullOrEmpty()) {
      firebaseAnalytics.logEvent("add_shipping_info") {
        param("shipping_tier", "table service")
      }
    }

    val deeplinkRoute = navigation.buildKmmRoute(event.route)
    val isDeeplinkRootDestination = viewStackHelper.isDestinationRootView(deeplinkRoute)

    // MFA always opens full screen from any screen; from a root screen a root link replaces the
    // root and any other link is pushed; from deeper screens it pops to root first.
    val navigationEvent = if (event.route.route.name == RouteName.C3Mfa) {
      navigation.pushAsModal(deeplinkRoute, NavigationEvent.PushAsModal.ModalType.FullScreenModal)
    } else if (isCurrentRootDestination) {
      if (isDeeplinkRootDestination) {
        navigation.setRootScreen(deeplinkRoute)
      } else {
        navigation.push(deeplinkRoute)
      }
    } else {
      // Go back to the root first, then handle the same deeplink again from there, unless a screen
      // has handled it meanwhile (a route guard's screen marks it handled).
      navigation.popToRoot { if (navigation.deeplinkObservable.value == event.route) emit(event) }
      // Returning skips the effect and markDeeplinkAsHandled, so the link stays pending for the
      // re-emitted event.
      return
    }

    emitter.effect(TabBarEffect.Navigation(navigationEvent))
    // Marked handled only after its navigation effect has gone out.
    navigation.markDeeplinkAsHandled()
  }

  private suspend fun onTabPressed(
    event: TabBarEvent.TabPressed,
    emitter: Emitter<TabBarState, TabBarEffect>
  ) {
    val currentRoute = navigation.buildKmmRoute(navigation.currentRoute)
    val newRoute = event.item.route
    // Pressing the tab already shown does nothing and logs nothing.
    if (newRoute == currentRoute) return
    // Analytics is logged only for routes that have an analytics name.
    event.item.route.name.toAnalyticsName()?.routeName?.let {
      firebaseAnalytics.logEvent("select_content") {
        param("item_name", it)
      }
    }
    navigation.setRootScreen(newRoute)
  }

  private suspend fun onViewAppeared(
    event: TabBarEvent.ViewAppeared,
    emitter: Emitter<TabBarState, TabBarEffect>
  ) {
    // Icon names from the repository go through convertDeprecatedIconName before they are shown.
    val items = menuRepository.tabBarItems.map {
      TabBarItem.from(it, remoteStringRepository)
    }.map {
      it.copy(image = iconBuilder.convertDeprecatedIconName(it.image))
    }
    emitter.state(TabBarState.TabBar(items, menuRepository.isGalsaVikEnabled))
    // One collector: a repeated ViewAppeared (the tab bar shown again) keeps it, as a new one would take up again a
    // link still pending, which the popToRoot below this bar's screen hands on itself (the link opened twice).
    if (deeplinkJob?.isActive == true) return
    // Runs in viewModelScope; null routes are ignored, and shouldTabbarHandleDeeplink is checked
    // again for each value.
    deeplinkJob = navigation.deeplinkObservable
      .onEach { route ->
        route?.takeIf { navigation.shouldTabbarHandleDeeplink() }?.let { emit(TabBarEvent.DeeplinkReceived(it)) }
      }
      .launchIn(viewModelScope)
  }
}
