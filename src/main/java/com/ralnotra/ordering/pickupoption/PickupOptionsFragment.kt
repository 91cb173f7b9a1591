package com.ralnotra.ordering.pickupoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.PickupOptionsFunction
import com.PickupOptionsFunction2
import com.google.android.gms.maps.model.LatLng
import com.patloew.colocation.CoLocation
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentPickupOptionBinding
import com.ralnotra.ordering.delegates.AlertCardDelegate
import com.ralnotra.ordering.delegates.Headline2Delegate
import com.ralnotra.ordering.delegates.PickupOptionDelegate
import com.ralnotra.ordering.pickupoption.model.EatingLocations
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import com.ralnotra.presentation.navigation.Navigation
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.lastLocationIfPermitted
import mcdonalds.dataprovider.config.order_distanceWarningRadiusInMeters_counter
import mcdonalds.dataprovider.config.order_distanceWarningRadiusInMeters_curbside
import mcdonalds.dataprovider.config.order_distanceWarningRadiusInMeters_driveThru
import mcdonalds.dataprovider.config.order_distanceWarningRadiusInMeters_tableService
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * Version A's choice of where to pick the order up (counter, drive-thru, curbside, table) before checkout: the bag opens it
 * for a pickup order. Its callbacks are the compiled PickupOptionsFunction (list, next step, analytics) and
 * PickupOptionsFunction2 (view model parameters, router); the bodies of the merged classes that stay out are written here
 * (the next button: PickupOptionsClickListener case 8; the distance check: PodSelectionEmitter; the sheets' results:
 * SlotLambda case 6, LambdaDispatcher3 case 18).
 */
class PickupOptionsFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    internal lateinit var binding: FragmentPickupOptionBinding
    internal val adapterLazy = inject<McdDelegatesAdapter>()
    @Suppress("UNCHECKED_CAST")
    internal val viewModelLazy = viewModel<PickupOptionsFragmentViewModel>(parameters = PickupOptionsFunction2(this, 0) as ParametersDefinition)
    @Suppress("UNCHECKED_CAST")
    internal val routerLazy = lazy(PickupOptionsFunction2(this, 1) as () -> Router)
    internal val coLocation = inject<CoLocation>()
    private val navigation = inject<Navigation>()
    internal lateinit var pickupOptionsData: PickupOptionsFragmentViewModel.PickupOptionsData

    // The distance (metres) from the restaurant beyond which the chosen pod asks to confirm the restaurant first.
    internal val curbsideSortOrder get() = config.order_distanceWarningRadiusInMeters_curbside
    internal val tableServiceSortOrder get() = config.order_distanceWarningRadiusInMeters_tableService
    internal val counterSortOrder get() = config.order_distanceWarningRadiusInMeters_counter
    internal val driveThruSortOrder get() = config.order_distanceWarningRadiusInMeters_driveThru

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener("RestaurantConfirmationBottomSheetDialogFragment.key", this) { _, result ->
            if (result.getBoolean("RestaurantConfirmationBottomSheetDialogFragment.data", false)) {
                routerLazy.value.navigate(PickupOptionsFragmentDirections.actionPickupOptionsFragmentToCheckOutFragment())
            }
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action !is PickupOptionDelegate.Action.ClickAction) return
        val pod = action.item.pod
        if (pod.needsEatingLocationChoice) {
            parentFragmentManager.setFragmentResultListener(EatingLocationBottomSheetDialogFragment.REQUEST_KEY, this) { _, result ->
                (result.get(EatingLocationBottomSheetDialogFragment.REQUEST_DATA) as EatingLocation?)?.let { setFragmentResult(pod, it) }
            }
            routerLazy.value.navigate(
                PickupOptionsFragmentDirections.actionPickupOptionsFragmentToEatInOrTakeAwayBottomSheetDialogFragment(
                    EatingLocations(pod.eatingLocationOptions), pod.takeoutFee
                )
            )
        } else {
            setFragmentResult(pod, pod.eatingLocationOptions.firstOrNull())
        }
    }

    /**
     * Chooses [pickupLocation], eaten at [newEatingLocation] (a table or curbside once the number asked for is given), and
     * tracks the shipping info (PickupOptionsFunction 7).
     */
    internal fun setFragmentResult(pickupLocation: PointOfDistribution, newEatingLocation: EatingLocation?) {
        viewModelLazy.value.selectPod(pickupLocation, newEatingLocation)?.let { lifecycleScope.launch { navigation.value.push(it) } }
        // The pod's state may be rendered before its eating location is stored: render again with the location.
        if (::pickupOptionsData.isInitialized) PickupOptionsFunction(this, 6).invoke(pickupOptionsData)
        viewModelLazy.value.shippingInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ PickupOptionsFunction(this, 7).invoke(it) }, {})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPickupOptionBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(binding.root)
        return lceBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceBinding?.toolbar?.title = translations.get(R.string.order_select_pod_title)
        adapterLazy.value.run {
            setActionCallback(this@PickupOptionsFragment)
            addDelegates(SpaceDelegate(), Headline2Delegate(), PickupOptionDelegate(translations), AlertCardDelegate())
        }
        binding.pickupOptionsRecyclerView.adapter = adapterLazy.value as RecyclerView.Adapter<*>
        binding.button.isEnabled = false
        PickupOptionsFunction(this, 0).invoke(true)
        viewModelLazy.value.pickupOptionsData()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ PickupOptionsFunction(this, 0).invoke(false); PickupOptionsFunction(this, 6).invoke(it) }) {
                PickupOptionsFunction(this, 5).invoke(it)
            }
    }

    /**
     * The next button: with the user's last location (if permitted), the restaurant and the chosen pod's warning distance,
     * goes on to checkout, or asks to confirm the restaurant when the user is farther away than that.
     */
    internal fun goOnToCheckout() {
        Singles.zip(
            coLocation.value.lastLocationIfPermitted(requireContext()),
            orderViewModel.getSelectedRestaurant().firstOrError(),
            orderViewModel.getSelectedPickupMethod().firstOrError().map { mapPickupMethod(it) }
        ).flatMap { (location, restaurant, radius) -> checkMopDistance(location, restaurant, radius) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe({ PickupOptionsFunction(this, 3).invoke(it) }) { PickupOptionsFunction(this, 4).invoke(it) }
    }

    private fun mapPickupMethod(pod: Optional<PointOfDistribution>) = PickupOptionsFunction(this, 1).invoke(pod) as Int

    @Suppress("UNCHECKED_CAST")
    private fun checkMopDistance(location: Optional<android.location.Location>, restaurant: Optional<MopRestaurant>, radius: Int) =
        PickupOptionsFunction(this, 2).invoke(Triple(location, restaurant, radius)) as Single<Pair<Boolean, LatLng?>>

    /**
     * Emits whether the user is farther from the restaurant than the warning distance in [zip] (last location, restaurant,
     * distance), and the user's position if known; the distance is kept for the order's analytics.
     */
    internal fun checkDistance(zip: Triple<*, *, *>, emitter: SingleEmitter<Any?>) {
        val location = (zip.first as Optional<*>).value as android.location.Location?
        val restaurant = (zip.second as Optional<*>).value as MopRestaurant?
        if (location != null && restaurant != null) {
            val restaurantLocation = android.location.Location("restaurant")
            restaurantLocation.latitude = restaurant.lat
            restaurantLocation.longitude = restaurant.lng
            orderViewModel.distanceToRestaurantInMeters = restaurantLocation.distanceTo(location).toInt()
        }
        val tooFar = (zip.third as Number).toInt() < (orderViewModel.distanceToRestaurantInMeters ?: Int.MAX_VALUE)
        emitter.onSuccess(Pair(tooFar, location?.let { LatLng(it.latitude, it.longitude) }))
    }

    /** Asks to confirm the restaurant, showing the user's position when known. */
    internal fun setUserLocation(userLocation: LatLng?) {
        routerLazy.value.navigate(
            PickupOptionsFragmentDirections.actionPickupOptionsFragmentToRestaurantConfirmationBottomSheetDialogFragment(
                userLocation?.latitude?.toFloat() ?: 0f, userLocation?.longitude?.toFloat() ?: 0f, userLocation != null
            )
        )
    }

    /** A counter pod's chosen eating location, a table's or curbside's number, on the chosen pod's row. */
    internal fun buildExtraText(pod: PointOfDistribution, isSelected: Boolean, selectedLocationId: String?): String? = when {
        !isSelected -> null
        pod.type == PodType.CURBSIDE || pod.type in PodType.tableServiceType -> selectedLocationId?.let { "#$it" }
        pod.type in PodType.counterType -> when (orderViewModel.getEatingLocationForCurrentPod()) {
            EatingLocation.EatIn -> translations.get(R.string.order_pod_front_counter_option_eat_in)
            EatingLocation.TakeOut -> translations.get(R.string.order_pod_front_counter_option_take_out)
            else -> null
        }
        else -> null
    }

    /** The take-out fee, on a pod that offers only take-out, or on the chosen pod when take-out is chosen. */
    internal fun buildTakeoutFeeText(pod: PointOfDistribution, isSelected: Boolean): String? {
        val takeOut = if (isSelected) orderViewModel.getEatingLocationForCurrentPod() == EatingLocation.TakeOut
        else pod.eatingLocationOptions == listOf(EatingLocation.TakeOut)
        return pod.takeoutFee?.takeIf { takeOut }?.let { translations.get(R.string.order_select_pod_takeout_notice).replace("{takeoutFee}", it) }
    }
}
