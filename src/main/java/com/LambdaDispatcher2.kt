/*
 * A single Function0 holds a call-site number and up to three untyped arguments. invoke switches
 * on that number, casts the arguments back to the types its branch expects, and runs one small
 * action, such as returning an encrypted card result, removing bag items, opening a Room
 * connection, settling scroll requests, emitting view-model events or launching coroutines. Each
 * number must be paired with arguments of the matching types in the matching order, because a
 * mismatch only fails as a ClassCastException when invoke runs, not at construction. Any number
 * not listed, including a negative one, falls to the else branch. Most branches return Unit, while
 * a few return a computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.BaseRoomConnectionManager
import androidx.sqlite.SQLiteConnection

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.events.IValueCallback
import com.aldabex.mobile.fortersdk.G
import com.google.maps.android.compose.clustering.ClusteringMarkerProperties
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.compose.tooling.debugmenu.MenuItem
import com.ralnotra.compose.tooling.debugmenu.MenuSection
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginState
import com.ralnotra.presentation.c3login.C3LoginViewModel
import com.ralnotra.presentation.consent.ConsentEvent
import com.ralnotra.presentation.consent.ConsentViewModel
import com.ralnotra.presentation.home.HomeViewModel
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEffect
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEvent
import com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import mcdonalds.dataprovider.UserPrefManager

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

import org.koin.core.parameter.parametersOf

/**
 * Casts to generic function and state types are checked only against the raw class at runtime, so
 * a lambda of the wrong parameter type or a state holding the wrong value fails later, when it is
 * called or read.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher2(
    @JvmField val `$lambdaCallSite`: Int,
    @JvmField val arguments: Any?,
    @JvmField val arguments2: Any?,
    @JvmField val arguments3: Any?,
) : Function0<Any?> {

    /**
     * Fixes the call-site number to 26, the popup branch; the String parameter is accepted but
     * dropped, and layoutDirection becomes the third argument.
     */
    constructor(
        popupContentHost: PopupContentHost,
        function: (() -> Unit)?,
        s: String?,
        layoutDirection: LayoutDirection,
    ) : this(26, popupContentHost, function, layoutDirection)

    /**
     * Nothing is cached between calls, so each invoke runs its branch again against whatever the
     * arguments hold at that moment.
     */
    override fun invoke(): Any? {
        return when (`$lambdaCallSite`) {
            0 -> {
                val fragment = arguments as AdyenCreditCardFragment
                val data = arguments2 as PaymentComponentData<*>
                val state = arguments3 as CardComponentState
                val activity = fragment.requireActivity()
                val intent = Intent()
                val bundle = Bundle()
                // paymentMethod is cast to a nullable CardPaymentMethod, so a null method stores
                // null for all five encrypted fields, while a non-card method fails the cast.
                bundle.putString("holderName", (data.paymentMethod as CardPaymentMethod?)?.holderName)
                bundle.putString("encryptedCardNumber", (data.paymentMethod as CardPaymentMethod?)?.encryptedCardNumber)
                bundle.putString("encryptedExpiryMonth", (data.paymentMethod as CardPaymentMethod?)?.encryptedExpiryMonth)
                bundle.putString("encryptedExpiryYear", (data.paymentMethod as CardPaymentMethod?)?.encryptedExpiryYear)
                bundle.putString("encryptedSecurityCode", (data.paymentMethod as CardPaymentMethod?)?.encryptedSecurityCode)
                // BIN, last four digits and brand come from the component state, not from the
                // payment data.
                bundle.putString("cardBin", state.binValue)
                bundle.putString("cardLastFour", state.lastFourDigits)
                bundle.putString("cardBrand", state.cardBrand?.txVariant)
                // -1 is Activity.RESULT_OK; the bundle travels under the "payload" extra, and
                // finish closes the screen so the caller receives that result.
                activity.setResult(-1, intent.putExtra("payload", bundle))
                activity.finish()
                Unit
            }
            // The three strings become positional parameters in exactly this order.
            1 -> parametersOf(arguments as String, arguments2 as String, arguments3 as String)
            2 -> {
                val awaiter = arguments as AwaiterQueue.Awaiter
                val queue = arguments2 as AwaiterQueue
                val generation = arguments3 as Ref.IntRef
                // The awaiter is cancelled before the counter is adjusted.
                awaiter.cancel()
                val counter: AtomicInteger = queue.c
                val element = generation.element
                var current: Int
                // Decrement the count only while the generation held in bits 27..30 still matches
                do {
                    // compareAndSet retries whenever another update lands between get and set.
                    // With element 2 and a counter of 0x10000005, (0x10000005 ushr 27) and 0xf is
                    // 2, so the counter becomes 0x10000004; if its bits now read 3 instead, the
                    // same value is written back and the count is left alone.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
                Unit
            }
            3 -> {
                val bagProduct = arguments as BagProduct?
                val bagPromotion = arguments2 as BagPromotion?
                val bagFragment = arguments3 as BagFragment
                // Product and promotion are handled independently: if both are null nothing
                // happens, and if both are set two removals start.
                if (bagProduct != null) {
                    // Removal, then validation, runs on the io scheduler with callbacks observed
                    // on the main thread, and AutoDispose disposes the chain when the fragment
                    // reaches ON_DESTROY.
                    bagFragment.bagViewModel.removeFromBag(bagProduct).andThen(bagFragment.bagViewModel.validateBagWithoutUserSelectedPriceType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(BagConsumer(BagFragmentCallback(bagFragment, 16), 15)).doOnError(BagConsumer(BagFragmentCallback(bagFragment, 17), 16)).doOnComplete(OrderingActionRunnable(bagFragment, bagProduct)).`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(bagFragment, Lifecycle.Event.ON_DESTROY))).subscribe()
                }
                if (bagPromotion != null) {
                    // Unlike the product path, this chain sets no subscribeOn or observeOn, so it
                    // subscribes on whichever thread calls invoke.
                    bagFragment.bagViewModel.removeDealFromBag(bagPromotion).andThen(bagFragment.bagViewModel.validateBagWithoutUserSelectedPriceType()).doOnSubscribe(BagConsumer(BagFragmentCallback(bagFragment, 14), 12)).doOnError(BagConsumer(BagFragmentCallback(bagFragment, 15), 13)).doOnComplete(OrderingActionRunnable(bagPromotion, bagFragment, 0)).`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(bagFragment, Lifecycle.Event.ON_DESTROY))).subscribe()
                }
                Unit
            }
            4 -> {
                val baseRoomConnectionManager = arguments as BaseRoomConnectionManager
                val driverWrapper = arguments2 as BaseRoomConnectionManager.DriverWrapper
                val fileName = arguments3 as String
                // b is set only around configureDatabase below, so finding it already true means
                // this open was reached from inside that step, and it throws at once.
                if (baseRoomConnectionManager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection: SQLiteConnection = driverWrapper.a.open(fileName)
                // When a is true the connection gets only configurationConnection; otherwise the
                // full configureDatabase runs with b held true.
                if (baseRoomConnectionManager.a) {
                    baseRoomConnectionManager.configurationConnection(connection)
                } else {
                    try {
                        baseRoomConnectionManager.b = true
                        baseRoomConnectionManager.configureDatabase(connection)
                        baseRoomConnectionManager.b = false
                    } catch (th: Throwable) {
                        // b is cleared before the rethrow so that one failed configuration doesn't
                        // make every later open look recursive.
                        baseRoomConnectionManager.b = false
                        throw th
                    }
                }
                // The opened connection is returned as this branch's result.
                connection
            }
            // Branches 5 and 6 only cast and forward the arguments in this order, returning
            // whatever the call returns.
            5 -> Braze.c1(arguments as String, arguments2 as GeofenceTransitionType, arguments3 as Braze)
            6 -> Braze.k3(arguments as List<*>, arguments2 as Braze, arguments3 as IValueCallback<*>)
            7 -> {
                val bringIntoViewResponderNode = arguments as BringIntoViewResponderNode
                // A null result from b short-circuits the branch to null; otherwise o's
                // calculateRectForParent converts the rect and that rect is returned.
                val rectInItemCoordinates = BringIntoViewResponderNode.b(bringIntoViewResponderNode, arguments2 as LayoutCoordinates, arguments3 as () -> Rect?)
                if (rectInItemCoordinates != null) {
                    bringIntoViewResponderNode.o.calculateRectForParent(rectInItemCoordinates)
                } else {
                    null
                }
            }
            8 -> {
                val login = arguments as C3LoginState.C3Login
                val c3LoginViewModel = arguments2 as C3LoginViewModel
                val state = arguments3 as MutableState<*>
                // Only EmailInputField entries are replaced, with a copy holding the state's
                // current text; other fields pass through in their original order. The state must
                // hold a String or the cast throws.
                val items = login.fields.map { c3AccountFields ->
                    if (c3AccountFields is C3AccountFields.EmailInputField) c3AccountFields.copy(value = state.value as String) else c3AccountFields
                }
                // The whole rebuilt list is submitted, not just the email field.
                c3LoginViewModel.emit(C3LoginEvent.SubmitField(items))
                Unit
            }
            9 -> {
                (arguments as C3OrderFulfillmentPodSelectionViewModel).emit(C3OrderFulfillmentPodSelectionEvent.ErrorClosed(arguments2 as C3OrderFulfillmentPodSelectionEffect.ErrorType))
                (arguments3 as MutableState<Any?>).value = null
                // ErrorClosed for the given type is emitted before the state is cleared to null.
                Unit
            }
            10 -> {
                val onSortOptionSelected = arguments as (C3DealsRewardsListSortOption) -> Unit
                val c3DealsRewardsListSortOption = arguments2 as C3DealsRewardsListSortOption
                (arguments3 as MutableState<Boolean>).value = false
                // The state turns false before the callback runs, so the callback already sees it
                // as false.
                onSortOptionSelected.invoke(c3DealsRewardsListSortOption)
                Unit
            }
            // The third argument is passed on uncast, so it can be of any type or null.
            11 -> CachedConfigurationProvider.d(arguments as bo.app.i3, arguments2 as String, arguments3)
            12 -> CertificatePinner.a(arguments as CertificatePinner, arguments2 as List<*>, arguments3 as String)
            13 -> {
                val properties = arguments as ClusteringMarkerProperties
                // anchor and zIndex are overwritten on the same properties object; a null zIndex
                // is stored as null.
                properties.anchor = arguments2 as Offset
                properties.zIndex = arguments3 as Float?
                Unit
            }
            // UNDISPATCHED runs the coroutine on the calling thread up to its first suspension, so
            // its opening steps finish before launch returns.
            14 -> {
                (arguments as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendLambdaDispatcher(arguments2 as MutableState<*>, arguments3 as TextFieldSelectionManager, null, 25) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            // Same as 14, but for a TextFieldSelectionState and the suspend dispatcher's call site
            // 26.
            15 -> {
                (arguments as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = SuspendLambdaDispatcher(arguments2 as MutableState<*>, arguments3 as TextFieldSelectionState, null, 26) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            // Forwards pinner, handshake and address in this order and returns the call's result.
            16 -> ConnectPlan.a(arguments as CertificatePinner, arguments2 as Handshake, arguments3 as Address)
            17 -> {
                val userPrefManager = arguments as UserPrefManager
                val state = arguments2 as MutableState<Boolean>
                val consentViewModel = arguments3 as ConsentViewModel
                // Logout is saved, then the state turns false, then the Logout event is emitted;
                // branch 21 does the same with the state cleared first.
                userPrefManager.saveLogout()
                state.value = false
                consentViewModel.emit(ConsentEvent.Logout)
                Unit
            }
            18 -> {
                val contentInViewNode = arguments as ContentInViewNode
                val animationState = arguments2 as UpdatableAnimationState
                val bringIntoViewSpec = arguments3 as BringIntoViewSpec
                val bringIntoViewRequestPriorityQueue: BringIntoViewRequestPriorityQueue = contentInViewNode.t
                // Pop requests from the end while their bounds are null or pass the check
                while (bringIntoViewRequestPriorityQueue.a.size != 0) {
                    // Each popped request is resumed with success, so its suspended caller carries
                    // on. Null bounds count as finished, and the loop stops at the first request
                    // whose bounds fail b, leaving that request and those before it queued.
                    val bounds = bringIntoViewRequestPriorityQueue.a.last().currentBounds.invoke()
                    if (bounds != null && !ContentInViewNode.b(contentInViewNode, bounds, 0L, 0L, 3)) {
                        break
                    }
                    bringIntoViewRequestPriorityQueue.a.removeAt(bringIntoViewRequestPriorityQueue.a.size - 1).continuation.resumeWith(Result.success(Unit))
                }
                // u is cleared only once the rect from s passes the same b check; a null rect
                // leaves it set.
                if (contentInViewNode.u) {
                    val rectInRoot = contentInViewNode.s.invoke()
                    if (rectInRoot != null && ContentInViewNode.b(contentInViewNode, rectInRoot, 0L, 0L, 3)) {
                        contentInViewNode.u = false
                    }
                }
                // The computed delta becomes the animation state's new target value.
                animationState.value = contentInViewNode.calculateScrollDelta(bringIntoViewSpec, IntOffset.Zero)
                Unit
            }
            19 -> {
                val dealsRedeemedOffer = arguments as DealsRedeemedOffer
                val clock = arguments2 as Clock
                val remoteStringRepository = arguments3 as RemoteStringRepository
                val redemptionExpirationTime: Instant? = dealsRedeemedOffer.redemptionExpirationTime
                // With no expiration time the literal below is returned untranslated. Otherwise a
                // time strictly before now picks DEAL_REDEMPTION_TIME_IS_OUT, so an expiry one
                // second ago gives that phrase, and a time equal to or after now picks the
                // time-left header.
                if (redemptionExpirationTime == null) {
                    ""
                } else {
                    when (redemptionExpirationTime < clock.now()) {
                        true -> remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_TIME_IS_OUT)
                        false -> remoteStringRepository.translate(PhraseKeys.DEAL_REDEMPTION_TIME_TO_LEFT_HEADER)
                    }
                }
            }
            20 -> {
                (arguments as DebugMenuViewModel).onMenuItemClicked(arguments2 as MenuSection, arguments3 as MenuItem)
                // The section and the item are passed on together, with nothing else done.
                Unit
            }
            21 -> {
                val state2 = arguments as MutableState<Boolean>
                val userPrefManager2 = arguments2 as UserPrefManager
                val accountDetailsViewModel = arguments3 as AccountDetailsViewModel
                // The state is cleared before logout is saved, the reverse of branch 17, and only
                // then is DeleteAccountLogoutPressed emitted.
                state2.value = false
                userPrefManager2.saveLogout()
                accountDetailsViewModel.emit(AccountDetailsEvent.DeleteAccountLogoutPressed)
                Unit
            }
            22 -> {
                val locationState = arguments as LocationState
                val onPermissionDenied = arguments2 as Function0<*>
                val onOtherState = arguments3 as Function0<*>
                // Only PermissionDeniedByUser takes the first callback; every other location state
                // takes the second.
                if (locationState is LocationState.PermissionDeniedByUser) {
                    onPermissionDenied.invoke()
                } else {
                    onOtherState.invoke()
                }
                Unit
            }
            23 -> {
                val window = arguments as Window?
                val window2 = arguments2 as Window?
                val view = arguments3 as View
                // If either window is null, nothing is changed.
                if (window != null && window2 != null) {
                    val layoutParams = WindowManager.LayoutParams()
                    // All attributes are copied from the first window, but the second keeps its
                    // own type, so only its window kind is preserved.
                    layoutParams.copyFrom(window.attributes)
                    layoutParams.type = window2.attributes.type
                    window2.attributes = layoutParams
                    // The view is sized to the first window's decor view as it stands now; a decor
                    // that hasn't been laid out yet gives 0 by 0.
                    view.layoutParams = FrameLayout.LayoutParams(window.decorView.width, window.decorView.height)
                }
                Unit
            }
            24 -> {
                val lifecycleOwner = arguments as LifecycleOwner
                val state3 = arguments2 as Lifecycle.State
                val action = arguments3 as Function0<*>
                // isAtLeast compares lifecycle order, so a RESUMED owner runs the action for
                // STARTED while a CREATED owner skips it.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(state3)) {
                    action.invoke()
                }
                Unit
            }
            25 -> {
                val function = arguments as Function0<*>
                val anchorType = arguments2 as ExposedDropdownMenuAnchorType
                val softwareKeyboardController = arguments3 as SoftwareKeyboardController?
                function.invoke()
                // The callback always runs first; the keyboard is shown only for a PrimaryEditable
                // anchor with a controller present.
                if (anchorType == ExposedDropdownMenuAnchorType.PrimaryEditable && softwareKeyboardController != null) {
                    softwareKeyboardController.show()
                }
                // Returns true rather than Unit, unlike most branches.
                true
            }
            26 -> {
                val popupContentHost = arguments as PopupContentHost
                val function = arguments2 as (() -> Unit)?
                val layoutDirection = arguments3 as LayoutDirection
                // The secondary constructor selects this branch, passing the nullable callback and
                // the direction on unchanged.
                popupContentHost.updateParameters(function, layoutDirection)
                Unit
            }
            // Forwards the two strings to c and returns its result.
            27 -> (arguments as G).c(arguments2 as String, arguments3 as String)
            // The grid state is the third argument but becomes the lambda's first constructor
            // parameter; the launch uses the default start.
            28 -> {
                (arguments as CoroutineScope).launch(
                    block = LazyGridStateLambda(arguments3 as LazyStaggeredGridState, arguments2 as MutableState<*>, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            else -> {
                (arguments as CoroutineScope).launch(
                    block = HomeViewModelStateLambda(arguments3 as MutableState<*>, arguments2 as HomeViewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                // The job from the launch above is not kept, so callers can't cancel it through
                // this branch, which returns Unit.
                Unit
            }
        }
    }
}
