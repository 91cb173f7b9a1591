/*
 * Runs one of many suspend bodies, chosen by a fixed index, that connect view models, the order
 * repository, payment classes, views, profiling, camera and Compose objects. The constructor
 * stores a receiver, an argument and the index. invoke casts them to the types its branch expects,
 * and some branches also read the invocation value. Most branches that collect a view model's
 * state pass each value to a collector that writes a MutableState. Branches 13 and 19 register
 * listeners on a producer scope and keep it open with awaitClose, and branch 10 builds a second
 * instance with index 9 for each Google Pay result it collects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.ProfilingManager
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.activity.PipHintTrackerKt
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import androidx.camera.camera2.pipe.compat.CameraRequest
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.privacysandbox.ads.adservices.signals.UpdateSignalsRequest
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.OrderRepository
import com.ralnotra.ordering.analytics.OrderAnalyticsData
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.payment.PaymentActivity
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.presentation.dealsproblemwithscanning.DealsProblemWithScanningViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.PublisherCoroutine
import kotlinx.coroutines.selects.SelectInstance
import mcdonalds.dataprovider.googlepay.GooglePayData

/**
 * Suspend body shared by several coroutines; [index] selects which one runs.
 * Some bodies use the invocation value (a scope, producer scope, payment data or camera request),
 * the others only [receiver] and [argument].
 */
class ClassifierTimeoutTask(
    var receiver: Any?,
    val argument: Any?,
    val index: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, for branches that need only the argument and the invocation value;
     * branch 10 uses it to build an index 9 instance with the payment host as argument.
     */
    constructor(argument: Any?, index: Int) : this(null, argument, index)

    /**
     * No cast is checked against the index, so a receiver, argument or value of the wrong type for
     * a branch throws ClassCastException. Branches without their own return give Unit.
     */
    override suspend fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val receiver = receiver as OrderProductListPageViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                // collect suspends for as long as the flow emits, so this call does not return
                // while the state keeps producing values; the collector's second constructor
                // argument is passed unchanged, and the other state branches pass different
                // numbers.
                state.collect(MutableStateCollector(argument, 1))
            }

            1 -> {
                val receiver = receiver as OrderRepository
                val argument = argument as Product
                val putProductToBagPResult = receiver.order.putProductToBag(argument)
                // Only branches 1, 2, 3, 14 and 24 return a value of their own; here it is the
                // getOrThrow result of adding the product to the bag.
                return putProductToBagPResult.getOrThrow()
            }

            2 -> {
                val receiver = receiver as OrderRepository
                val argument = argument as BagProduct
                val productFromBagPResult = receiver.restaurantCatalog.productFromBag(argument)
                return productFromBagPResult.getOrThrow()
            }

            3 -> {
                val receiver = receiver as OrderRepository
                val argument = argument as BagPromotion
                val orderPromotionFromBagPResult = receiver.order.orderPromotionFromBag(argument)
                return orderPromotionFromBagPResult.getOrThrow()
            }

            4 -> {
                val receiver = receiver as OrderRepository
                val argument = argument as TippingOption
                // Any result of the validation call is discarded, and the branch ends with Unit.
                receiver.order.selectTippingOptionAndValidate(argument)
            }

            5 -> {
                val receiver = receiver as OrderingAnalyticsViewModel
                val argument = argument as OrderAnalyticsData
                // The multiple purchase is logged before the analytics data is built from the same
                // argument and passed to trackPurchase.
                receiver.logMultiplePurchase(argument)
                receiver.getAnalyticsData(argument).let {
                    receiver.trackPurchase(it)
                }
            }

            6 -> {
                val receiver = receiver as OrderingBaseFragmentLce
                val argument = argument as Int
                val cachedRestaurantId = receiver.pickupRestaurantCache().cachedPickupRestaurantId()
                // The flag is touched only when the cached pickup restaurant id equals the chosen
                // one: cached 42 and argument 42 clears it, while argument 7 or no cached id
                // leaves it as it was.
                if (cachedRestaurantId != null && cachedRestaurantId == argument) {
                    val restaurantChanging = receiver.orderViewModel.isRestaurantChanging
                    // The compareAndSet loop retries until false is written over whatever value is
                    // current, so a concurrent change between read and write cannot make it end
                    // with the flag left set.
                    while (true) {
                        val tempValue = restaurantChanging.value
                        if (restaurantChanging.compareAndSet(tempValue, false)) break
                    }
                }
                // The restaurant is picked in every case, and then a pending reserved offer
                // decides whether the user goes to that offer's details or to the usual
                // after-location navigation.
                receiver.pickRestaurant(argument)
                val navigationObject = receiver.reservedOffer
                if (navigationObject == null) {
                    receiver.navigationAfterLocationChange()
                } else {
                    receiver.navigateToOfferDetailView(navigationObject)
                }
            }

            7 -> {
                val receiver = receiver as PartnerInformationViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 2))
            }

            8 -> {
                val receiver = receiver as PaymentActivity
                receiver.crashlytics.log("PaymentActivity.onNewIntent")
                receiver.paymentViewModel.continueRedirectFlow(argument as Intent)
                // Replacing the activity intent with an empty Intent means later reads of intent
                // no longer carry the data already handed to the redirect flow.
                receiver.intent = Intent()
            }

            9 -> {
                // Here the roles are swapped: the invocation value is the Google Pay data and
                // argument holds the payment host given by branch 10.
                val receiver = value as GooglePayData
                val argument = argument as PaymentHostImpl
                argument.handleGooglePayData(receiver)
            }

            10 -> {
                val receiver = receiver as PaymentHostImpl
                // The pair's first element must be a Number, which is cut to Int, and its second
                // must be an Intent or null.
                val argument = argument as Pair<*, *>
                try {
                    val paymentStateManager = receiver.paymentStateManager
                    val selectedPaymentProvider =
                        receiver.paymentStateManager.paymentRepository.selectedPaymentProvider!!
                    paymentStateManager.googlePayHelper(selectedPaymentProvider)
                        .handleGooglePayScreenResult(
                            receiver.paymentPresenter.lifecycleOwner,
                            (argument.first as Number).toInt(),
                            argument.second as Intent?
                        )
                        .collectLatest {
                            // collectLatest cancels the handling of an earlier emission once a
                            // newer one arrives, and each emission is handled by a new index 9
                            // instance with the payment host as argument.
                            ClassifierTimeoutTask(receiver, 9).invoke(it)
                        }
                } catch (e: Throwable) {
                    receiver.handleGooglePayError(e)
                }
            }

            11 -> {
                val receiver = receiver as DeliveryPhoneQasViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 4))
            }

            12 -> {
                val receiver = receiver as OrderPickupLocationInputViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 5))
            }

            13 -> {
                val argument = argument as View
                // The producer scope comes from the invocation value; the scroll and layout
                // listeners built here both receive that scope.
                val receiver = value as ProducerScope<Any?>
                val viewTreeObserverStateProvider = ViewTreeObserverStateProvider(receiver, 2)
                val scrollChandedListener = ScrollChandedListener(argument, receiver)
                val pipAnimationListener =
                    `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(
                        receiver,
                        argument,
                        scrollChandedListener,
                        viewTreeObserverStateProvider
                    )
                // Only a view already attached to a window gets its current position sent at once
                // and the scroll and layout listeners registered here; trySend does not suspend
                // and gives a failed result instead when the channel cannot take the value.
                if (argument.isAttachedToWindow) {
                    receiver.trySend(
                        PipHintTrackerKt.`access$trackPipAnimationHintView$positionInWindow`(argument)
                    )
                    argument.viewTreeObserver.addOnScrollChangedListener(scrollChandedListener)
                    argument.addOnLayoutChangeListener(viewTreeObserverStateProvider)
                }
                // The attach-state listener is registered whether the view is attached or not, and
                // it receives both other listeners.
                argument.addOnAttachStateChangeListener(pipAnimationListener)
                // awaitClose suspends until the channel is closed or the producer is cancelled,
                // then runs the DemoRunnable, which receives the view and all three listeners.
                receiver.awaitClose(
                    DemoRunnable(16, argument, scrollChandedListener, viewTreeObserverStateProvider, pipAnimationListener)
                )
            }

            14 -> {
                // A null receiver makes the branch return null without calling the block;
                // otherwise it returns whatever the block returns.
                return (receiver as TextClassifier?)?.let {
                    (argument as suspend (TextClassifier) -> Any?).invoke(it)
                }
            }

            15 -> {
                val receiver = receiver as PreRegistrationViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(PreRegistrationStateCollector(argument))
            }

            16 -> {
                val receiver = receiver as PrivacyAndDataViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 6))
            }

            17 -> {
                val receiver = receiver as DealsProblemWithScanningViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 7))
            }

            18 -> {
                val receiver = receiver as ProfileViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 8))
            }

            19 -> {
                val argument = argument as Context
                val receiver = value as ProducerScope<Any?>
                val profilingResultChannelConsumer = ProfilingResultChannelConsumer(receiver)
                // !! throws NullPointerException if the Context gives no ProfilingManager, before
                // anything is registered.
                val systemService = argument.getSystemService(ProfilingManager::class.java)!!
                systemService.registerForAllProfilingResults(ProfilingCallbackExecutor(4), profilingResultChannelConsumer)
                // When the channel closes, awaitClose runs the ProfilingUnregisterAction with the
                // same manager and consumer that were registered above.
                receiver.awaitClose(ProfilingUnregisterAction(systemService, profilingResultChannelConsumer, 7))
            }

            20 -> {
                val receiver = (receiver as SignalsManagerHolder).signalsManager
                val argument = argument as UpdateSignalsRequest
                // !! throws NullPointerException when the holder has no signals manager, so the
                // request is then never sent.
                receiver!!.updateSignals(argument)
            }

            21 -> {
                val receiver = value as CameraRequest
                val argument = argument as PruningCamera2DeviceManager
                // The camera request comes from the invocation value and is handed to the device
                // manager given as argument.
                argument.process(receiver)
            }

            22 -> {
                if (Log.DEBUG_LOGGABLE) {
                    argument.toString()
                }
                val receiver = receiver as PruningProcessingQueue<Any?>
                receiver.d.invoke(argument)
            }

            23 -> {
                val receiver = receiver as PublisherCoroutine<*>
                // lock(null) is called before trying the select, and the matching unlock(null)
                // follows only when trySelect fails, so after a successful selection it is not
                // called here.
                receiver.f.lock(null)
                val argument = argument as SelectInstance<*>
                if (!argument.trySelect(receiver, Unit)) {
                    receiver.f.unlock(null)
                }
            }

            24 -> {
                val receiver = value as CoroutineScope
                // The Recomposer uses the scope's coroutine context, and RecomposerTask is
                // launched on that scope with it before the caller's block runs.
                val myRecomposer = Recomposer(receiver.coroutineContext)
                receiver.launch(block = RecomposerTask(myRecomposer, null, 24))
                val result = (argument as suspend (CoroutineScope, Recomposer) -> Any?).invoke(
                    receiver,
                    myRecomposer
                )
                // close and then join wait for the Recomposer to finish before the block's result
                // is returned; if the block throws, these two calls are skipped.
                myRecomposer.close()
                myRecomposer.join()
                return result
            }

            25 -> {
                val receiver = receiver as RegistrationViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(RegistrationStateCollector(argument))
            }

            26 -> {
                val receiver = receiver as ReportAnIssueViewModel
                val effect = receiver.effect
                val argument = argument as Activity
                // Unlike the state branches, this collects the view model's effect flow and hands
                // each value to a collector built with the Activity.
                effect.collect(ReportAnIssueEffectCollector(argument))
            }

            27 -> {
                val receiver = receiver as ReportAnIssueViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 9))
            }

            28 -> {
                val receiver = receiver as ResetPasswordViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 10))
            }

            else -> {
                // The else branch covers index 29 and every other value not matched above,
                // including negative ones.
                val receiver = receiver as RestaurantFinderDetailsViewModel
                val state = receiver.state
                val argument = argument as MutableState<*>
                state.collect(MutableStateCollector(argument, 11))
            }
        }
        return Unit
    }
}
