/*
 * Drives the screen that lists the products of one catalog group. onViewAppeared loads the group,
 * turns it into product categories and an optional bag bar, and emits the list state. The two
 * press handlers turn taps into navigation effects, but both read that list state, so they only
 * work after onViewAppeared has emitted it; in the initial Loading state they throw. The params
 * and isDelivery fields are written during onViewAppeared and read afterwards, and each handler
 * also logs an analytics event describing what was shown or tapped.
 */
package com.ralnotra.presentation.orderproductlistpage

import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.toList
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.orderproductlistpage.models.OrderBagBar
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductCategory
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductListItem
import com.ralnotra.presentation.orderproductlistpage.models.fromGroup
import com.ralnotra.presentation.orderproductlistpage.models.fromItems
import com.ralnotra.repository.order.OrderRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.flow.first

/**
 * errorHandler is not kept as a field; only its handleError method is registered in init. The
 * default Loading state is not accepted by either press handler.
 */
internal class OrderProductListPageViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val order: Order,
    private val restaurantCatalog: RestaurantCatalog,
    private val orderRepository: OrderRepository,
    errorHandler: RevolverErrorHandler<OrderProductListPageState, OrderProductListPageEffect, Throwable>,
    initialState: OrderProductListPageState = OrderProductListPageState.Loading()
) : RevolverViewModel<OrderProductListPageEvent, OrderProductListPageState, OrderProductListPageEffect>(
    initialState
) {

    /**
     * Copied from order.isDelivery in onViewAppeared and sent with the select_item and
     * view_item_list events; it stays false until then.
     */
    internal var isDelivery = false

    /**
     * Assigned only in onViewAppeared; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.OrderProductListPage.Params

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onBagBarPressed)
        addEventHandler(::onProductPressed)
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onBagBarPressed(
        pressed: OrderProductListPageEvent.BagBarPressed,
        emitter: Emitter<OrderProductListPageState, OrderProductListPageEffect>
    ) {
        // Requires the loaded list state; in any other state error() throws IllegalStateException
        // naming the current state class.
        val state = this.state.value as? OrderProductListPageState.OrderProductListPage
            ?: error("can't emit BagBarPressed from ${this.state.value::class} state")

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.BAG_BAR)
            // bagBar is null when the bag was empty at load time, so the content name then falls
            // back to an empty value.
            param(AnalyticsParameters.ContentName, state.bagBar?.title ?: "")
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BAG_BAR)
        }

        // Navigation is handed out as a one-off effect rather than stored in the state.
        val navigationEvent = navigation.push(Route.OrderBag)
        emitter.effect(OrderProductListPageEffect.Navigation(navigationEvent))
    }

    private suspend fun onProductPressed(
        pressed: OrderProductListPageEvent.ProductPressed,
        emitter: Emitter<OrderProductListPageState, OrderProductListPageEffect>
    ) {
        val state = this.state.value as? OrderProductListPageState.OrderProductListPage
            ?: error("can't emit ProductPressed from ${this.state.value::class} state")

        // The tapped ids are looked up in the categories last emitted, not in the catalog; an
        // unknown group or product throws IllegalArgumentException.
        val group = state.productCategories.firstOrNull { it.id == pressed.groupId }
            ?: throw IllegalArgumentException("no current group matches ${pressed.groupId} as groupId")

        val product = group.products.firstOrNull { it.id == pressed.productId }
            ?: throw IllegalArgumentException("no current product matches ${pressed.productId} as productId")

        val groupId = group.id.toString()
        // A category may carry no name, so the page header stands in, both here and in the route
        // params below.
        val groupName = group.name ?: state.header

        // index is the position inside the tapped category, e.g. the third product of a group
        // gives 2, unlike view_item_list where indices run across the whole page.
        val analyticsItems = AnalyticsParameters.Items.Item(
            itemId = product.id.toString(),
            itemName = product.productName,
            groupId = groupId,
            groupName = groupName,
            index = group.products.indexOf(product),
            price = product.price
        ).toList()

        firebaseAnalytics.logEvent("select_item") {
            param(AnalyticsParameters.Items, analyticsItems, AnalyticsParameters.Items.serializer)
            param(AnalyticsParameters.ItemListName, groupName)
            param(AnalyticsParameters.ItemListId, groupId)
            param(AnalyticsParameters.Delivery, isDelivery)
        }

        // The when is used as an expression, so a new OrderProductListItem.Type value fails to
        // compile until it is mapped here.
        val type = when (product.type) {
            OrderProductListItem.Type.Item -> Route.OrderProductDetailsPage.Type.Item
            OrderProductListItem.Type.ItemAndMeals -> Route.OrderProductDetailsPage.Type.ItemAndMeals
            OrderProductListItem.Type.ItemSizes -> Route.OrderProductDetailsPage.Type.ItemSizes
            OrderProductListItem.Type.Meals -> Route.OrderProductDetailsPage.Type.Meals
        }

        // The details route is built from the same group and product values that were just logged.
        val route = RouteInstance.from(
            Route.OrderProductDetailsPage,
            Route.OrderProductDetailsPage.Params(
                group.id,
                group.name ?: state.header,
                product.id,
                product.productName,
                product.productType,
                type
            )
        )

        val navigationEvent = navigation.push(route)
        emitter.effect(OrderProductListPageEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        appeared: OrderProductListPageEvent.ViewAppeared,
        emitter: Emitter<OrderProductListPageState, OrderProductListPageEffect>
    ) {
        // Params arrive serialized in the event and are decoded first because every later step
        // depends on params.groupId.
        params = navigation.deserializeRouteParams(
            Route.OrderProductListPage,
            appeared.params
        )

        val route = RouteInstance.from(Route.OrderProductListPage, params)
        navigation.setCurrentRouteOnScreenView(route)

        isDelivery = order.isDelivery

        // first() suspends until the catalog flow emits and then uses only that value, so later
        // catalog changes do not refresh this page.
        val catalogGroup = restaurantCatalog.group(params.groupId, null).first()

        // Read once and passed to every category, so all categories apply the same highlight
        // setting.
        val groupsMustBeHighlighted = orderRepository.shouldHighlightFeaturedProduct()

        // A group with subgroups yields one category per subgroup; a group without subgroups
        // yields a single category built from its own id and items.
        val productCategories = if (catalogGroup.groups.isNotEmpty()) {
            catalogGroup.groups.map {
                OrderProductCategory.fromGroup(
                    it,
                    groupsMustBeHighlighted,
                    remoteStringRepository
                )
            }
        } else {
            listOf(
                OrderProductCategory.fromItems(
                    catalogGroup.id,
                    catalogGroup.items,
                    groupsMustBeHighlighted,
                    remoteStringRepository
                )
            )
        }

        // The bag bar is built only for a non-empty bag; with a count of 0 the state carries null
        // instead.
        val itemCount = getBagItemCount()
        val bagBar = if (itemCount > 0) {
            val title = remoteStringRepository.translate(PhraseKeys.ORDER_CHECKOUT_BAR_TITLE)
            // The accessibility label is filled with the count and the already translated title.
            val label = remoteStringRepository.translate(
                PhraseKeys.ORDER_CHECKOUT_BAR_ACCESSIBILITY_LABEL,
                mapOf(
                    "number" to itemCount,
                    "checkoutNowText" to title
                )
            )

            OrderBagBar(title, itemCount, label)
        } else {
            null
        }

        // The state is emitted before the analytics logging, so the list does not wait on it.
        emitter.state(
            OrderProductListPageState.OrderProductListPage(
                catalogGroup.longName,
                productCategories,
                bagBar
            )
        )

        // Direct items come first, then each subgroup's items in order; mapIndexed numbers them
        // across the whole list, so 3 direct items and a subgroup of 2 give indices 0 to 4.
        val items = catalogGroup.items.plus(
            catalogGroup.groups.flatMap { it.items }
        )

        val analyticsItems = items.mapIndexed { index, item ->
            AnalyticsParameters.Items.Item(
                itemId = item.id.toString(),
                itemName = item.longName,
                groupId = catalogGroup.id.toString(),
                groupName = catalogGroup.longName,
                index = index,
                price = item.price
            )
        }

        firebaseAnalytics.logEvent("view_item_list") {
            param(AnalyticsParameters.Items, analyticsItems, AnalyticsParameters.Items.serializer)
            param(AnalyticsParameters.ItemListName, catalogGroup.longName)
            param(AnalyticsParameters.ItemListId, catalogGroup.id.toString())
            param(AnalyticsParameters.Delivery, isDelivery)
        }

        // Called last, once the state and the analytics event are done.
        navigation.onScreenDataLoaded(Route.OrderProductListPage)
    }

    // Counts the bag products together with the products inside bag promotions
    suspend fun getBagItemCount(): Int {
        // Each flow is read once via first(), so the count is a snapshot; e.g. bag products with
        // quantities 2 and 1 give 3.
        val itemCount = order.bagProducts()
            .first()
            .sumBy { orderProduct ->
                orderProduct.quantity
            }

        // Promotion products count by their own quantities, not as one per promotion; a promotion
        // holding one drink and one fries adds 2.
        val promotionscount = order.bagPromotions().first().sumBy { bagPromotion ->
            bagPromotion.products.sumBy { bagPromotionProduct ->
                bagPromotionProduct.quantity
            }
        }

        // Continuing the example, 3 from the bag plus 2 from the promotion returns 5, which
        // onViewAppeared shows in the bag bar.
        return itemCount + promotionscount
    }
}
