/*
 * Delivery version of the checkout screen, which fills in the hooks of BaseCheckOutFragment with
 * delivery behaviour. Delivery and crashlytics come from Koin. Taps on list rows either open a
 * dialog whose result is written back through delivery.updateDeliveryData, or open the address
 * editor. populateAdapter turns each CheckOutFragmentData into list items and decides whether the
 * confirm button is enabled, while startOrder copies the address remarks into the delivery data,
 * may log the apartment length, and then submits the order. While resumed, the fragment watches
 * for an address-unavailable error, and orderCompleted hands the check-in code to delivery
 * tracking.
 */
package com.ralnotra.ordering.checkout

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryData
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.fieldAddressRemarks
import com.ralnotra.mds.fieldDeliveryApartment
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.mds.config.delivery_addressFields
import com.ralnotra.mds.delegates.DeliveryListButtonDelegate
import com.ralnotra.mds.delegates.Type
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.firebasecrashlytics.logAndReportDeliveryApartment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.dataprovider.ConfigurationManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import org.koin.android.ext.android.inject

class DeliveryCheckOutFragment : BaseCheckOutFragment() {

    private val delivery: Delivery by inject()
    private val crashlytics: Crashlytics by inject()

    override fun initToolbar() {
        // If lceBinding is null the toolbar is left untouched; inside the block, checkoutBinding
        // must already be set or the !! throws.
        lceBinding?.run {
            toolbar.title = ""
            toolbar.setNavigationContentDescriptionBack()
            appBarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mcd_background_secondary
                )
            )
            this@DeliveryCheckOutFragment.showToolbarTitleAtItemPosition(
                this,
                checkoutBinding!!,
                4,
                translations
            )
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Four delivery row actions are handled here, and every other action goes to the base
        // class.
        when (action) {
            is DeliveryListButtonDelegate.Action.AddressAction ->
                checkNavigateToDeliverySettings()
            is DeliveryListButtonDelegate.Action.PhoneNumberAction -> {
                // A missing number reaches the dialog as an empty string.
                val phoneNumber = delivery.getDeliveryData().phoneNumber.orEmpty()
                // The listener is registered before navigating so the dialog's result is caught. A
                // later tap replaces the listener for the same key rather than adding a second
                // one. A bundle without phoneNumber leaves the number unchanged.
                setFragmentResultListener(
                    "PhoneNumberInputDialogComposeFragment.key"
                ) { _, bundle ->
                    bundle.getString("phoneNumber")?.let {
                        delivery.updateDeliveryData(DeliveryData(phoneNumber = it))
                    }
                }
                router.navigate(
                    DeliveryCheckOutFragmentDirections.actionDeliveryCheckOutFragmentToPhoneFieldBottomSheetDialogComposeFragment(
                        phoneNumber
                    )
                )
            }
            is DeliveryListButtonDelegate.Action.CommentsAction -> {
                val comment = delivery.getDeliveryData().orderRemarks.orEmpty()
                // The keys must match the ones the add-field dialog sets. A bundle without the text
                // leaves the remarks unchanged.
                setFragmentResultListener(
                    "AddFieldBottomSheetDialogFragment.key"
                ) { _, bundle ->
                    bundle.getString("AddFieldBottomSheetDialogFragment.data")?.let {
                        delivery.updateDeliveryData(DeliveryData(orderRemarks = it))
                    }
                }
                router.navigate(
                    DeliveryCheckOutFragmentDirections.actionDeliveryCheckOutFragmentToAddFieldBottomSheetDialogFragment(
                        Type.Comment,
                        comment
                    )
                )
            }
            is DeliveryListButtonDelegate.Action.InstructionAction -> {
                // If no address is selected, or the selected address has no id, the tap does
                // nothing.
                val addressId = delivery.selectedDeliveryAddress()?.id
                if (addressId != null) {
                    startActivity(
                        DeliveryAddressEditorActivity.editAddress(
                            requireContext(),
                            addressId,
                            true,
                            true
                        )
                    )
                }
            }
            else -> super.onAction(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscription ends at ON_PAUSE, so each onResume starts a new one and they never pile
        // up. Because distinctUntilChanged filters repeats only within one subscription, a value
        // equal to the last one seen before the pause is not filtered after resume. Upstream work
        // runs on the io scheduler and the navigation runs on the main thread.
        orderViewModel.hasAddressUnavailableError
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)
                )
            )
            .subscribe { hasError ->
                if (hasError.value != null) checkNavigateToDeliverySettings()
            }
    }

    override fun orderCompleted(checkInCode: String) {
        checkOutFragmentViewModel.navigateToDeliveryTracking(findNavController(), checkInCode)
    }

    override fun populateAdapter(checkOutFragmentData: CheckOutFragmentViewModel.CheckOutFragmentData) {
        with(checkOutFragmentData) {
            // This is stored on the view model before the items are built from the same data.
            checkOutFragmentViewModel.isLargeOrder = bagValues.isLargeOrder
            with(checkoutBinding!!) {
                checkoutNextButton.text = translations[R.string.order_confirm_bottombar_delivery]
                val hasPaymentMethod = checkOutFragmentViewModel
                    .hasSelectedPaymentMethod(checkOutFragmentData)
                // Any state other than Valid counts as missing.
                val phoneNumberIsMissing =
                    delivery.getDeliveryData().phoneNumberState != DeliveryInformation.PhoneNumberState.Valid
                // A null restaurantInfo or chosenMenuType makes these comparisons false, so
                // missing data counts as open and not in transition.
                val restaurantClosed = restaurantInfo?.status == OpeningStatus.CLOSED
                val menuInTransition = chosenMenuType?.status == MenuStatus.TRANSITION
                val scheduledTimingInvalid =
                    scheduledTimeState is ScheduledTimeState.Invalid
                // All five checks must pass. For example, an open restaurant with a valid
                // schedule, a stable menu and a payment method still leaves the button disabled if
                // the phone state is not Valid.
                checkoutNextButton.isEnabled =
                    !restaurantClosed &&
                            !scheduledTimingInvalid &&
                            !menuInTransition &&
                            hasPaymentMethod &&
                            !phoneNumberIsMissing
                adapter.setItems(
                    checkOutFragmentViewModel.getAdapterDelegateItemsForDelivery(
                        checkOutFragmentData,
                        requireContext(),
                        translations
                    )
                )
            }
        }
    }

    override fun startOrder(cvv: String?) {
        analyticsViewModel.trackShippingInfo()
        // orderRemarks is taken from the selected address's remarks; with no address or no
        // remarks, an empty string is passed.
        val deliveryAddress = delivery.selectedDeliveryAddress()?.fieldAddressRemarks.orEmpty()
        delivery.updateDeliveryData(
            DeliveryData(
                orderRemarks = deliveryAddress,
            )
        )

        // The length is 0 when no address is selected or it has no apartment value. It is logged
        // only when the configured address fields include one with id house_number.
        val delivery_field_lengths = delivery.selectedDeliveryAddress()?.fieldDeliveryApartment?.length ?: 0
        val houseNumberFields = ConfigurationManager.getInstance().delivery_addressFields.filter { it.id == "house_number" }
        if(houseNumberFields.any()){
            logAndReportDeliveryApartment(delivery_field_lengths, crashlytics)
        }
        // Errors reach handleError through doOnError, and the empty error consumer in subscribe
        // keeps RxJava from treating them as unhandled. The subscription lasts until ON_DESTROY,
        // so pausing the fragment does not cut off the order request.
        orderViewModel.makeOrder(cvv)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                handleError(throwable)
            }
            .`as`(
                AutoDispose.autoDisposable<Any>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe({}, { /* Errors are handled in doOnError above. */ })
    }

    /**
     * The router is created once, on first access and under a lock, and is bound to this fragment
     * and its deliveryCheckOutFragment destination id.
     */
    override val router: Router by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Router(this, R.id.deliveryCheckOutFragment) }

    override fun validateBag(): Completable {
        // The bag view model's Completable is returned as is, and the caller decides when to
        // subscribe to it.
        return bagViewModel.validateBagWithoutUserSelectedPriceType()
    }
}
