/*
 * Shows a bottom sheet that warns about the distance to the chosen restaurant and asks the user to
 * confirm the order location. Once the view exists, the selected pickup method and restaurant id
 * from OrderViewModel are combined, and the results fill a DelegatesAdapter with spacer, title,
 * text, map and address rows. The title and text follow the pod type. The two buttons both dismiss
 * the sheet, but only Cancel sets dataSaved. onDestroy then sends that flag under a fixed result
 * key. The address row's get-directions action opens a maps intent that starts from the
 * coordinates in the fragment arguments.
 */
package com.ralnotra.ordering.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.PodType
import com.AdapterAction
import com.AddressDelegate
import com.AddressItem
import com.CheckoutViewModel
import com.DelegatesAdapter
import com.DistanceWarningArgs
import com.MapDelegate
import com.MapItem
import com.OrderViewModel
import com.SpaceDelegate
import com.SpaceItem
import com.TextDelegate
import com.TextItem
import com.TitleDelegate
import com.TitleItem
import com.cq
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hk5
import com.hs
import com.ralnotra.quavaza.R
import com.ralnotra.ordering.view.DoubleButtonView
import com.n92
import com.np2
import com.o56
import com.y32
import com.yt
import com.zk
import java.util.HashMap

/**
 * Acts as the adapter's actions delegate, so row actions come back through onActionClicked.
 */
class CheckoutDistanceWarningBottomSheetDialogFragment : BottomSheetDialogFragment(), AdapterAction.ActionsDelegate {

    /**
     * Created on first use by getCachedView and emptied in onDestroyView, so cached views never
     * outlive their hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The fragment requires arguments: reading this property with none set throws
     * IllegalStateException. The latitude and longitude it holds are the origin used for the
     * distance text and for directions.
     */
    private val distanceViewModel: DistanceWarningArgs by yt(DistanceWarningArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * The delegates are registered in onViewCreated, so it must be called before any items are
     * set.
     */
    private val adapter: DelegatesAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        hk5.N(this).a.b().a(DelegatesAdapter::class, null, null) as DelegatesAdapter
    }

    /**
     * Its factory calls requireActivity, so the first read must happen while the fragment is
     * attached.
     */
    private val orderViewModel: OrderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        hk5.Z(this, null, { o56(requireActivity().viewModelStore) }, OrderViewModel::class, null) as OrderViewModel
    }
    private val secondaryViewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        hk5.Z(this, null, { o56(requireActivity().viewModelStore) }, CheckoutViewModel::class, null) as CheckoutViewModel
    }

    /**
     * Becomes true only when the Cancel button is pressed. The Yes button leaves it false, and
     * onDestroy reports whichever value it holds then.
     */
    private var dataSaved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_checkout_distance_warning_bottom_sheet, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onDestroy() {
        // Hands the dialog's outcome back to whoever listens for this result key
        cq.j(
            this,
            "CheckoutDistanceWarningBottomSheetDialogFragment.key",
            zk.d(
                "CheckoutDistanceWarningBottomSheetDialogFragment.data" to dataSaved
            )
        )

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would be served stale views cached from the old
        // hierarchy.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers one delegate per item type placed in the list below, which are spacers,
        // titles, texts, maps and addresses.
        adapter.addDelegates(
            SpaceDelegate(),
            TitleDelegate(),
            TextDelegate(),
            MapDelegate(),
            AddressDelegate()
        )

        adapter.setActionsDelegate(this)

        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter as RecyclerView.Adapter<*>

        // Pairs the pickup method with the restaurant id, so one lambda receives both values.
        np2.w(
            orderViewModel.getSelectedPickupMethod().n(),
            orderViewModel.getRestaurantId().n()
        ) { method, restaurantId -> Pair(method, restaurantId) }
            .d(y32.a(n92(lifecycle, n92.a(hs.a.ON_PAUSE))))
            .c({ (pickupMethod, restaurantId) ->
                val restaurant = restaurantId.value?.let { orderViewModel.getRestaurant(it) }
                    ?: throw Exception("Restaurant not found")

                // May be null. A null pod, or a type not listed in the when blocks, falls through
                // to the default title and text.
                val pod = pickupMethod.value
                (getCachedView(R.id.doubleButtonView) as DoubleButtonView).apply {
                    setSecondaryButtonText(getString(R.string.general_cancel))
                    setSecondaryButtonVisible(true)
                    // Cancel records dataSaved before dismissing, so onDestroy reports true.
                    setSecondaryButtonClickListener {
                        dataSaved = true
                        dismiss()
                    }
                    setPrimaryButtonText(getString(R.string.gmal_general_yes))
                    setPrimaryButtonVisible(true)
                    // Yes only dismisses, so onDestroy reports false.
                    setPrimaryButtonClickListener {
                        dismiss()
                    }
                    visibility = View.VISIBLE
                    isEnabled = true
                }

                // Rows appear in this order: a triple-grid spacer, title, spacer, text, spacer,
                // map, spacer, address, spacer. Each later spacer uses the double grid dimension.
                adapter.setItems(mutableListOf<Any>().apply {
                    add(
                        SpaceItem(
                            requireActivity().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
                        )
                    )
                    add(
                        TitleItem(
                            when (pod?.type) {
                                PodType.COUNTER -> getString(R.string.order_location_modal_counter_title)
                                PodType.CURBSIDE -> getString(R.string.order_location_modal_curbside_title)
                                PodType.DRIVE_THRU -> getString(R.string.order_location_modal_drive_thru_title)
                                PodType.TABLE_SERVICE -> getString(R.string.order_location_modal_table_service_title)
                                else -> getString(R.string.order_location_modal_default_title)
                            }
                        )
                    )
                    add(
                        SpaceItem(
                            requireActivity().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    add(
                        TextItem(
                            when (pod?.type) {
                                PodType.COUNTER -> getString(R.string.order_location_modal_counter_text)
                                PodType.CURBSIDE -> getString(R.string.order_location_modal_curbside_text)
                                PodType.DRIVE_THRU -> getString(R.string.order_location_modal_drive_thru_text)
                                PodType.TABLE_SERVICE -> getString(R.string.order_location_modal_table_service_text)
                                else -> getString(R.string.order_location_modal_default_text)
                            }
                        )
                    )
                    add(
                        SpaceItem(
                            requireActivity().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    // The map is centred on the restaurant's own coordinates, not the user's.
                    add(
                        MapItem(
                            LatLng(
                                restaurant.lat,
                                restaurant.lng
                            )
                        )
                    )
                    add(
                        SpaceItem(
                            requireActivity().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                    // The distance string measures from the argument coordinates to the
                    // restaurant, with the localized "away" suffix passed in.
                    add(
                        AddressItem(
                            restaurant.addressDisplayString,
                            restaurant.getDistanceString(
                                LatLng(
                                    distanceViewModel.latitude,
                                    distanceViewModel.longitude
                                ),
                                getString(R.string.general_away)
                            ),
                            getString(R.string.restaurant_get_directions)
                        )
                    )
                    add(
                        SpaceItem(
                            requireActivity().resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                        )
                    )
                })
            },
                {
                    // This second lambda handed to c closes the sheet instead of leaving it empty.
                    dismiss()
                })
    }

    override fun onActionClicked(action: AdapterAction) {
        // Only GetDirections is handled; any other action is ignored.
        when (action) {
            is AddressDelegate.Action.GetDirections -> {
                // Looks up the restaurant id again here instead of reusing the one from
                // onViewCreated, and resolves the restaurant the same way.
                orderViewModel.getRestaurantId().e(y32.a(n92(lifecycle, n92.a(hs.a.ON_PAUSE))))
                    .c({ restaurantId ->
                        val restaurant = restaurantId.value?.let { orderViewModel.getRestaurant(it) }
                            ?: throw Exception("Restaurant not found")

                        restaurant.getGoogleMapsIntent(LatLng(distanceViewModel.latitude, distanceViewModel.longitude)).also { intent ->
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    },
                        {
                        })
            }
        }
    }

    // Looks up views by id once and keeps them until the view hierarchy is destroyed
    fun getCachedView(viewId: Int): View? {
        // Returns null when no view exists, for example before onCreateView or after the view is
        // destroyed. A lookup that finds nothing stores null, so the next call for that id
        // searches again. For example, the first call for recyclerView runs findViewById and
        // stores the result, and later calls return it from the map.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![viewId]
        if (cachedView == null) {
            val rootView = view ?: return null
            cachedView = rootView.findViewById<View>(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }
}
