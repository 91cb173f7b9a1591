/*
 * Shows an order product list page whose look is driven by a view model's state flow: a
 * full-screen loader, an error screen with retry, or a list of product categories with an optional
 * bag bar. The screen mirrors the view model's state into local Compose state, sends an appearance
 * event carrying params, and forwards navigation effects to the given callbacks. The content
 * composable turns product taps and bag bar taps into view model events. While a bag bar is
 * present it is overlaid at the bottom and flashes an animation flag each time its item count
 * changes.
 */
package com.ralnotra.compose.feature.orderproductlistpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.BagBar
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.ProductListItem
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.navigation.Navigation
import com.NavigationEffectCollector2
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.delay
import shared.utils.simplifyMethodName

/**
 * Every user action goes back to the view model as an event. The screen changes only through the
 * state it collects, and navigation happens only through the effect collector.
 */
@Composable
internal fun OrderProductListPageScreen(
    viewModel: OrderProductListPageViewModel,
    visible: Boolean,
    params: String,
    toOrderBag: () -> Unit,
    toOrderProductDetails: (Long, String, Long) -> Unit,
    onNavigationBack: () -> Unit,
    navigation: Navigation,
) {
    // Id path derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded with the current state value so the first frame already shows it, before the
    // collecting effect below has run.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // Keyed on visible, so ViewAppeared is sent on first composition and again whenever visible
    // changes, whether it turns true or false.
    LaunchedEffect(visible) { viewModel.emit(OrderProductListPageEvent.ViewAppeared(params)) }
    // Runs once for as long as the screen stays composed and copies each new state into the local
    // holder, which triggers recomposition.
    LaunchedEffect(true) { viewModel.state.collect { state.value = it } }
    LaunchedEffect(true) {
        // This is keyed on a constant, so it starts once per composition. The callbacks captured
        // at that moment are used even if later recompositions pass new lambdas. The compiled
        // collector opens the bag or the product details its navigation effects push.
        viewModel.effect.collect(NavigationEffectCollector2(toOrderBag, navigation, toOrderProductDetails))
    }

    // The branches cast state.value again because smart casts do not apply to a mutable state
    // holder's value.
    when (state.value) {

        is OrderProductListPageState.Loading -> {
            FullScreenLoader(idPath = idPath,modifier = Modifier.fillMaxSize())
        }
        is OrderProductListPageState.GenericError -> {
            // The retry callback resends the same ViewAppeared(params) event used on first
            // appearance.
            CommonErrorScreen(idPath,
                Modifier.fillMaxSize(),
                (state.value as OrderProductListPageState.GenericError).errorState
            ) {
                viewModel.emit(OrderProductListPageEvent.ViewAppeared(params))
            }
        }
        is OrderProductListPageState.OrderProductListPage -> {
            OrderProductListPageContent(
                idPath,
                viewModel,
                state.value as OrderProductListPageState.OrderProductListPage,
                onNavigationBack
            )
        }
    }
}

/**
 * Draws the loaded page for a state that is already resolved; the screen above has already picked
 * this branch.
 */
@Composable
internal fun OrderProductListPageContent(
    idPath: String,
    viewModel: OrderProductListPageViewModel,
    state: OrderProductListPageState.OrderProductListPage,
    onNavigationBack: () -> Unit
) {
    // A Box lets the bag bar be aligned over the bottom of the column instead of taking a slot in
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Main column containing NavigationBar and LazyColumn
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                idPath = idPath,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                navigationButtonType = NavigationButton.BACK,
                onClick = { onNavigationBack() },
                headline = state.header,
            )
            // Reserves bottom space only when a bag bar is shown, so the end of the list can
            // scroll clear of the overlaid bar.
            val pad = if (state.bagBar != null) SpatialSystem.touchAreaMinimum.value.dp else 0.dp
            // weight(1f) gives the list all the height left under the navigation bar.
            LazyColumn(modifier = Modifier.weight(1f).padding(bottom = pad)) {
                // Each category is one lazy item. A headline appears only when its name is
                // non-null, and all of its products are laid out eagerly inside that item.
                items(state.productCategories) { category ->
                    category.name?.let { name ->
                        Headline1(idPath,
                            modifier = Modifier.padding(
                                start = SpatialSystem.xxlarge.value.dp,
                                top = SpatialSystem.xxlarge.value.dp,
                                end = SpatialSystem.xxlarge.value.dp,
                                bottom = SpatialSystem.medium.value.dp
                            ),
                            text = name,
                            )
                    }
                    // ProductPressed carries the tapped product's id together with the id of the
                    // category it sits under.
                    category.products.forEach { product ->
                        ProductListItem(
                            idPath,
                            product = product,
                            onClick = { viewModel.emit(OrderProductListPageEvent.ProductPressed(it.id, category.id)) }
                        )
                        // A divider follows every product, including the last one in a category.
                        McDivider()
                    }
                }
            }
        }

        // The remembered values below are tied to this block, so they reset if bagBar turns null
        // and later returns.
        state.bagBar?.let { productBag ->
            val isAnimatingState = remember { mutableStateOf(false) }
            val previousItemCount = remember { mutableStateOf(productBag.itemCount) }

            // Trigger animation when itemCount changes
            LaunchedEffect(productBag.itemCount) {
                previousItemCount.value = productBag.itemCount
                isAnimatingState.value = true
                // If the count changes again during this delay, the effect restarts and the flag
                // stays true until a full delay passes after the last change.
                delay(Constants.BAGBARDELAY.toLong())
                isAnimatingState.value = false
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = Dimensions.paddingLarge,
                        vertical = Dimensions.paddingLarge,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // enabled follows the animation flag, so it is true for one delay window after the
                // bar first appears and after each change in item count.
                BagBar(
                    idPath,
                    productBag.itemCount.toString(),
                    productBag.accessibilityText,
                    modifier = Modifier.fillMaxWidth(),
                    label = productBag.title,
                    enabled = isAnimatingState.value,
                    onClick = { viewModel.emit(OrderProductListPageEvent.BagBarPressed) }
                )
            }
        }
    }
}
