package com.ralnotra.ordering.pickupoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.databinding.FragmentPickupOptionBinding
import com.ralnotra.ordering.delegates.PickupOptionDelegate
import com.ralnotra.ordering.delegates.PickupOptionItem
import com.ralnotra.ordering.pickupoption.model.EatingLocations
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Version A's choice of where to pick the order up (counter, drive-thru, curbside, table) before checkout: the bag opens it
 * for a pickup order. A row chooses its pod; a counter with several eating locations asks for one first (the eat-in or
 * take-away sheet posts it back). The button goes on to checkout once a pod is chosen.
 */
class PickupOptionsFragment : OrderingBaseFragmentLce(), AdapterDelegateAction.Callback {

    private var binding: FragmentPickupOptionBinding? = null
    private val adapter by inject<McdDelegatesAdapter>()
    private val viewModel: PickupOptionsFragmentViewModel by viewModel()
    private val router by lazy { Router(this, R.id.pickupOptionsFragment) }

    /** The pod whose eating location the sheet is asked for. */
    private var podAwaitingEatingLocation: PointOfDistribution? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(EatingLocationBottomSheetDialogFragment.REQUEST_KEY, this) { _, result ->
            val eatingLocation = result.get(EatingLocationBottomSheetDialogFragment.REQUEST_DATA) as EatingLocation?
            podAwaitingEatingLocation?.let { viewModel.selectPod(it, eatingLocation) }
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action !is PickupOptionDelegate.Action.ClickAction) return
        val pod = action.item.pod
        if (pod.needsEatingLocationChoice) {
            podAwaitingEatingLocation = pod
            router.navigate(
                PickupOptionsFragmentDirections.actionPickupOptionsFragmentToEatInOrTakeAwayBottomSheetDialogFragment(
                    EatingLocations(pod.eatingLocationOptions), pod.takeoutFee
                )
            )
        } else {
            viewModel.selectPod(pod, pod.eatingLocationOptions.firstOrNull())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPickupOptionBinding.inflate(inflater, container, false)
        lceBinding?.contentHolder?.addView(binding!!.root)
        return lceBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceBinding?.toolbar?.title = translations.get(R.string.order_select_pod_title)
        adapter.run {
            setActionCallback(this@PickupOptionsFragment)
            addDelegates(PickupOptionDelegate(translations))
        }
        binding!!.pickupOptionsRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        binding!!.button.apply {
            text = translations.get(R.string.order_select_pod_bottombar_next)
            isEnabled = false
            setOnClickListener { router.navigate(PickupOptionsFragmentDirections.actionPickupOptionsFragmentToCheckOutFragment()) }
        }
        showLceLoading()
        viewModel.pickupOptionsData()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(::showPickupOptions) { showLceError(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One row a pod, the chosen pod's row selected; the button is enabled once a pod is chosen. */
    private fun showPickupOptions(data: PickupOptionsFragmentViewModel.PickupOptionsData) {
        showLceContent()
        val selectedType = data.selectedPointOfDistribution?.type
        adapter.setItems(data.pods.map { PickupOptionItem(it, it.type == selectedType, config = config) })
        binding?.button?.isEnabled = selectedType != null && data.pods.any { it.type == selectedType }
    }
}
