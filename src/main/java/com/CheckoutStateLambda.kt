/*
 * Routes one checkout-screen callback to the fragment. The branch is picked by the kind fixed at
 * construction, and the argument is cast to the type that branch expects, so a wrong type throws
 * ClassCastException. Branches drive the loading and content views, error reporting, pending-order
 * states, completion navigation and payment analytics. Kinds 1, 6, 9 and any unlisted kind all
 * pass a Throwable to handleError, and kinds 2 and 4 both show loading. Kind 7 ignores its
 * argument and returns a Boolean; every other branch returns Unit.
 */
package com

import app.gmal.mop.mcd.order.BagValidationValues
import app.gmal.mop.mcd.order.internalmodels.Successful
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import androidx.lifecycle.Lifecycle
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.model.PendingOrderState
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.tuple.Quadruple

class CheckoutStateLambda(private val fragment: BaseCheckOutFragment, private val kind: Int) :
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        fragment.startOrder((p1 as Optional<String>).value)
      }
      1 -> {
        fragment.handleError((p1 as Throwable))
      }
      2 -> {
        fragment.showLceLoading()
      }
      3 -> {
        run {
          val it = p1 as BagValidationValues
          // Only a non-null bagValidationError is reported, as a Throwable whose message is the
          // error's name; otherwise nothing happens.
          when {
            it.bagValidationError != null -> fragment.handleError(
              Throwable(it.bagValidationError?.name)
            )
          }
        }
      }
      4 -> {
        fragment.showLceLoading()
      }
      5 -> {
        run {
          val it = p1 as PendingOrderState
          fragment.crashlytics.log("BaseCheckoutFragment: new state ${it::class.java.name}")
          // Processing hides the fragment's children from accessibility while the loader shows,
          // and only when the binding and loader exist; every other state sets them back to YES.
          when (it) {
            is PendingOrderState.Processing -> {
              fragment.lceBinding?.let { lceBinding ->
                lceBinding.sendingOrderLoader?.let { view ->
                  view.resetToDefault()
                  // The loader is reset before it is shown, so it does not reappear in the state
                  // an earlier order left it in.
                  view.show()
                  fragment.setChildrenImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                }
              }
            }
            is PendingOrderState.Canceled -> {
              fragment.lceBinding?.sendingOrderLoader?.hide()
              fragment.setChildrenImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES)
              // When the screen was opened to resume a pending order, a cancel also leaves it
              // through the back dispatcher.
              if (fragment.navArgs.resumingPendingOrder) fragment.activity?.onBackPressedDispatcher?.onBackPressed()
              fragment.orderViewModel.clearPendingOrderState()
            }
            is PendingOrderState.Error -> {
              fragment.lceBinding?.sendingOrderLoader?.hide()
              fragment.setChildrenImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES)
              // Only this call passes the extra true flag.
              fragment.handleError(it.errorDetails, true)
            }
            is PendingOrderState.Success -> {
              fragment.showLceLoading()
              fragment.setChildrenImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES)
              fragment.orderViewModel.setPickupOptionDeeplinkSkip(false)
              fragment.orderCompleted(it.checkInCode)
              // Success and Canceled clear the pending state after acting on it; Error and Idle
              // leave it set.
              fragment.orderViewModel.clearPendingOrderState()
            }
            is PendingOrderState.Idle -> {
              // The !! throws if the checkout binding is null; Idle is the only branch that
              // re-enables the next button.
              fragment.checkoutBinding!!.checkoutNextButton.isEnabled = true
              fragment.setChildrenImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }
          }
        }
      }
      6 -> {
        fragment.handleError((p1 as Throwable))
      }
      7 -> {
        run {
          // Reads the current value without subscribing; a null or non-Processing state gives
          // false.
          val it = fragment.orderViewModel.isProcessingOrder().value
          fragment.crashlytics.log("BaseCheckoutFragment.getOrderCompletedStatus : ${it?.javaClass?.name}")
          return it is PendingOrderState.Processing
        }
      }
      // Navigation to the completed screen sits in doFinally, so it runs after tracking whether
      // trackOrder succeeds or throws; an error is only logged by its class name.
      8 -> {
        val it = p1 as Successful
        fragment.crashlytics.log("BaseCheckoutFragment.navigateToCheckout")
        fragment.lceBinding?.sendingOrderLoader?.showCompleteMessage()
        val orderAnalyticsValues = it.orderAnalyticsValues
        fragment.crashlytics.log("BaseCheckoutFragment.doTracking : ${orderAnalyticsValues?.transactionId}")
        // Tracking runs on the io scheduler; completion is handled once it finishes, bound to the fragment's lifecycle
        Completable.fromAction { fragment.trackOrder(orderAnalyticsValues) }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .doFinally { fragment.navigateToOrderCompleted(it) }
          .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))
          .subscribe({}, { error -> fragment.crashlytics.log("BaseCheckoutFragment.doTracking error : ${error.javaClass.name}") })
      }
      9 -> {
        fragment.handleError((p1 as Throwable))
      }
      10 -> {
        // The two lists only feed analytics; the payment method and payload drive the UI.
        val (shoppingCart, availableShoppingOptions, selectedPaymentOption, payload) = (p1 as Quadruple<List<Nothing>, List<Nothing>, SelectedPaymentMethod, CheckOutFragmentViewModel.CheckOutFragmentData>)
        fragment.showLceContent()
        fragment.populateAdapter(payload)
        // Each non-null payment kind is tracked with its own key: the schema for a stored method
        // and the type id for token and on-site methods. If several are set, each one is tracked.
        selectedPaymentOption.storedPaymentMethod?.let { fragment.analyticsViewModel.trackAddPaymentInfo(shoppingCart, availableShoppingOptions, it.schema) }
        selectedPaymentOption.tokenPaymentMethod?.let { fragment.analyticsViewModel.trackAddPaymentInfo(shoppingCart, availableShoppingOptions, it.type.id) }
        selectedPaymentOption.onSitePaymentMethod?.let { fragment.analyticsViewModel.trackAddPaymentInfo(shoppingCart, availableShoppingOptions, it.type.id) }
      }
      else -> {
        fragment.handleError((p1 as Throwable))
      }
    }
    return Unit
  }
}
