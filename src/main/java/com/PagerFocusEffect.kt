/*
 * Holds a case code plus three captured values, and when run is called on a CoroutineScope it
 * casts those values to the types that case needs and then either launches child coroutines or
 * does the work directly. Most cases pass firstArg and secondArg into job objects, where a
 * trailing number picks the job's own variant. Other cases walk a collection, such as dialog back
 * stack entries, registration URIs or Lottie images, or copy time picker fields. The result is the
 * last launched Job for cases 0, 4 and 12, a lazily decoded sequence for case 3, and Unit
 * otherwise. An argument of the wrong class makes its cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.serialization.InternalSerializationApi::class)

package com

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.Ref
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeDecodeBase64Image
import com.airbnb.lottie.compose.maybeLoadImageFromAsset
import com.ralnotra.ordering.viewmodel.OfferDetailViewModel
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.tabbar.TabBarViewModel
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

// Runs the coroutine body selected by caseId; receiver, firstArg and secondArg hold its captured values.
class PagerFocusEffect(
    val caseId: Int,
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) {
    /**
     * Jobs launched here become children of the receiver scope, except in case 10, which launches
     * in the scope held in receiver.
     */
    fun CoroutineScope.run(): Any? {
        return when (caseId) {
            // Starts ShapeAnimationJob variants 0 to 3 at the same time, all sharing the same
            // animated shape state and corner shape.
            0 -> {
                val l = firstArg as AnimatedShapeState
                val m = secondArg as CornerBasedShape
                launch(block = ShapeAnimationJob(l, m, null, 0) as suspend CoroutineScope.() -> Unit)
                launch(block = ShapeAnimationJob(l, m, null, 1) as suspend CoroutineScope.() -> Unit)
                launch(block = ShapeAnimationJob(l, m, null, 2) as suspend CoroutineScope.() -> Unit)
                launch(block = ShapeAnimationJob(l, m, null, 3) as suspend CoroutineScope.() -> Unit)
            }
            // Launches one job as variant 18, handing it secondArg as a no-argument callback.
            1 -> {
                launch(block = AnimationJobLauncher(firstArg as DeliveryCustomTippingViewModel, secondArg as () -> Unit, null, 18) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Completes the transition of each entry in the observed collection that is in neither
            // the navigator's back stack nor saved; with entries A and B, back stack [A] and saved
            // empty, only B is completed. The state value is read once, so entries added later are
            // not seen in this call.
            2 -> {
                val entries = (receiver as State<Collection<NavBackStackEntry>>).value
                val navigator = firstArg as DialogNavigator
                val saved = secondArg as SnapshotStateList<NavBackStackEntry>
                for (entry in entries) {
                    if (!navigator.backStack.value.contains(entry) && !saved.contains(entry)) {
                        navigator.onTransitionComplete(entry)
                    }
                }
                Unit
            }
            3 -> {
                // The channel is wrapped as a blocking InputStream, and the serializer comes from
                // the argument type info derived from firstArg, not from the TypeInfo itself;
                // nothing is read until the returned sequence is iterated.
                val stream = (receiver as ByteReadChannel).toInputStream()
                val info = (firstArg as TypeInfo).argumentTypeInfo()
                val json = secondArg as Json
                val serializer = json.serializersModule.serializerForTypeInfo(info)
                json.decodeToSequence(stream, serializer as DeserializationStrategy<Any?>)
            }
            4 -> {
                // With UNDISPATCHED, each job runs on the caller's thread up to its first
                // suspension, so both gesture jobs start before run returns.
                val start = CoroutineStart.UNDISPATCHED
                val l = firstArg as PointerInputScope
                val m = secondArg as TextDragObserver
                launch(start = start, block = TextDragJob(l, m, null, 1) as suspend CoroutineScope.() -> Unit)
                launch(start = start, block = TextDragJob(l, m, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            5 -> {
                // Launches two independent jobs: one for tab selection, and ScaleFlowCollector
                // variant 8, which receives secondArg as a mutable nullable Int holder.
                val l = firstArg as TabBarViewModel
                launch(block = TabBarSelectionJob(l, null) as suspend CoroutineScope.() -> Unit)
                launch(block = ScaleFlowCollector(l, secondArg as MutableState<Int?>, null, 8) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            6 -> {
                val l = firstArg as SourceRegistrationRequest
                val m = secondArg as MeasurementManagerImplCommon
                // Launches one job per registration URI, so three URIs give three concurrent jobs
                // and an empty list launches nothing.
                for (uri in l.registrationUris) {
                    launch(block = ClosedPressedHandler(m, uri, l, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            // Runs synchronously without launching, calling requireOrderPromotion on the view
            // model held in receiver.
            7 -> {
                (receiver as OfferDetailViewModel).requireOrderPromotion().selectProduct(firstArg as RestaurantCatalogItem, secondArg as PromotionProductChoice)
                Unit
            }
            8 -> {
                // Launches a LoadRewardsContinuation with the view model and the string taken from
                // secondArg.
                launch(block = LoadRewardsContinuation(firstArg as OrderProductListPageViewModel, secondArg as String, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            9 -> {
                // For every image asset, base64 decoding is tried first and asset loading second,
                // with secondArg passed as the string argument.
                for (asset in (receiver as LottieComposition).images.values) {
                    maybeDecodeBase64Image(asset)
                    maybeLoadImageFromAsset(firstArg as Context, asset, secondArg as String)
                }
                Unit
            }
            // Launches in the scope taken from receiver rather than the run receiver, so the job's
            // lifetime follows that scope.
            10 -> {
                (receiver as CoroutineScope).launch(block = PagerSyncJob(firstArg as PagerState, secondArg as FocusManager, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            11 -> {
                val l = firstArg as TextFieldDecoratorModifierNode
                val m = secondArg as PointerInputScope
                // The selection state is read once and shared by all three jobs and the
                // ItemClickLambda pj, so they all work on the same state.
                val selectionState = l.textFieldSelectionState
                val pj = ItemClickLambda(selectionState, l, 2)
                // All three jobs start undispatched, in the order listed.
                val start = CoroutineStart.UNDISPATCHED
                launch(start = start, block = TextSelectionJob(selectionState, m, null, 0) as suspend CoroutineScope.() -> Unit)
                launch(start = start, block = TextFieldDecoratorJob(l, selectionState, m, pj, null, 3) as suspend CoroutineScope.() -> Unit)
                launch(start = start, block = TextSelectionHandleJob(selectionState, m, pj, null, 5) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            12 -> {
                val start = CoroutineStart.UNDISPATCHED
                val l = firstArg as TextFieldSelectionState
                val m = secondArg as PointerInputScope
                // Launches TextSelectionJob variants 1 and 2, plus one built without a variant
                // number, all on the same state and pointer scope.
                launch(start = start, block = TextSelectionJob(l, m, null, 1) as suspend CoroutineScope.() -> Unit)
                launch(start = start, block = TextSelectionJob(l, m, null, 2) as suspend CoroutineScope.() -> Unit)
                launch(start = start, block = TextSelectionJob(l, m, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val m = secondArg as TimePickerState
                val l = firstArg as AnalogTimePickerState
                val k = receiver as Ref<Boolean>
                // On the first call Ref does not hold true, so nothing is copied, and a null value
                // counts as not true; k is then set to true, so from the second call on, the
                // analog state takes hour and minute from secondArg.
                if (k.value == true) {
                    l.hour = m.hour
                    l.minute = m.minute
                }
                k.value = true
                Unit
            }
        }
    }
}
