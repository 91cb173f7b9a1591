/*
 * Bridges host-side calls into the shared MOP view model. Most methods turn a user action or
 * navigation request into a MopEvent emitted on the injected MopViewModel, and effects come back
 * through the CSharedFlow returned by setupMopViewModelListener. Leaving the order section and tab
 * bar visibility are handed to a NavigateOutDispatcher, which must be registered first; until then
 * those calls do nothing. Two autoSelectRestaurant overloads return a restaurant id: one scans
 * every MOP restaurant for the nearest, and the other asks the provider for its closest id.
 */
package mcdonalds.dataprovider.quavaza3

import android.location.Location
import com.ralnotra.presentation.mop.MopEffect
import com.ralnotra.presentation.mop.MopEvent
import com.ralnotra.presentation.mop.MopViewModel
import com.ralnotra.presentation.mop.providers.MopRestaurantProvider
import com.telnevel.revolver.flow.CSharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MopKmpIntegration : KoinComponent {
    private var navigateOutDispatcher: NavigateOutDispatcher? = null
    var navigatedToRestaurantFinder = false

    private val viewModel: MopViewModel by inject()
    private val restaurantProvider: MopRestaurantProvider by inject()

    interface NavigateOutDispatcher {
        fun navigateOut()
        fun showTabBar(showTabBar: Boolean)
    }

    fun navigateToLogin() {
        viewModel.emit(MopEvent.LoginRequired)
    }

    fun onBasketUpdate(productsCount: Int) {
        viewModel.emit(MopEvent.BasketUpdated(productsCount))
    }

    fun onViewAppeared(param: String) {
        viewModel.emit(MopEvent.ViewAppeared(param))
    }

    fun setupNavigationOutDispatcher(navigateOutDispatcher: NavigateOutDispatcher) {
        this.navigateOutDispatcher = navigateOutDispatcher
    }

    fun setupMopViewModelListener(): CSharedFlow<MopEffect> {
        return viewModel.effect
    }

    fun navigateOutOrderSection() {
        navigateOutDispatcher?.navigateOut()
    }

    fun showTabBar(show: Boolean) {
        navigateOutDispatcher?.showTabBar(show)
    }

    fun navigateToInvoiceMethodSelection() {
        viewModel.emit(MopEvent.InvoiceMethodSelectionRequired)
    }

    fun navigateToLoyaltyExplicitConsent() {
        viewModel.emit(MopEvent.LoyaltyConsentRequired)
    }

    /**
     * Linear scan that keeps the smallest distance seen. Because the comparison is strict, a tie
     * keeps the earlier restaurant, and an empty list returns null.
     */
    suspend fun autoSelectRestaurant(userPosition: Location): Int? {
        val validRestaurants = restaurantProvider.getMopRestaurants()
        // This single Location is overwritten for each restaurant rather than allocated per item.
        val restaurantPosition = Location("restaurantPosition")
        var smallestDistance = Float.MAX_VALUE
        var restaurantId: Int? = null
        validRestaurants.forEach {
            // A missing coordinate falls back to 0.0, so such a restaurant is measured as if it
            // stood at latitude 0, longitude 0.
            restaurantPosition.longitude = it.lng ?: 0.0
            restaurantPosition.latitude = it.lat ?: 0.0
            val distance = restaurantPosition.distanceTo(userPosition)
            if (distance < smallestDistance) {
                restaurantId = it.rid
                smallestDistance = distance
            }
        }
        return restaurantId
    }

    fun onPurchaseCompleted() {
        viewModel.emit(MopEvent.PurchaseCompleted)
    }

    suspend fun autoSelectRestaurant(): Int? {
        // Returns null when the provider has no id or its id is not a valid Int string.
        return restaurantProvider.getClosestMopRestaurantId()?.toIntOrNull()
    }

    fun navigateToRestaurant() {
        viewModel.emit(MopEvent.RestaurantSelectionRequired)
    }

    fun navigateToWebView(url: String) {
        viewModel.emit(MopEvent.UrlReceived(url))
    }


    fun navigateToPickOptionTableNumber(){
        viewModel.emit(MopEvent.PickOptionTableNumberListItemPressed)
    }
    fun navigateToPickOptionSingleTableNumber(){
        viewModel.emit(MopEvent.PickOptionSingleTableNumberListItemPressed)
    }
    fun navigateToPickOptionFamilyTableNumber(){
        viewModel.emit(MopEvent.PickOptionFamilyTableNumberListItemPressed)
    }
    fun navigateToPickOptionCurbsideNumber(){
        viewModel.emit(MopEvent.PickOptionCurbsideNumberListItemPressed)
    }
}
