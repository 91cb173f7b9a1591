/*
 * Hosts a checkout step screen whose content is a RecyclerView filled by a delegate adapter. When
 * the view is created it wires back handling, the toolbar and step indicator, then zips four
 * sources (active menu type, order values, location and a drive-thru warning flag) into one result
 * that goes to CollectDataConsumer or, on any failure, to CollectErrorConsumer on the main thread.
 * Clicks from the adapter come back through onAction. Most subscriptions end at ON_DESTROY; the
 * selection subscription ends at ON_PAUSE.
 */
package com.ralnotra.ordering.checkout

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.AdapterAction
import com.BaseFragment
import com.CollectDataCombiner
import com.CollectDataConsumer
import com.CollectErrorConsumer
import com.CollectFragmentArgs
import com.CollectFragmentViewModel
import com.DelegateAdapter
import com.FaqDelegate
import com.HeaderDelegate
import com.InfoDelegate
import com.NoticeDelegate
import com.OptionsDelegate
import com.OrderValuesMapper
import com.SelectionConsumer
import com.SelectionDelegate
import com.SelectionFilter
import com.SelectionMapper
import com.SummaryDelegate
import com.findNavControllerOrNull
import com.getCurrentLocation
import com.uk4
import com.google.android.material.appbar.MaterialToolbar
import com.ralnotra.quavaza.R
import com.ralnotra.ordering.view.StepsView
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own adapter listener, registered in onViewCreated before the adapter is attached to
 * the list.
 */
class CollectFragment : BaseFragment(R.layout.fragment_collect), AdapterAction.Listener {
    companion object {
        const val ZERO = 0
    }

    /**
     * Koin builds the view model with orderViewModel as a parameter. The delegate is lazy, so
     * orderViewModel must be usable at first access.
     */
    val collectFragmentViewModel: CollectFragmentViewModel by viewModel {
        parametersOf(orderViewModel)
    }

    private val checkInArgs by navArgs<CollectFragmentArgs>()

    val adapter: DelegateAdapter by inject()

    /**
     * The callback turns itself off before navigating, so a second press is not handled by it; it
     * stays off until onResume turns it back on. With no nav controller, the press is consumed and
     * nothing navigates.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            findNavControllerOrNull(this@CollectFragment)?.let {
                val bundle = Bundle()
                // The order wall is opened with automatic restaurant selection turned off.
                bundle.putBoolean("autoRestaurantSelection", false)
                (it.navigate(R.id.action_global_orderWallFragment, bundle, null))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The callback is active only while resumed; presses while paused fall through to other
        // callbacks.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        this.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.title = ""
        this.view?.findViewById<StepsView>(R.id.steps)!!.setCurrentStep(3)
        this.view?.findViewById<View>(R.id.steps)!!.visibility = View.VISIBLE
        adapter.setActionListener(this)
        adapter.setDelegates(
            HeaderDelegate(), InfoDelegate(), SelectionDelegate(), OptionsDelegate(), SummaryDelegate(),
            NoticeDelegate(), FaqDelegate()
        )
        this.view?.findViewById<RecyclerView>(R.id.collectRecyclerView)!!.adapter = adapter

        initViews()

        val viewModel = collectFragmentViewModel
        val checkInCode = checkInArgs.checkInCode
        // firstOrError takes only the first emission and fails if the stream completes empty.
        val activeMenuType = viewModel.orderViewModel.getActiveMenuType().firstOrError()
        val orderValues = viewModel.orderViewModel.orderRepository.getOrderValues(checkInCode)
            .i(OrderValuesMapper(viewModel))
        // All four sources run on the io scheduler through subscribeOn. If any one fails, the zip
        // fails as a whole and only the error consumer runs.
        val location = getCurrentLocation(viewModel.locationProvider, viewModel.locationSettings)
        val driveThruWarning = viewModel.orderingRepository.shouldShowDriveThruWarning().firstOrError()

        // Loads everything the screen needs at once and hands the combined result to the screen
        Single.zip(activeMenuType, orderValues, location, driveThruWarning, CollectDataCombiner(viewModel))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe(CollectDataConsumer(this), CollectErrorConsumer(this))

        // Errors from the tag update are turned into completion, so a failure never reaches the
        // screen.
        orderViewModel.tagRepository.updateTags(setOf("MOPUser"))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).onErrorComplete()
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe()

        // Only refreshes the ongoing order when one is known to exist
        val currentOrderViewModel = orderViewModel
        // A null value counts as no ongoing order, and the refresh is skipped.
        val refreshOnGoingOrder = if (currentOrderViewModel.hasOnGoingOrder.value == true) {
            currentOrderViewModel.orderRepository.refreshOnGoingOrder()
        } else {
            Single.just(false)
        }
        // The refresh result is not used here; subscribing is what triggers it.
        refreshOnGoingOrder.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe()
    }

    override fun onAction(action: AdapterAction) {
        when (action) {
            is FaqDelegate.Click -> {
                // FAQ clicks do nothing when no FAQ URL is set. The page name is set before
                // trackScreen so the tracked screen carries it.
                collectFragmentViewModel.faqUrl?.let {
                    analytics.pageName = requireContext().getString(R.string.analytics_screen_name_faq)
                    analytics.trackScreen(
                        CollectFragment::class.java.simpleName
                    )
                    orderViewModel.openUrl(this, it)
                }
            }
            is SelectionDelegate.Action.Clicked -> {
                // The selection stream is disposed at ON_PAUSE, so a result that arrives after
                // pausing is dropped.
                orderViewModel.getSelection().q(SelectionFilter.INSTANCE).w(SelectionMapper.INSTANCE).C(
                    uk4.a_3
                ).observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(scope(Lifecycle.Event.ON_PAUSE)).subscribe(SelectionConsumer(this))
            }
            else -> {

            }
        }
    }
}
