/*
 * A single View.OnClickListener that picks its click action from the integer actionId fixed at
 * construction and casts target to the type that action expects. Actions dismiss dialogs, finish
 * or back out of screens, forward fixed actions to delegate callbacks, navigate, toggle a
 * dropdown, or hand the target and clicked view to static members of card and in-app message
 * classes. actionId and target must match: a mismatched pair throws ClassCastException only when
 * the click arrives, and any id above 28 is treated as an OfferDetailFragment.
 */
package com

import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.adyen.checkout.card.internal.ui.view.CardScanningFragment
import com.adyen.checkout.card.internal.ui.view.CardView
import com.adyen.checkout.ui.core.AdyenComponentView
import com.adyen.checkout.ui.core.internal.ui.ButtonDelegate
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.sylatix.gateway.android.sdk.BaseGatewayPaymentActivity
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mds.delegates.CurrentLocationDelegate
import com.ralnotra.mds.delegates.DeliveryAddAddressDelegate
import com.ralnotra.mds.delegates.LocationDeniedInfoDelegate
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragmentDirections
import com.ralnotra.mds.limiteddeliveryrestaurants.LimitedDeliveryRestaurantsFragment
import com.ralnotra.mds.startorder.StartOrderFragment
import com.ralnotra.mds.view.AddressFarAwayDialogFragment
import com.ralnotra.mds.view.AddressInfoView
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.checkout.SubmitOrderLambda
import com.ralnotra.ordering.delegates.FaqFooterDelegate
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.view.dropdownquantityselector.DropdownQuantitySelectorView
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.payment.fragment.BlikFragment
import com.ralnotra.payment.fragment.MBWayFragment
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.payment.fragment.MolPayFragment

import kotlinx.coroutines.launch

class ViewClickDispatcher(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * view may be null; the static-member branches pass it through unchanged, while branch 27
     * needs it non-null.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            // Branches 0 and 1 dismiss the dialog fragment passed as target.
            0 -> {
                (target as AddFieldBottomSheetDialogFragment).dismiss()
            }

            1 -> {
                (target as AddressFarAwayDialogFragment).dismiss()
            }

            // Runs whatever function is currently assigned to the view's onAddressChangeClicked.
            2 -> {
                (target as AddressInfoView)
                    .onAddressChangeClicked
                    .invoke()
            }

            // Finishes the activity directly instead of going through back dispatch.
            3 -> {
                (target as AddressProviderActivity).finish()
            }

            4 -> {
                // Hands the ButtonDelegate and the clicked view to AdyenComponentView.a; branches
                // 10, 11, 13, 14 and 19 use the same target-plus-view call shape.
                AdyenComponentView.a(target as ButtonDelegate, view)
            }

            // Going through the OnBackPressedDispatcher lets any enabled back callbacks run before
            // the default back behaviour.
            5 -> {
                (target as AdyenCreditCardFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Navigates through the fragment's router to the order wall destination of the
            // ordering graph.
            6 -> {
                (target as BagFragment).router.navigate(OrderingNavigationGraphDirections.openOrderWall())
            }

            7 -> {
                // The variable named viewLifecycleOwner holds the fragment itself, so
                // SubmitOrderLambda runs in the fragment's lifecycleScope and is cancelled when
                // that lifecycle is destroyed.
                val viewLifecycleOwner = (target as BaseCheckOutFragment)
                viewLifecycleOwner.lifecycleScope.launch(block = SubmitOrderLambda(viewLifecycleOwner, null))
            }

            // Calls the activity's own onBackPressed rather than the dispatcher.
            8 -> {
                (target as BaseGatewayPaymentActivity).onBackPressed()
            }

            9 -> {
                val blikFragment = target as BlikFragment
                // onCancel receives the fragment and its viewModel explicitly; branch 22 for MBWay
                // has the same shape.
                blikFragment.onCancel(blikFragment, blikFragment.viewModel)
            }

            10 -> {
                CardScanningFragment.u(
                    target as CardScanningFragment,
                    view
                )
            }

            11 -> {
                CardView.l(
                    target as CardView,
                    view
                )
            }

            // Branches 12, 15, 18 and 21 only send a fixed action object to the delegate's
            // actionCallback; the handling happens in whatever callback was assigned there.
            12 -> {
                (target as CurrentLocationDelegate)
                    .actionCallback.onAction(CurrentLocationDelegate.Action.RequestLocationPermission)
            }
            13 -> {
                DefaultInAppMessageModalViewFactory.a(
                    target as DefaultInAppMessageModalViewFactory,
                    view
                )
            }
            14 -> {
                DefaultInAppMessageViewWrapper.h(
                    target as DefaultInAppMessageViewWrapper,
                    view
                )
            }
            15 -> {
                (target as DeliveryAddAddressDelegate)
                    .actionCallback.onAction(DeliveryAddAddressDelegate.Action.AddAddress)
            }
            16 -> {
                val trackingFragment = (target as DeliveryTrackingFragment)
                // Without a checkInCode argument the click does nothing, with no analytics and no
                // navigation; with one, the click is tracked before navigating, and the code
                // becomes the destination's argument.
                val checkInCode = trackingFragment.arguments?.getString("checkInCode")
                if (checkInCode != null) {
                    trackingFragment.analyticsViewModel.trackOrderDetailsClick()
                    trackingFragment.findNavController().navigate(
                        DeliveryTrackingFragmentDirections.openDeliveryOrderDetails(checkInCode)
                    )
                }
            }
            17 -> {
                val dropdownQuantitySelectorView = (target as DropdownQuantitySelectorView)
                // Clicks are ignored while the view is unavailable; otherwise the listener hears
                // the new state before the view changes, so expanded=true calls the listener with
                // false and then collapse().
                if (dropdownQuantitySelectorView.available) {
                    if (dropdownQuantitySelectorView.expanded) {
                        dropdownQuantitySelectorView.onViewExpandedListener.invoke(false)
                        dropdownQuantitySelectorView.collapse()
                    } else {
                        dropdownQuantitySelectorView.onViewExpandedListener.invoke(true)
                        dropdownQuantitySelectorView.expand()
                    }
                }
            }
            18 -> {
                (target as FaqFooterDelegate)
                    .actionCallback.onAction(FaqFooterDelegate.FaqClicked())

            }
            19 -> {
                InAppMessageModalView.j(
                    target as InAppMessageModalView,
                    view
                )
            }
            20 -> {
                // Order matters here: the seen flag is saved and a result of true is posted under
                // LimitedDeliveryRestaurant.key before leaving the screen.
                val limitedDeliveryRestaurantsFragment = target as LimitedDeliveryRestaurantsFragment
                limitedDeliveryRestaurantsFragment.userPrefManager.setHasSeenLimitedDeliveryRestaurantsInOrderingScreen(true)
                limitedDeliveryRestaurantsFragment.setFragmentResult(
                    "LimitedDeliveryRestaurant.key",
                    bundleOf("LimitedDeliveryRestaurant.data" to true)
                )
                // Disabling the fragment's own callback first keeps the dispatcher call below from
                // being caught by that callback again.
                limitedDeliveryRestaurantsFragment.backPressedCallback.isEnabled = false
                // A fragment with a parent pops its own manager's back stack; otherwise back is
                // sent to the activity.
                if (limitedDeliveryRestaurantsFragment.hasParentFragment) {
                    limitedDeliveryRestaurantsFragment.parentFragmentManager.popBackStack()
                } else {
                    limitedDeliveryRestaurantsFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            21 -> {
                (target as LocationDeniedInfoDelegate)
                    .actionCallback.onAction(LocationDeniedInfoDelegate.Action.RequestLocationPermission)
            }
            22 -> {
                val mbWayFragment = target as MBWayFragment
                mbWayFragment.onCancel(mbWayFragment, mbWayFragment.viewModel)
            }
            23 -> {
                val fragment = target as MDSBaseFragmentLce<*, *>
                // StartOrderFragment leaves the ordering section through mopIntegration instead of
                // pressing back; every other MDSBaseFragmentLce presses back through the activity
                // dispatcher.
                if (fragment is StartOrderFragment) {
                    fragment.mopIntegration.navigateOutOrderSection()
                } else {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            24 -> {
                val masterCardCreditCardFragment = target as MasterCardCreditCardFragment
                // The view model hears the cancel first; removing the back callback lets the
                // following onBackPressed reach the next callback or the default behaviour.
                masterCardCreditCardFragment.viewModel.onCancel()
                masterCardCreditCardFragment.backPressedCallback.remove()
                masterCardCreditCardFragment.requireActivity().onBackPressedDispatcher
                    .onBackPressed()
            }
            // Runs target as a no-argument function; only the Function0 part of the cast is
            // checked at runtime.
            25 -> {
                (target as Function0<Unit>).invoke()
            }
            26 -> {
                // Same as branch 24 but without a view model call.
                val molPayFragment = (target as MolPayFragment)
                molPayFragment.backPressedCallback.remove()
                molPayFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Finds the NavController from the clicked view and navigates with target as
            // NavDirections; a null view fails the cast.
            27 -> {
                (view as View).let { view ->
                    Navigation.findNavController(view).navigate((target as NavDirections))
                }
            }
            // Branch 28 and the else branch both press back through the activity dispatcher; else
            // catches every unlisted id and assumes an OfferDetailFragment.
            28 -> {
                (target as OfferChoiceProductFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (target as OfferDetailFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
