/*
 * Packs a kind number and two captured values into one zero-argument function. invoke casts first
 * and second to the types that kind needs and runs that branch: removing listeners or callbacks,
 * sending to channels, launching coroutines, updating Compose state, or passing both values to
 * Braze helpers. Most branches return Unit, but kind 5 returns a frame-rate range or null and kind
 * 20 returns true. Kinds 14, 16, 19 and 22 upward return the called code's result. Values that do
 * not match the kind fail with ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.util.Range
import android.view.accessibility.AccessibilityManager
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.window.embedding.ActivityEmbeddingController
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import com.adyen.checkout.card.CardComponentState
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.events.BrazeUserChangeEvent
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.support.BrazeImageUtils
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.extension.hideKeyboard
import org.json.JSONArray
import java.net.URL
import kotlin.jvm.internal.Ref

// Runs one of several closures over the two bound values, selected by kind.
class CloseHandler(val first: Any?, val second: Any?, val kind: Int) : () -> Any? {
    /**
     * Any kind not matched, including negative values and values above 28, reaches the final
     * branch as a BrazeUser.p call.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> { val recv = first as AccessibilityServicesState; val manager = second as AccessibilityManager
            manager.removeAccessibilityStateChangeListener(recv)
            // recv itself is the state-change listener removed above; a null touch-exploration
            // listener is skipped by let.
            recv.touchExplorationListener?.let(manager::removeTouchExplorationStateChangeListener)
            // The services-state listener API exists only from API 33, so on older devices that
            // listener is left registered; the other two removals run on every version.
            if (Build.VERSION.SDK_INT >= 33) { recv.otherServicesListener?.let { lst -> AccessibilityHelper.removeServicesStateChangeListener(manager, ListenerWrapper.asServicesStateListener(lst)) } }
            Unit }
        1 -> { val recv = first as kotlin.jvm.functions.Function1<ActiveCamera, Unit>; val camera = second as ActiveCamera
            recv(camera)
            Unit }
        2 -> { val recv = first as ActivityEmbeddingController; val fwd = second as ChannelForwarder
            recv.a.removeEmbeddedActivityWindowInfoCallbackForActivity(fwd)
            Unit }
        3 -> { val recv = first as AdditionalRegistrationViewModel; val param = second as String
            recv.emit(AdditionalRegistrationEvent.ViewAppeared(param))
            Unit }
        4 -> { val recv = first as AdyenCreditCardFragment; val paymentMethod = second as CardComponentState
            // The keyboard is hidden and the loading state shown before the coroutine starts. The
            // work runs in the fragment's lifecycleScope and is cancelled when that lifecycle is
            // destroyed.
            recv.hideKeyboard()
            recv.showLceLoading()
            recv.lifecycleScope.launch(block = BoundPairSuspendLambda(recv, paymentMethod, null, 10) as suspend CoroutineScope.() -> Unit)
            Unit }
        5 -> { val recv = first as CameraMetadata; val param = second as AeFpsRangeLegacyQuirk
            var selectedRange: Range<Int>? = null

            val ranges = recv.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ranges?.forEach { range ->
                // Ranges reported in thousandths of a frame are scaled down to frames per second
                val (upper, lower) = range.upper.let {
                    // Integer division: 30000 becomes 30 and 15000 becomes 15, while a value below
                    // 1000, such as 24, is kept as is.
                    if (it >= 1000) it / 1000 else it
                } to range.lower.let {
                    if (it >= 1000) it / 1000 else it
                }
                val convertedRange = Range(lower, upper)
                // Example: the ranges [24,60], [15,30], [30,30] and [7,30] give [7,30]. [24,60]
                // fails the upper check, [15,30] is taken first, [30,30] is not lower, and [7,30]
                // replaces it. When lower bounds are equal, the earlier range is kept.
                if (convertedRange.upper == 30 && (selectedRange == null || convertedRange.lower < selectedRange!!.lower))
                    selectedRange = convertedRange
            }

            // Null when the characteristic is absent or no range has an upper bound of 30.
            selectedRange }
        // Wraps block in a BoundSuspendLambda and launches it in recv; invoke returns Unit without
        // waiting for it.
        6 -> { val recv = first as CoroutineScope; val block = second as () -> Any?
            recv.launch(block = BoundSuspendLambda(block, null, 3) as suspend CoroutineScope.() -> Unit)
            Unit }
        7 -> { val ads = first as AnchoredDraggableState<Any?>; val handle = second
            // When positionOf gives NaN, the drag and the reset of m are both skipped; b(handle)
            // below runs either way.
            ads.o.also { scope -> val position = ads.anchors.positionOf(handle); if (!position.isNaN()) { scope.dragTo(position); ads.m.value = null } }
            ads.b(handle)
            Unit }
        8 -> { val ads = first as androidx.compose.material.AnchoredDraggableState<Any?>; val handle = second
            ads.o.also { scope -> val position = ads.anchors.positionOf(handle); if (!position.isNaN()) { scope.dragTo(position); ads.m.value = null } }
            ads.b(handle)
            Unit }
        // Stores provider's result in the shared reference, so any holder of ref sees it once
        // invoke returns. An exception from provider leaves element unchanged.
        9 -> { val ref = first as Ref.ObjectRef<Any?>; val provider = second as () -> Any?
            ref.element = provider()
            Unit }
        10 -> { val recv = first as Channel<Any?>; val value = second
            // trySend does not suspend and its result is ignored, so if the channel is full or
            // closed the value is not delivered and invoke still returns Unit.
            recv.trySend(value)
            Unit }
        11 -> { val recv = first as Channel<Any?>; val param = second as RoundedCornerShape
            recv.trySend(param)
            Unit }
        12 -> { val recv = first as BackPressCallback; val param = second as () -> Any?
            recv.handler = param
            Unit }
        13 -> { val state = first as BackdropScaffoldState; val density = second as Density
            state.setDensity(density)
            Unit }
        14 -> { val zipAsset = first as IInAppMessageZippedAssetHtml; val htmlUrl = second as String
            BackgroundInAppMessagePreparer.f(zipAsset, htmlUrl) }
        15 -> { val drawer = first as OutlineDrawer; val scope = second as ContentDrawScope; drawer.outline =
                            drawer.outlineFactory.createOutline(scope.size, scope.layoutDirection, scope)
            Unit }
        // Only the product code of the indexed value is read; its index plays no part. The
        // lookup's result is returned.
        16 -> { val repo = first as RestaurantCatalogRepository; val iv = second as IndexedValue<BagProduct>
            repo.findItemById(iv.value.productCode, searchAll = true) }
        17 -> { val ctrl = first as BaseConstraintController<Any?>; val listener = second as ConstraintListener<Any?>
            ctrl.a.removeListener(listener)
            Unit }
        18 -> { val tr = first as TextFieldValue; val ts = second as MutableState<TextFieldValue>
            // Only selection and composition are compared, so a value whose text differs but whose
            // selection and composition match is not written to the state.
            with(tr) { if (selection != ts.value.selection || composition != ts.value.composition) ts.value = tr }
            Unit }
        19 -> { val linkScope = first as TextLinkScope?; val annotated = second as AnnotatedString
            // If linkScope is null, or applyAnnotators returns null, the original annotated string
            // is returned.
            linkScope?.applyAnnotators() ?: annotated }
        20 -> { val recv = first as CoroutineScope; val tooltipState = second as TooltipState
            recv.launch {
                tooltipState.show()
            }
            true }
        21 -> { val navigator = first as BottomSheetNavigator; val selectedScreenEntry = second as State<NavBackStackEntry?>
            // The !! throws NullPointerException when no entry is selected; otherwise that entry
            // is popped with a transition, passing false.
            navigator.a().popWithTransition(selectedScreenEntry.value!!, false)
            Unit }
        // Kinds 22 onward pass first and second straight to Braze helpers and return whatever
        // those helpers return.
        22 -> Braze.r(first as Braze, second as Context)
        23 -> BrazeActionParser.i(first as com.braze.enums.Channel, second as Uri)
        24 -> BrazeImageUtils.v(first as URL, second as BitmapFactory.Options?)
        25 -> BrazeImageUtils.s(first as String, second as Exception?)
        26 -> BrazeImageUtils.i(first as Uri, second as BitmapFactory.Options?)
        27 -> BrazeInAppMessageManager.u(first as String, second as BrazeUserChangeEvent)
        28 -> BrazePushReceiver.Companion.y(first as String, second as Intent)
        else -> BrazeUser.p(first as String, second as JSONArray)
    }
}
