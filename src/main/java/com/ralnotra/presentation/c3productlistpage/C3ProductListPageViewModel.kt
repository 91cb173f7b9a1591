/*
 * Drives the product list screen from three events. ViewAppeared reads the route params, looks up
 * the selected restaurant, its current daypart and the requested menu category, then builds the
 * layout and emits it as state. ProductPressed opens the product details as a full-screen modal,
 * and BackPressed pops the screen, each logging analytics first. The three mutable fields are
 * filled by onViewAppeared and later read by onProductPressed. As a result, product analytics are
 * logged only once the category has loaded.
 */
package com.ralnotra.presentation.c3productlistpage

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3productlistpage.util.ProductListAnalyticsLogger
import com.ralnotra.presentation.c3productlistpage.util.ProductListDisplayBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3ProductListPageViewModel(
    private val navigation: Navigation,
    private val analyticsRepository: AnalyticsRepository,
    private val restaurantMenuRepository: C3RestaurantMenuRepository,
    private val restaurantRepository: C3RestaurantRepository,
    private val productListDisplayBuilder: ProductListDisplayBuilder,
    private val analyticsLogger: ProductListAnalyticsLogger,
    errorHandler: RevolverErrorHandler<
        C3ProductListPageState,
        C3ProductListPageEffect,
        Throwable,
        >,
    initialState: C3ProductListPageState = C3ProductListPageState.Loading()
) : RevolverViewModel<
    C3ProductListPageEvent,
    C3ProductListPageState,
    C3ProductListPageEffect
    >(
    initialState = initialState
) {
    // Assigned only in onViewAppeared, so reading it before the first ViewAppeared throws
    // UninitializedPropertyAccessException.
    internal lateinit var params: Route.C3ProductListPage.Params
    // Set as soon as onViewAppeared queries the repository, before the id and channel checks, so
    // it can be non-null even when loading later fails.
    private var selectedRestaurant: C3SelectedRestaurantModel? = null
    // Set only after the category lookup succeeds, so any earlier exception leaves it null.
    private var currentGroup: C3RestaurantMenu.Group? = null

    // Routes each event type to its handler; a Throwable is passed to the injected errorHandler.
    init {
        addEventHandler<
            C3ProductListPageEvent.ViewAppeared
            >(::onViewAppeared)
        addEventHandler<
            C3ProductListPageEvent.ProductPressed
            >(::onProductPressed)
        addEventHandler<
            C3ProductListPageEvent.BackPressed
            >(::onBackPressed)
        addErrorHandler<
            Throwable
            >(errorHandler::handleError)
    }

    private suspend fun onBackPressed(
        pressed: C3ProductListPageEvent.BackPressed,
        emitter: Emitter<
            C3ProductListPageState,
            C3ProductListPageEffect
            >
    ) {
        // Logged before the pop effect is emitted, so the event is recorded even if navigation is
        // handled elsewhere.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Back
        )
        emitter.effect(
            C3ProductListPageEffect.Navigation(
                navigationEvent = navigation.pop()
            )
        )
    }

    private suspend fun onProductPressed(
        event: C3ProductListPageEvent.ProductPressed,
        effect: Emitter<
            C3ProductListPageState,
            C3ProductListPageEffect
            >
    ) {
        // Skips analytics while no category has loaded, but the navigation below still runs.
        currentGroup?.let { currentGroup ->
            analyticsLogger.logProductSelected(currentGroup, event.productId, selectedRestaurant)
        }

        // Both ids come from the event itself, not from currentGroup, so navigation works even
        // before the group is known.
        effect.effect(
            C3ProductListPageEffect.Navigation(
                navigation.pushAsModal(
                    destination = Route.C3ProductDetailsPage,
                    params = Route.C3ProductDetailsPage.Params(
                        productId = event.productId,
                        groupId = event.groupId
                    ),
                    modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal
                )
            )
        )
    }

    private suspend fun onViewAppeared(
        appeared: C3ProductListPageEvent.ViewAppeared,
        emitter: Emitter<
            C3ProductListPageState,
            C3ProductListPageEffect
            >
    ) {
        // Decodes the raw params carried by the event and stores them on the field before they are
        // used for screen tracking.
        params = navigation.deserializeRouteParams(
            route = Route.C3ProductListPage,
            params = appeared.params
        )
        navigation.setCurrentRouteOnScreenView(
            route = RouteInstance.from(
                route = Route.C3ProductListPage,
                params = params
            )
        )

        // A local val shadowing the field gives a stable reference for the reads below.
        val params = params
        val categoryId = params.categoryId
        selectedRestaurant = restaurantRepository.getSelectedRestaurant()
        // Each lookup that yields null throws IllegalStateException and stops the handler before
        // any state is emitted. The screen then keeps its previous state unless the error handler
        // emits another.
        val id = selectedRestaurant?.id ?: throw IllegalStateException(
            "Unable to get selected restaurant id"
        )

        val channelName = selectedRestaurant?.channelName ?: throw IllegalStateException(
            "Unable to get selected restaurant channel name"
        )
        // The daypart id is converted to a string for the category lookup, so an id of 7 is passed
        // as "7".
        val daypartId = restaurantMenuRepository.getCurrentDaypart(
            id,
            channelName
        )?.id?.toString()
            ?: throw IllegalStateException("Unable to get selected daypart id")
        val group = restaurantMenuRepository.getMenuCategory(
            id,
            channelName,
            daypartId,
            categoryId
        ) ?: throw IllegalStateException("Category with id $categoryId not found")

        currentGroup = group

        // Both repository flags are read on every appearance, so the layout follows their current
        // values.
        val payload = productListDisplayBuilder.generateDisplayableProductListPageLayout(
            category = group,
            showSubCategory = restaurantMenuRepository.showProductListSubCategories(),
            contentVariant = restaurantMenuRepository.getProductListContentVariant()
        )
        emitter.state(
            C3ProductListPageState.C3ProductListPage(
                header = group.localizedName,
                layout = payload
            )
        )

        // Log Analytics
        analyticsLogger.logProductListViewed(group, selectedRestaurant)
        // Signalled last, after state emission and analytics, so the screen counts as loaded only
        // when all lookups succeeded.
        navigation.onScreenDataLoaded(route = Route.C3ProductListPage)
    }
}
