/*
 * Runs many small coroutine bodies through one suspend lambda class. caseIndex picks which body
 * invokeSuspend executes, and receiver and argument carry the two values that body works on. A
 * call through invoke first builds a fresh instance with create, which for some cases replaces the
 * captured receiver with the call's first parameter. It then runs invokeSuspend on that copy, so
 * the fields of the instance that was called are not changed. Each body casts its values to the
 * types it expects and returns either Unit or the value it computes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.net.Uri

import androidx.camera.camera2.impl.LowLightBoostControl
import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.Camera2MetadataCache
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.camera.camera2.pipe.compat.VirtualCamera
import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.cash.zipline.internal.bridge.CancelCallback
import app.cash.zipline.internal.bridge.l
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.dataprovider.mop.OrderRepository
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.delegates.OrderType
import com.ralnotra.mds.utils.fragment.awaitSetFragmentResult
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment

import io.ktor.utils.io.ByteWriteChannel

import java.util.Objects

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptibleInExpectedContext
import kotlinx.io.Buffer

import mcdonalds.dataprovider.config.delivery_addressProvider_result
import mcdonalds.dataprovider.config.delivery_enablePinUpdateFromGoogleRequest

// One suspend lambda class for many call sites: caseIndex selects the body,
// receiver and argument hold the captured values.
internal class DispatchingSuspendLambda(
    private val caseIndex: Int,
    receiver: Any?,
    private val argument: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Held as a var rather than a val so that create can overwrite it on the new copy for the
     * cases that take their receiver from the call.
     */
    private var receiver: Any? = receiver

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy keeps caseIndex, argument and the current receiver, and differs only in its
        // continuation. For example, caseIndex 9 keeps its captured view model, while caseIndex 5
        // gets the scope passed as value in the next step.
        val lambda = DispatchingSuspendLambda(caseIndex, receiver, argument, completion as Continuation<Any?>)
        // These cases take the lambda's first parameter as their receiver.
        if (caseIndex in setOf(3, 5, 7, 8, 10, 13, 15, 23, 24, 25, 27)) {
            lambda.receiver = value
        }
        return lambda
    }

    /**
     * p2 must be the Continuation. The fresh copy from create runs with a successful Unit result,
     * and no body below reads that result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DispatchingSuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val l1 = argument
        // Any index not matched below falls to the final else branch, including 27, which create
        // lists.
        return when (caseIndex) {
            // Both values are nullable here: a null session state skips shutdown and a null camera
            // skips disconnect. When both are present, shutdown runs before disconnect.
            0 -> { (receiver as CaptureSessionState?)?.shutdown(); (l1 as VirtualCamera?)?.disconnect(); Unit }
            1 -> (receiver as Camera2MetadataCache).awaitCameraMetadata(CameraId(l1 as String))
            2 -> (receiver as CameraGraphImpl).n.setTorchOff(l1 as AeMode)
            // Returns a non-null receiver unchanged; a null one raises an error whose message
            // includes the channel.
            3 -> receiver ?: throw IllegalArgumentException("null element found in ${l1 as ReceiveChannel<*>}.")
            // The added observer copies every value that data emits into k, and the returned
            // EmittedSource holds both the source and the mediator.
            4 -> { val k = receiver as MediatorLiveData<Any?>; val data = l1 as LiveData<Any?>; val s: (Any?) -> Unit = { k.value = it }; k.addSource(data, Observer(s)); EmittedSource(data, k) }
            5 -> {
                val k = receiver as CoroutineScope; val state = l1 as CursorAnimationState
                // Takes the previous job out and leaves null behind in one getAndSet call, so the
                // new coroutine below cancels that job and waits for it before animating.
                val andSet = state.b.getAndSet(null)
                val reference = state.b
                val job = k.launch { andSet?.cancelAndJoin(); state.c.animate() }
                // Install the new job only if no other job was set meanwhile.
                var installed = true
                // Returns true when the new job was stored, and false when a non-null job was
                // found first.
                while (!reference.compareAndSet(null, job)) {
                    if (reference.get() != null) {
                        installed = false
                        break
                    }
                }
                installed
            }
            // A null string leaves the flag untouched, and any non-null one sets it to true.
            6 -> { if (receiver as String? != null) { (l1 as MutableState<Boolean>).value = true }; Unit }
            // Yields true only when the receiver is a Data and its version is not above the other
            // state's. Versions 4 and 5 give true, and 5 and 4 give false.
            7 -> receiver is Data<*> && (receiver as State<*>).version <= (l1 as State<*>).version
            // The pin is dropped on every call. The rest runs only while mapPending is set and
            // clears that flag first, so a repeat call only drops the pin. One configuration flag
            // decides whether the position is saved, and the provider setting chooses between the
            // two marker handlers. retryCount goes up by one before tracking, so a count of 2
            // reports 3.
            8 -> { val k = receiver as LatLng; val activity = l1 as DeliveryAddressEditorActivity; activity.binding.deliveryMapPin.drop(); if (activity.mapPending) { activity.mapPending = false; if (!activity.configurationManager.delivery_enablePinUpdateFromGoogleRequest) { activity.addressEditorViewModel.saveMapPinLatLng(k) }; if (activity.configurationManager.delivery_addressProvider_result == "geocode_double") { activity.addressEditorViewModel.onMarkerPositionChangedGeoCode(k) } else { activity.addressEditorViewModel.onMarkerPositionChanged(k) }; activity.retryCount = activity.retryCount + 1; activity.analyticsViewModel.trackMapInteraction(activity.retryCount) }; Unit }
            9 -> { (receiver as DeliveryAddressEditorViewModel).selectPlaceById(l1 as String, false); Unit }
            10 -> { (receiver as ByteWriteChannel).writeBuffer.transferFrom(l1 as Buffer); Unit }
            // Pairs with case 12, which removes an observer; an observer added here keeps
            // receiving values until it is removed there.
            11 -> { (receiver as LiveData<Any>).observeForever(l1 as Observer<Any>); Unit }
            12 -> { (receiver as LiveData<Any>).removeObserver(l1 as Observer<Any>); Unit }
            // Hands the scope's context and the function to runInterruptibleInExpectedContext and
            // returns whatever that call returns.
            13 -> runInterruptibleInExpectedContext((receiver as CoroutineScope).coroutineContext, l1 as () -> Any?)
            // True only when the session config's highest expected frame rate exceeds 30. An upper
            // bound of 60 gives true, and exactly 30 gives false.
            14 -> {  val k = receiver as LowLightBoostControl; val list = l1 as List<*>;  k.getSessionConfig(list).expectedFrameRateRange.upper > 30 }
            // getMaskEditText runs in a new coroutine on the fragment's lifecycleScope, so this
            // body returns Unit without waiting for it.
            15 -> { val k = receiver as String; val fragment = l1 as MasterCardCreditCardFragment; fragment.lifecycleScope.launch { fragment.getMaskEditText(k) }; Unit }
            // The predictive back state is cleared only when the drawer is closed; an open drawer
            // leaves it as it is.
            16 -> { if ((receiver as DrawerState).isClosed) { (l1 as DrawerPredictiveBackState).clear() }; Unit }
            // A null order type goes to the else branch like any other unlisted value and leaves
            // the order section. Delivery sets the mode and starts the check directly. Pickup sets
            // the mode and then awaits the fragment result inside a coroutine launched with
            // exceptionLogger in its context.
            17 -> { val fragment = l1 as OnboardingStartFragment; when (receiver as OrderType?) { OrderType.DELIVERY -> { fragment.orderViewModel.setDeliveryMode(); OnboardingStartFragment.startDeliveryCheck(fragment, null, 3) }; OrderType.PICKUP -> { fragment.orderViewModel.setPickupMode(); fragment.lifecycleScope.launch(exceptionLogger) { fragment.awaitSetFragmentResult(fragment.REQUEST_KEY, null) } }; else -> fragment.navigationViewModel.navigateOutOrderSection() }; Unit }
            // Cases 18, 19 and 20 each make one bag change through the repository's order and
            // return Unit.
            18 -> { val k = receiver as OrderRepository; val orderPromotion = l1 as OrderPromotion; k.order.putPromotionToBag(orderPromotion); Unit }
            19 -> { val k = receiver as OrderRepository; val bagPromotion = l1 as BagPromotion; k.order.removePromotionFromBag(bagPromotion); Unit }
            20 -> { val k = receiver as OrderRepository; val bagProduct = l1 as BagProduct; k.order.removeProductFromBag(bagProduct); Unit }
            // cancel is called only when k.f is false.
            21 -> { val k = receiver as l; if (!k.f) { (l1 as CancelCallback).cancel() }; Unit }
            // The fragment result is set first, keyed by the request key from the arguments. Only
            // then is the back callback disabled and the screen popped.
            22 -> { val k = receiver as PaymentRedirectWebViewFragment; k.setFragmentResult(k.args.requestKey, k.getResultFromUri(l1 as Uri)); k.onBackPressedCallback.isEnabled = false; k.findNavController().popBackStack(); Unit }
            23 -> {
                val k = receiver
                val queue = l1 as PruningProcessingQueue
                // The receiver is added first, so it comes before everything drained below.
                queue.g.add(k)
                // Drain everything already queued so it is processed in one batch.
                var o1 = queue.f.tryReceive()
                // tryReceive fails once nothing is left, which ends the loop. With two items
                // pending, queue.g ends up with the receiver followed by those two.
                while (o1.isSuccess) {
                    queue.g.add(o1.getOrThrow())
                    o1 = queue.f.tryReceive()
                }
                if (Log.DEBUG_LOGGABLE) { Objects.toString(queue.g) }
                // queue.b is invoked with queue.g once the whole batch has been gathered.
                queue.b.invoke(queue.g); Unit
            }
            24 -> {
                val k = receiver as CoroutineScope; val implementation = l1 as RestaurantCatalogImplementation;
                // All three async blocks start together in scope k. The Triple holds their
                // Deferred values without awaiting them, so the caller decides when to await each
                // one.
                Triple(
                    k.async {
                        implementation.restaurantRepository.getProduct(implementation.sourceProviderEntityId, implementation.sourceProviderRestaurantFactoryId).joinDatabaseFlow(implementation.productEntityId)
                    },
                    k.async {
                        implementation.restaurantRepository.client.fetchRemoteRestaurantDetail(implementation.sourceProviderEntityId)
                    },
                    k.async {
                        implementation.restaurantRepository.client.fetchRemoteRestaurantMenu(implementation.sourceProviderEntityId)
                    }
                )
            }
            // runCatching discards any exception from requestFocus, so a failed request still
            // returns Unit.
            25 -> { kotlin.runCatching { (l1 as FocusRequester).requestFocus() }; Unit }
            // The callback fires only when the box has settled on a value other than Settled, and
            // it receives the current dismissDirection.
            26 -> { val k = receiver as SwipeToDismissBoxState; if (k.settledValue != SwipeToDismissBoxValue.Settled) { (l1 as (SwipeToDismissBoxValue) -> Unit).invoke(k.dismissDirection) }; Unit }
            else -> { val k = receiver as CoroutineScope; val state = l1 as TextFieldSelectionState; k.launch { state.observeInputChanges() }; k.launch { state.observeSelectionChanges() } }
        }
    }
}
