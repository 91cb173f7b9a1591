/*
 * Drives the order wall screen by registering one handler per screen event; each handler reads the
 * repositories, logs GA4 analytics, and emits either a new screen state or a navigation or
 * snackbar effect. When the view appears, one of three paths is chosen: open the fulfilment
 * selection modal, show the start order prompt, or build the full order wall. The full order wall
 * combines the selected restaurant's current daypart menu, recent orders, the fulfilment tracker,
 * hero content and optional disclaimer text. Building it emits Loading first and then the finished
 * OrderWall state, which later handlers read back through state.value to get button text or
 * categories for analytics. The startOrderShown flag lives for the whole view model instance, so
 * the automatic modal opens at most once per instance.
 */
package com.ralnotra.presentation.c3orderwall

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatter
import com.ralnotra.presentation.c3order.utils.FulfillmentTrackerBuilder
import com.ralnotra.presentation.c3orderwall.models.HeroContent
import com.ralnotra.presentation.c3orderwall.models.HeroImageType
import com.ralnotra.presentation.c3orderwall.models.MenuCategory
import com.ralnotra.presentation.c3orderwall.utils.MenuDisplayBuilder
import com.ralnotra.presentation.c3orderwall.utils.from
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.ItemType
import com.ralnotra.repository.analytics.generated.Items
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Turns C3OrderWallEvent values into C3OrderWallState updates and C3OrderWallEffect emissions; the
 * screen starts in Loading unless another initial state is passed in.
 */
class C3OrderWallViewModel(
private val orderRepository: C3OrderRepository,
private val authenticationRepository: C3AuthenticationRepository,
private val restaurantRepository: C3RestaurantRepository,
private val remoteStringRepository: RemoteStringRepository,
private val navigation: Navigation,
private val analyticsRepository: AnalyticsRepository,
private val restaurantMenuRepository: C3RestaurantMenuRepository,
private val menuDisplayBuilder: MenuDisplayBuilder,
private val fulfillmentTrackerBuilder: FulfillmentTrackerBuilder,
private val currencyFormatter: DefaultCurrencyFormatter,
errorHandler: RevolverErrorHandler<C3OrderWallState, C3OrderWallEffect, Throwable>,
initialState: C3OrderWallState = C3OrderWallState.Loading()
) : RevolverViewModel<C3OrderWallEvent, C3OrderWallState, C3OrderWallEffect>(initialState) {

    /**
     * Each handler is bound to the event type of its first parameter, and the supplied error
     * handler is registered next to them; onLocationPermissionUpdate, for one, throws when the
     * state is not StartOrder.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onStartOrderPressed)
        addEventHandler(::onEnableLocationPressed)
        addEventHandler(::onLoginButtonPressed)
        addEventHandler(::onCategoryPressed)
        addEventHandler(::onTutorialButtonPressed)
        addEventHandler(::onChangeMenuButtonPressed)
        addEventHandler(::onViewAllButtonPressed)
        addEventHandler(::onViewDetailsPressed)
        addEventHandler(::onAddToOrderButtonPressed)
        addEventHandler(::onFulfilmentTrackerPressed)
        addEventHandler(::onLocationPermissionUpdate)
        addEventHandler(::onShowMoreMenu)
        addErrorHandler(errorHandler)
    }

    /**
     * Set only in onViewAppeared and never reset in this class, so once true the automatic
     * fulfilment modal is not opened again by this instance.
     */
    private var startOrderShown = false

    private suspend fun onViewAppeared(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.ViewAppeared,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Set Current Route for screen view tracking
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderWall))
        val isUserLoggedIn = authenticationRepository.isUserLoggedIn()
        // Comparing with true treats anything but true, including a null result, as no permission.
        val hasLocationPermission = restaurantRepository.hasLocationPermission() == true
        val currentRestaurant = restaurantRepository.getSelectedRestaurant()
        // A restaurant whose channel is UNKNOWN counts as no selection, just like a null
        // restaurant.
        val noRestaurantSelected = currentRestaurant == null || currentRestaurant.channel == Channel.UNKNOWN

        // Branch order matters: the first two branches both need noRestaurantSelected, so the
        // one-time automatic modal must be tested before the general start order prompt.
        when {
            // Permission allowed and no restaurant, automatically open fulfillment selection
            // This will only be true for the first view using the `startOrderShown` boolean.
            noRestaurantSelected && hasLocationPermission && !startOrderShown -> {
                // Set before navigating so that a second appearance, for example after the modal
                // is dismissed with still no restaurant, falls through to the StartOrder state
                // instead of reopening the modal.
                startOrderShown = true
                openFulfilmentSelection(emitter)
                trackScreenView(RouteAnalyticsData.c3StartOrderScreen)
            }

            // No restaurant selected, show start order view
            noRestaurantSelected -> {
                // The secondary button text is present only while permission is missing; a null
                // value means the state carries no enable location button text.
                emitter.state(
                    C3OrderWallState.StartOrder(
                        title = remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_HEADER_TITLE),
                        supportingText = remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_HEADER_SUBTITLE),
                        primaryButtonText = remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_BUTTON_PRIMARY),
                        secondaryButtonText = if (!hasLocationPermission) {
                            remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_BUTTON_ENABLE_LOCATION)
                        } else {
                            null
                        }
                    )
                )
                trackScreenView(RouteAnalyticsData.c3StartOrderScreen)
            }

            // Restaurant selected, display order wall
            else -> {
                // Reads the result registered under the same key in onChangeMenuButtonPressed; the
                // safe cast yields null for any other or missing result, so no snackbar is shown.
                val daypartResult = navigation.checkForResult("menu_selector_list_id") as? Route.C3OrderWall.MenuSelectorResult
                daypartResult?.selectedDaypartName?.let { daypartName ->
                    val changedMenu = remoteStringRepository.translate(
                        PhraseKeys.ORDER_DAYPART_VIEWING_MENU,
                        mapOf(
                            "name" to daypartName
                        )
                    )
                    // The snackbar is emitted before the wall is rebuilt, using the translated
                    // phrase with the daypart name filled into its name placeholder.
                    emitter.effect(C3OrderWallEffect.ShowSnackBar(changedMenu))
                }
                // currentRestaurant is not null here, because this branch runs only when
                // noRestaurantSelected is false.
                buildOrderWall(emitter, isUserLoggedIn, currentRestaurant)
                trackScreenView(RouteAnalyticsData.c3OrderWallScreen)
                // The hero content id follows the same login check that buildOrderWall uses to
                // choose between the tutorial and the login hero.
                analyticsRepository.ga4.logViewContent(
                    contentId = if (isUserLoggedIn) ContentId.HeroTutorial else ContentId.HeroLogin,
                    contentType = ContentType.Hero,
                )

                // GA4
                val listItems = (state.value as? C3OrderWallState.OrderWall)?.menuCategory.orEmpty()
                // listItems comes from the state emitted by buildOrderWall; if that state is not
                // OrderWall or has no categories, no view item list event is logged.
                if (listItems.isNotEmpty()) {
                    // Positions start at 1 because mapIndexed is given start 0, so three
                    // categories are logged at positions 1, 2 and 3, with a total value of 0.
                    analyticsRepository.ga4.logViewItemList(
                        items = mapIndexed(0, listItems),
                        itemListId = MENU_ITEM_LIST_ID,
                        itemListName = MENU_ITEM_LIST_NAME,
                        currency = currencyFormatter.currencyCode,
                        delivery = currentRestaurant.channel == Channel.DELIVERY,
                        restaurantName = currentRestaurant.name,
                        value = 0,
                    )
                }
            }
        }
    }

    private suspend fun onStartOrderPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.StartOrderPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // The content name is the current primary button text, or an empty string if the screen is
        // not in the StartOrder state.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.StartOrder,
            // set button text
            contentName = (state.value as? C3OrderWallState.StartOrder)?.primaryButtonText.orEmpty()
        )
        openFulfilmentSelection(emitter)
    }

    private suspend fun onEnableLocationPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.EnableLocationPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Logs the button tap and then the prompt view before asking the screen to request the
        // location permission through an effect.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.EnableLocation,
            // set button text
            contentName = (state.value as? C3OrderWallState.StartOrder)?.secondaryButtonText.orEmpty()
        )

        analyticsRepository.ga4.logViewContent(
            contentId = ContentId.LocationPrompt,
            contentType = ContentType.Prompt
        )

        emitter.effect(C3OrderWallEffect.RequestLocationPermission)
    }

    private suspend fun onLoginButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.LoginButtonPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Login,
            // set button text
            contentName = (state.value as? C3OrderWallState.OrderWall)?.heroContent?.buttonText.orEmpty()
        )

        // The route back to the order wall is built first and passed as the login redirect, so a
        // successful login returns here.
        val eventResult = navigation.buildKmmRoute(Route.C3OrderWall).let { route ->
            navigation.pushAsModal(
                Route.C3Login,
                Route.C3Login.Params(redirectOnSuccessRoute = route)
            )
        }
        emitter.effect(C3OrderWallEffect.Navigation(eventResult))
    }

    private suspend fun onCategoryPressed(
        event: C3OrderWallEvent.CategoryPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // GA4
        val menuCategory = (state.value as? C3OrderWallState.OrderWall)?.menuCategory.orEmpty()
        // indexOfFirst returns -1 when no category matches, and getOrNull(-1) is null, so
        // analytics is skipped but navigation to the product list still happens.
        val currentIndex = menuCategory.indexOfFirst { value -> value.categoryId == event.categoryId }
        menuCategory.getOrNull(
            currentIndex
        )?.let { selectItem ->
            analyticsRepository.ga4.logSelectItem(
                itemListId = MENU_ITEM_LIST_ID,
                itemListName = MENU_ITEM_LIST_NAME,
                currency = currencyFormatter.currencyCode,
                items = mapIndexed(currentIndex, listOf(selectItem)),
            )
        }

        val eventResult = navigation.push(
            destination = Route.C3ProductListPage,
            params = Route.C3ProductListPage.Params(categoryId = event.categoryId)
        )
        emitter.effect(C3OrderWallEffect.Navigation(eventResult))
    }

    private suspend fun onViewAllButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.ViewAllButtonPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.RecentOrderViewAll,
        )

        emitter.effect(
            C3OrderWallEffect.Navigation(
                navigation.push(destination = Route.C3RecentOrders)
            )
        )
    }

    private suspend fun onViewDetailsPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.ViewDetailsPressed,
        @Suppress("UNUSED_PARAMETER") emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Only analytics is logged here; no state or effect is emitted.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.RecentOrderExpand,
        )
    }

    private suspend fun onAddToOrderButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.AddToOrderButtonPressed,
        @Suppress("UNUSED_PARAMETER") emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
    }

    private suspend fun onFulfilmentTrackerPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.FulfilmentTrackerPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Opens the same fulfilment selection modal used by the start order flow.
        openFulfilmentSelection(emitter)
    }

    private suspend fun onTutorialButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.TutorialButtonPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.HowItWorks,
        )

        // The tutorial opens as a full-screen modal, whereas the menu selector in
        // onChangeMenuButtonPressed uses a drawer.
        val eventResult = navigation.pushAsModal(
            destination = Route.C3OrderWallTutorial,
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )

        emitter.effect(C3OrderWallEffect.Navigation(eventResult))
    }

    private suspend fun onLocationPermissionUpdate(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.LocationPermissionUpdate,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Precondition: this event is accepted only in the StartOrder state; in any other state
        // the exception is thrown before permission is read or the state changes.
        val currentState = state.value as? C3OrderWallState.StartOrder
            ?: throw IllegalStateException("Invalid State")

        val hasLocationPermission = restaurantRepository.hasLocationPermission() == true
        // The analytics location tracking flag is updated on every permission update, whether
        // granted or not.
        analyticsRepository.ga4.setLocationTrackingActive(hasLocationPermission)
        // Copying the current state keeps the titles and primary button text; only the enable
        // location text is added or removed.
        emitter.state(
            currentState.copy(
                secondaryButtonText = if (!hasLocationPermission) {
                    remoteStringRepository.translate(PhraseKeys.ORDER_START_ORDER_BUTTON_ENABLE_LOCATION)
                } else {
                    null
                }
            )
        )

        // Without permission the screen stays on the updated start prompt; the fulfilment modal
        // opens only once permission is granted, regardless of startOrderShown.
        if (!hasLocationPermission) {
            return
        }

        openFulfilmentSelection(emitter)
    }

    private suspend fun onChangeMenuButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.ChangeMenuButtonPressed,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        // Registration must happen before the selector is pushed, so the selected daypart can
        // later be read by checkForResult in onViewAppeared under the same key.
        navigation.registerForResult("menu_selector_list_id")

        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.ChangeMenu,
        )

        emitter.effect(
            C3OrderWallEffect.Navigation(
                navigation.pushAsModal(
                    Route.C3MenuSelector,
                    NavigationEvent.PushAsModal.ModalType.Drawer
                )
            )
        )
    }

    private suspend fun onShowMoreMenu(
        @Suppress("UNUSED_PARAMETER") event: C3OrderWallEvent.ShowMoreMenu,
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>
    ) {
        emitter.effect(
            C3OrderWallEffect.Navigation(
                navigation.showC3MoreMenu()
            )
        )
    }

    private suspend fun buildOrderWall(
        emitter: Emitter<C3OrderWallState, C3OrderWallEffect>,
        isUserLoggedIn: Boolean,
        selectedRestaurantModel: C3SelectedRestaurantModel
    ) {
        // Loading is emitted first, so the screen shows the loading state while the menu and
        // recent orders are fetched.
        emitter.state(C3OrderWallState.Loading())

        val maxRecentItems = orderRepository.maximumRecentOrders
        val mainCategories = loadMenuCategories(selectedRestaurantModel)
        // A maximum of zero or less skips fetching entirely; otherwise orders without products are
        // dropped before the limit, so with a maximum of 2 and orders A (empty), B, C and D the
        // result is B and C.
        val recentOrders = if (maxRecentItems > 0) {
            orderRepository.getRecentOrders().orEmpty()
                .filter { it.products.isNotEmpty() }
                .take(maxRecentItems)
                .map { RecentOrder.from(it) }
        } else {
            emptyList<RecentOrder>()
        }
        val fulfilmentTracker = fulfillmentTrackerBuilder.build()
        // Logged-in users get the tutorial hero with the onboarding image and others get the login
        // hero, whose button text onLoginButtonPressed logs.
        val heroContent = if (isUserLoggedIn) {
            HeroContent(
                heroTitle = remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_HERO_LOGGEDIN_TITLE),
                buttonText = remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_HERO_LOGGEDIN_BUTTON_PRIMARY),
                heroImageType = HeroImageType.ONBOARDING
            )
        } else {
            HeroContent(
                heroTitle = remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_HERO_LOGIN_TITLE),
                buttonText = remoteStringRepository.translate(PhraseKeys.ORDER_ORDER_WALL_HERO_LOGIN_BUTTON_PRIMARY),
                heroImageType = HeroImageType.LOGIN
            )
        }
        // The three disclaimer phrases are translated and joined with a blank line between each;
        // when the flag is off the text is null.
        val informationText = if (orderRepository.showDisclaimerText) {
            listOf(
                PhraseKeys.ORDER_ORDER_WALL_INFORMATION_CALORIES,
                PhraseKeys.ORDER_ORDER_WALL_INFORMATION_ALLERGIES,
                PhraseKeys.ORDER_ORDER_WALL_INFORMATION_PICKUP
            ).joinToString("\n\n") {
                remoteStringRepository.translate(it)
            }
        } else {
            null
        }

        // The arguments are positional, so their order must match the OrderWall constructor; the
        // second one is passed as null.
        emitter.state(
            C3OrderWallState.OrderWall(
                isUserLoggedIn,
                null,
                fulfilmentTracker,
                heroContent,
                recentOrders,
                mainCategories,
                informationText
            )
        )
    }

    /**
     * Returns an empty list when the restaurant has no channel name or no current daypart, which
     * leaves the order wall without categories and skips the view item list event.
     */
    private suspend fun loadMenuCategories(selectedRestaurantModel: C3SelectedRestaurantModel): List<MenuCategory> {
        val shouldShowNavigationChevron = orderRepository.showNavigationChevron
        val channelName = selectedRestaurantModel.channelName ?: return emptyList()
        val currentDayPart = restaurantMenuRepository.getCurrentDaypart(
            restaurantId = selectedRestaurantModel.id,
            channelId = channelName
        ) ?: return emptyList()

        val menu = restaurantMenuRepository.getRestaurantMenu(
            restaurantId = selectedRestaurantModel.id,
            channelName = channelName,
            daypartId = currentDayPart.id.toString()
        )

        // The navigation chevron setting from the order repository controls whether the category
        // icon is shown.
        return menuDisplayBuilder.generateDisplayableMenuCategory(menu.daypart.groups, showIcon = shouldShowNavigationChevron)
    }

    private fun trackScreenView(analyticsRouteData: RouteAnalyticsData) {
        analyticsRepository.ga4.logScreenView(
            screenName = analyticsRouteData.routeName,
            contentGroup = analyticsRouteData.groupName,
        )
        // The screen data loaded signal always names Route.C3OrderWall, even when the logged
        // screen is the start order screen.
        navigation.onScreenDataLoaded(Route.C3OrderWall)
    }

    /**
     * Shared by the automatic open in onViewAppeared, the start order button, the fulfilment
     * tracker and a granted permission update; it opens the selection as a full-screen modal with
     * default params.
     */
    internal suspend fun openFulfilmentSelection(emitter: Emitter<C3OrderWallState, C3OrderWallEffect>) {
        emitter.effect(
            C3OrderWallEffect.Navigation(
                navigation.pushAsModal(
                    destination = Route.C3OrderFulfillmentRestaurantSelection,
                    params = Route.C3OrderFulfillmentRestaurantSelection.Params(),
                    modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
                )
            )
        )
    }

    // Builds analytics items for the categories, numbering them from start + 1
    @Suppress("MagicNumber")
    private fun mapIndexed(start: Int, categories: List<MenuCategory>): ArrayList<Items> {
        // The list is presized to the input size; each item is a category with price 0.0, the
        // formatter's currency code and the shared list id, and the null arguments leave the
        // remaining fields unset.
        return categories.mapIndexedTo(ArrayList(categories.size)) { index: Int, item: MenuCategory ->
            Items(
                item.categoryId,
                item.name,
                MENU_ITEM_LIST_ID,
                start + index + 1,
                0.0,
                null,
                currencyFormatter.currencyCode,
                ItemType.Category,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Both the view item list event and the select item event use these constants, so their
     * categories are reported under the same list.
     */
    private companion object {
        const val MENU_ITEM_LIST_ID = "main menu"
        const val MENU_ITEM_LIST_NAME = "Main Menu"
    }
}
