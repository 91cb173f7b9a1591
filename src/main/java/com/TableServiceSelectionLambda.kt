package com

import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.ralnotra.ordering.viewmodel.OrderViewModel
import kotlinx.coroutines.flow.update

// Table-service selection: when a pickup restaurant is given and selecting it succeeds,
// marks the restaurant as changing and collects `OrderViewModel.isRestaurantChanging`;
// otherwise sets the table-service POD + table number directly and notifies.
suspend fun OrderViewModel.selectTableService(
    pickupBottomSheetRestaurantFlaggedIsSelected: Int?,
    tableNumber: String,
    isTableService: Boolean,
    restaurantTableServicesPODForRestaurant: PointOfDistribution,
    notifyListener: () -> Unit,
) {
    // A null value skips selectPickupRestaurant; null or a failed selection both take the direct
    // table-service path.
    if (pickupBottomSheetRestaurantFlaggedIsSelected != null &&
        selectPickupRestaurant(pickupBottomSheetRestaurantFlaggedIsSelected)
    ) {
        // Set before collecting, so the collector's first value is true; collecting this state
        // flow never ends normally, only by cancellation.
        isRestaurantChanging.update { true }
        isRestaurantChanging.collect(RestaurantChangingCollector(
            this,
            tableNumber,
            isTableService,
            restaurantTableServicesPODForRestaurant,
            notifyListener
        ))
    } else {
        setTableServicePODAndNumber(tableNumber, isTableService, restaurantTableServicesPODForRestaurant)
        notifyListener()
    }
}
