/*
 * Checkout screen for pickup orders. It fills the next button and the list from
 * CheckOutFragmentViewModel data, places the order through orderViewModel, and on completion hands
 * the check-in code to the view model to navigate to the pickup screen.
 */
package com.ralnotra.ordering.checkout

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.core.extension.setNavigationContentDescriptionBack

class CheckOutFragment : BaseCheckOutFragment() {

    /**
     * Lazy, so the Router is built on first use with this fragment and the checkout destination
     * id.
     */
    override val router: Router by lazy {
        Router(this, R.id.checkOutFragment)
    }

    override fun initToolbar() {
        // Skipped when lceBinding is null, so calling this without a view does nothing.
        lceBinding?.let {
            it.toolbar.title = ""
            it.toolbar.setNavigationContentDescriptionBack()
        }
    }

    //Order Completed route to PickupFragment
    override fun orderCompleted(checkInCode: String) {
        checkOutFragmentViewModel.navigateToPickupOrder(findNavController(), checkInCode)
    }

    override fun populateAdapter(checkOutFragmentData: CheckOutFragmentViewModel.CheckOutFragmentData) {
        // The !! throws if checkoutBinding is null, so this may only run while the binding exists.
        checkoutBinding!!.checkoutNextButton.apply {
            text = checkOutFragmentViewModel.getCheckoutNextButtonText(checkOutFragmentData.pointOfDistribution, translations)
            // The button stays disabled until the view model reports a selected payment method in
            // this data.
            isEnabled = checkOutFragmentViewModel.hasSelectedPaymentMethod(checkOutFragmentData)
        }
        adapter.setItems(checkOutFragmentViewModel.getAdapterDelegateItemsForPickup(
                checkOutFragmentData,
                requireContext(),
                translations
        ))
    }

    override fun startOrder(cvv: String?) {
        // Work is subscribed on the io scheduler and observed on the main thread, so handleError
        // runs on the main thread. The empty error callback keeps the error from surfacing as
        // unhandled after handleError, and the subscription is disposed at ON_DESTROY.
        orderViewModel.makeOrder(cvv)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { handleError(it) }
                .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ }, { })
    }

    override fun validateBag(): Completable = bagViewModel.validateBagWithUserSelectedPriceType()
}
