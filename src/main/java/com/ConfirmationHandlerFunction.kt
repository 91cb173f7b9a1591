/*
 * Serves as the one callback type for a restaurant confirmation bottom sheet. The integer fixed at
 * construction decides what each call does to that sheet. The fill case wires the sheet's two
 * buttons to new instances of this same class, kind 0 on the left and kind 1 on the right, so a
 * later tap records the choice in proceedButtonClicked and dismisses the sheet. It then builds the
 * rows as spacer, title, spacer, description, spacer, map, spacer, address footer and trailing
 * spacer, and hands them to the adapter. Kinds 0, 1 and the fallback ignore the argument, kind 2
 * needs a MopRestaurant and kind 3 needs a Pair.
 */
package com

import android.content.res.Configuration
import android.view.View
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.delegates.DescriptionItem
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.mds.utils.openRestaurantOnGoogleMaps
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.DescriptionFootnoteAndActionItem
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.MapItem
import com.ralnotra.ordering.restaurantconfirmation.RestaurantConfirmationBottomSheetDialogFragment
import com.ralnotra.ordering.utils.UnitConverter
import com.ralnotra.ordering.view.DoubleButtonView
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * kind picks the action. 0 means cancel, 1 means proceed, 2 opens the restaurant in Google Maps, 3
 * fills the sheet, and any other value acts like 1.
 */
class ConfirmationHandlerFunction(
    private val restaurantConfirmationBottomSheetDialogFragment: RestaurantConfirmationBottomSheetDialogFragment,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * The casts are unchecked until they run, so kind 2 throws ClassCastException when the
     * argument is not a MopRestaurant, and kind 3 throws it when the argument is not a Pair.
     */
    override fun invoke(argument: Any) {

        when (kind){
            0 ->{
                // Setting the flag before dismiss() means it already holds the user's answer when
                // the dismissal happens; the same order is used for proceed and for the fallback
                // branch.
                restaurantConfirmationBottomSheetDialogFragment.proceedButtonClicked = false
                restaurantConfirmationBottomSheetDialogFragment.dismiss()
            }
            1 ->{
                restaurantConfirmationBottomSheetDialogFragment.proceedButtonClicked = true
                restaurantConfirmationBottomSheetDialogFragment.dismiss()
            }
            2 ->{
                val mopRestaurant: MopRestaurant = argument as MopRestaurant
                restaurantConfirmationBottomSheetDialogFragment.openRestaurantOnGoogleMaps(mopRestaurant)
            }
            3 ->{
                // For case 3, argument must be a Pair with an Optional PointOfDistribution first and an
                // Optional MopRestaurant second.
                val pair = argument as Pair<Optional<PointOfDistribution>, Optional<MopRestaurant>>
                // A missing restaurant aborts the whole fill with a plain Exception, because the
                // map and address rows need its data. A missing point of distribution is allowed
                // and only steers the title and text choice below.
                val restaurant = pair.second.value
                    ?: throw Exception("Restaurant not found")
                val pod = pair.first.value

                restaurantConfirmationBottomSheetDialogFragment.run {
                    // binding!! throws when the sheet's view binding is null, so this kind may
                    // only run while the sheet's view exists.
                    val buttonView: DoubleButtonView = binding!!.doubleButtonView
                        .setLeftButtonText(translations.get(R.string.general_cancel))
                        .setLeftButtonVisibility(true)
                        .setLeftButtonClickListener(ConfirmationHandlerFunction(restaurantConfirmationBottomSheetDialogFragment, 0))
                        .setRightButtonText(translations.get(R.string.gmal_general_yes))
                        .setRightButtonVisibility(true)
                        .setRightButtonClickListener(ConfirmationHandlerFunction(restaurantConfirmationBottomSheetDialogFragment, 1))
                    buttonView.visibility = View.VISIBLE
                    buttonView.isEnabled = true

                    // Landscape gets wider outer spacing, grid_x6 above and grid_x3 below, against
                    // grid_x3 and grid_x2 in portrait; the inner gaps are grid_x2 in both
                    // orientations.
                    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    val items = arrayListOf<AdapterDelegateItem>()
                    items.add(SpaceItem(
                        resources.getDimensionPixelSize(
                            if (isLandscape) { R.dimen.material_baseline_grid_x6 }
                            else { R.dimen.material_baseline_grid_x3 }
                        )
                    ))
                    // Drive-thru and curbside are tested before the counterType and
                    // tableServiceType sets, so they win if either type also appears in a set. Any
                    // type that matches no branch gets the default title, and the description
                    // below uses the same branch order.
                    items.add(Headline2Item(
                        when(pod?.type) {
                            PodType.DRIVE_THRU -> translations.get(R.string.order_location_modal_drive_thru_title)
                            PodType.CURBSIDE -> translations.get(R.string.order_location_modal_curbside_title)
                            in PodType.counterType -> translations.get(R.string.order_location_modal_counter_title)
                            in PodType.tableServiceType -> translations.get(R.string.order_location_modal_table_service_title)
                            else -> translations.get(R.string.order_location_modal_default_title)
                        }
                    ))
                    items.add(
                        SpaceItem(
                            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    items.add(
                        DescriptionItem(
                            when(pod?.type) {
                                PodType.DRIVE_THRU -> translations.get(R.string.order_location_modal_drive_thru_text)
                                PodType.CURBSIDE -> translations.get(R.string.order_location_modal_curbside_text)
                                in PodType.counterType -> translations.get(R.string.order_location_modal_counter_text)
                                in PodType.tableServiceType -> translations.get(R.string.order_location_modal_table_service_text)
                                else -> translations.get(R.string.order_location_modal_default_text)
                            }
                        )
                    )
                    items.add(
                        SpaceItem(
                            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    // The map row gets the restaurant's lat and lng fields wrapped in a LatLng.
                    items.add(
                        MapItem(LatLng(restaurant.lat, restaurant.lng))
                    )
                    items.add(
                        SpaceItem(
                            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    // The footnote is null when the order view model has no distance; otherwise
                    // UnitConverter formats the metres together with the translated general_away
                    // string. The action label is the translated get-directions text.
                    items.add(
                        DescriptionFootnoteAndActionItem(
                            restaurant.addressDisplayString,
                            orderViewModelLazy.value.distanceToRestaurantInMeters?.let {
                                UnitConverter.getDistanceString(
                                    it,
                                    translations.get(R.string.general_away)
                                )
                            },
                            translations.get(R.string.restaurant_get_directions),
                        )
                    )
                    items.add(
                        SpaceItem(
                            resources.getDimensionPixelSize(
                                if (isLandscape) { R.dimen.material_baseline_grid_x3 }
                                else { R.dimen.material_baseline_grid_x2 }
                            )
                        )
                    )
                    // The adapter receives the finished list in a single setItems call, after
                    // every row has been added.
                    adapterLazy.value.setItems(items)
                }
            }
            else ->{
                restaurantConfirmationBottomSheetDialogFragment.proceedButtonClicked = true
                restaurantConfirmationBottomSheetDialogFragment.dismiss()
            }
        }

    }
}
