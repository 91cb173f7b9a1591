/*
 * Shows the Compose product list page for one category. The category id from the fragment's
 * navigation arguments is wrapped into params for the OrderProductListPage route, and the screen
 * gets those params along with the injected view model, navigation and callbacks. Choosing a
 * product navigates to the product detail fragment through the Router, and the other two callbacks
 * both go back.
 */
package com.ralnotra.ordering.category

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.ralnotra.compose.feature.orderproductlistpage.OrderProductListPageScreen
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.compose.BaseComposeFragment
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import org.koin.android.ext.android.inject

class CategoryFragmentCompose : BaseComposeFragment() {

    private val navigation: Navigation by inject()
    private val viewModel: OrderProductListPageViewModel by inject()
    /**
     * Read lazily from the fragment arguments, so a missing categoryId throws on first access
     * through CategoryFragmentComposeArgs.fromBundle.
     */
    private val navArgs: CategoryFragmentComposeArgs by navArgs()
    private val router by lazy { Router(this, R.id.categoryFragmentCompose) }

    @Composable
    override fun SetComposeView() {

        val params = navigation.buildKmpRouteParams(
            RouteName.OrderProductListPage,
            Route.OrderProductListPage.Params(navArgs.categoryId)
        )

        OrderProductListPageScreen(
            viewModel,
            false,
            params,
            { onNavigationBack() },
            { groupId, groupName, productId ->
                router.navigate(
                    CategoryFragmentComposeDirections.actionCategoryFragmentComposeToProductDetailFragment(
                        productId, groupId, listItemName = groupName
                    )
                )
            },
            { onNavigationBack() },
            navigation
        )

    }

    /**
     * Going through the activity's back dispatcher lets enabled back callbacks run before the
     * default back behavior.
     */
    override fun onNavigationBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
