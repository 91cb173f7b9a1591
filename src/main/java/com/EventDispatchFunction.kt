/*
 * Routes a one-argument callback to one of thirty branches, chosen by caseIndex, and each branch
 * casts the stored receiver and the argument to the types it expects. Most branches send a UI
 * event to a view model's emit, or set fields on a builder, config or semantics object. A few
 * branches return a computed value instead. Whoever builds an instance fixes which receiver type
 * goes with which caseIndex, and the argument must match that branch as well.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.core.CameraPresenceListener
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.material3.ClockDialNode
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LocalHostDefaultProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection

import app.gmal.mop.mcd.delivery.utils.CreateDeliveryOptionRequest
import app.gmal.mop.mcd.delivery.utils.StreetNameFormatterBuilder

import com.google.maps.android.compose.clustering.`ClusteringKt$Clustering$lambda$9$0$$inlined$onDispose$1`
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.mds.cancelorder.UiState
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.ralnotra.presentation.c3profile.models.AccountProfileItem
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEvent
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.presentation.error.utils.CrashlyticsLoggingPluginBuilderImpl

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.CodecsKt
import io.ktor.http.cio.CIOHeaders

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Both fields are vals, so each instance always runs the same branch against the same receiver. A
 * receiver or argument of the wrong type for that branch fails with ClassCastException at the
 * cast.
 */
public class EventDispatchFunction(
    public val receiver: Any?,
    public val caseIndex: Int,
) : Function1<Any?, Any?> {
    // Runs one of several small callbacks, chosen by caseIndex, against the stored receiver.
    override fun invoke(p1: Any?): Any? {
        // Branches that produce a value return it directly; all the others fall through to the
        // Unit returned at the end.
        when (caseIndex) {
            0 -> {
                val receiver = receiver as com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
                val p1 = p1 as com.ralnotra.lib.networking.utils.c3.C3CrashlyticsPlugin.C3CrashlyticsPluginConfiguration
                // Sets the receiver as the crashlytics provider on the plugin's configuration, so
                // the argument is changed in place.
                p1.crashlyticsPluginProvider = receiver
            }
            1 -> {
                val receiver = receiver as C3NetworkErrorInterceptor
                val p1 = p1 as HttpCallValidatorConfig
                // Wraps the interceptor's suspending checkBasicResponseErrors as a function value,
                // so Ktor's response validation calls it on each response.
                val pFunc = SuspendFunctionReferenceAdapter(2, receiver, C3NetworkErrorInterceptor::class.java, "checkBasicResponseErrors", "checkBasicResponseErrors(Lio/ktor/client/statement/HttpResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0)
                p1.validateResponse(pFunc)
            }
            2 -> {
                val receiver = receiver as com.ralnotra.presentation.c3consent.C3ConsentViewModel
                val p1 = p1 as String
                // Wraps the link text in a LinkPressed event; cases 3 and 8 do the same with a
                // consent link object for login and registration.
                receiver.emit(com.ralnotra.presentation.c3consent.C3ConsentEvent.LinkPressed(p1))
            }
            3 -> {
                val receiver = receiver as com.ralnotra.presentation.c3login.C3LoginViewModel
                val p1 = p1 as com.ralnotra.core.account.models.C3ConsentLink
                receiver.emit(com.ralnotra.presentation.c3login.C3LoginEvent.LinkPressed(p1))
            }
            4 -> {
                val receiver = receiver as com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
                val p1 = p1 as String
                receiver.emit(com.ralnotra.presentation.c3menuselector.C3MenuSelectorEvent.SaveButtonPressed(p1))
            }
            5 -> {
                val receiver = receiver as com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionViewModel
                val p1 = p1 as com.ralnotra.presentation.orderfulfillmentpodselection.C3OrderFulfillmentPodSelectionEvent
                // The argument already is the event, so it is forwarded unchanged, as in case 10.
                receiver.emit(p1)
            }
            6 -> {
                val receiver = receiver as com.ralnotra.presentation.c3personalinformation.C3PersonalInformationViewModel
                val p1 = p1 as PersonalInformation
                // Only the item's id goes into the event, not the whole PersonalInformation.
                receiver.emit(com.ralnotra.presentation.c3personalinformation.C3PersonalInformationEvent.ButtonPressed(p1.id))
            }
            7 -> {
                val receiver = receiver as com.ralnotra.presentation.c3profile.C3ProfileViewModel
                val p1 = p1 as AccountProfileItem
                receiver.emit(com.ralnotra.presentation.c3profile.C3ProfileEvent.AccountItemPressed(p1))
            }
            8 -> {
                val receiver = receiver as com.ralnotra.presentation.c3registration.C3RegistrationViewModel
                val p1 = p1 as com.ralnotra.core.account.models.C3ConsentLink
                receiver.emit(com.ralnotra.presentation.c3registration.C3RegistrationEvent.LinkPressed(p1))
            }
            9 -> {
                val receiver = receiver as com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
                val p1 = p1 as C3DealsRewardsListSortOption
                receiver.emit(com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListEvent.SortOptionPressed(p1))
            }
            10 -> {
                val receiver = receiver as com.ralnotra.presentation.scanner.ScannerViewModel
                val p1 = p1 as com.ralnotra.presentation.scanner.ScannerEvent
                receiver.emit(p1)
            }
            11 -> {
                val receiver = receiver as CIOHeaders
                val p1 = p1 as Int
                // Returns a new HeaderEntry that pairs these headers with the given Int.
                return HeaderEntry(receiver, p1)
            }
            12 -> {
                val receiver = receiver as CameraPresenceListener
                val p1 = p1 as ListenerWrapper2
                // Returns a Boolean that is true only when the wrapper's listener equals this
                // receiver, so a caller can pick out the wrapper for a given listener.
                return p1.listener == receiver
            }
            13 -> {
                val receiver = receiver as com.ralnotra.mds.cancelorder.CancelOrderBottomSheetFragment
                val p1 = p1 as UiState
                receiver.renderState(p1)
            }
            14 -> {
                val receiver = receiver as Array<ReceiveChannel<*>>
                val p1 = p1 as Throwable?
                // Cancels every channel; later failures are attached to the first one as suppressed.
                var error: Throwable? = null
                for (channel in receiver) {
                    try {
                        channel.cancelConsumed(p1)
                    } catch (e: Throwable) {
                        if (error == null) {
                            error = e
                        } else {
                            error.addSuppressed(e)
                        }
                    }
                }
                // The throw comes only after the loop, so one failing channel never stops the
                // others from being cancelled.
                if (error != null) {
                    throw error
                }
            }
            15 -> {
                val receiver = receiver as com.ralnotra.ordering.checkout.CheckOutFragment
                val p1 = p1 as Throwable
                receiver.handleError(p1, true)
            }
            16 -> {
                val receiver = receiver as ClockDialNode
                val p1 = p1 as Offset
                // Launches in the node's own coroutine scope and returns at once, so the caller
                // does not wait while the lambda handles this offset.
                receiver.coroutineScope.launch(block = ClockDialPointerLambda(receiver, p1, null, 1))
            }
            17 -> {
                val receiver = receiver as com.google.maps.android.clustering.ClusterManager<*>
                val p1 = p1 as DisposableEffectScope
                // The DisposableEffectScope is not used; the object built around the cluster
                // manager is returned as the effect's result.
                return `ClusteringKt$Clustering$lambda$9$0$$inlined$onDispose$1`(receiver)
            }
            18 -> {
                val receiver = receiver as StringBuilder
                val p1 = p1 as Byte
                // Appends whatever CodecsKt.d gives for this one byte, so calling this over many
                // bytes builds up the text in the same builder.
                val bytesHex = CodecsKt.d(p1)
                receiver.append(bytesHex)
            }
            19 -> {
                val receiver = receiver as androidx.compose.runtime.HostDefaultKey
                val p1 = p1 as CompositionLocalAccessorScope
                // Reads the current provider through the accessor scope, then asks it for this
                // key's host default, which becomes the return value.
                val ref = with(p1) { LocalHostDefaultProvider.currentValue }
                return ref.getHostDefault(receiver)
            }
            20 -> {
                val receiver = receiver as ContextMenuState
                val p1 = p1 as Offset
                receiver.status = ContextMenuState.Status.Open(p1)
            }
            21 -> {
                val receiver = receiver as ContextualSerializer<*>
                val p1 = p1 as ClassSerialDescriptorBuilder
                // Copies the annotations from the descriptor reached through b. If b or its
                // descriptor is null, the builder gets an empty list rather than null.
                val ref = receiver.b
                val elvis = ref?.descriptor
                val elvis2 = elvis?.annotations ?: emptyList()
                p1.annotations = elvis2
            }
            22 -> {
                val receiver = receiver as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                val p1 = p1 as Throwable?
                if ((p1 != null)) {
                    if ((p1 is CancellationException)) {
                        receiver.setCancelled()
                    } else {
                        receiver.setException(p1)
                    }
                } else {
                    receiver.set(null)
                }
            }
            23 -> {
                val receiver = receiver as java.util.concurrent.Callable<*>
                val p1 = p1 as SQLiteConnection
                // The connection argument is ignored. The Callable's result is returned as is, and
                // any exception it throws propagates.
                return receiver.call()
            }
            24 -> {
                val receiver = receiver as kotlin.time.Instant
                val p1 = p1 as SemanticsPropertyReceiver
                // Uses the device's current default time zone, so the same instant gives a
                // different description on devices set to different zones.
                val ldt = receiver.toLocalDateTime(TimeZone.currentSystemDefault())
                val date = ldt.date
                val time = ldt.time
                // The text is built from the toString forms of the date and the time, joined by a
                // comma.
                p1.contentDescription = "countdown to $date, $time"
            }
            25 -> {
                val receiver = receiver as CrashlyticsLoggingPluginBuilderImpl
                val p1 = p1 as ClientPluginBuilder<*>
                p1.onResponse(CrashlyticsResponseHandler(receiver, null, 2))
            }
            26 -> {
                val receiver = receiver as CreateDeliveryOptionRequest
                val p1 = p1 as StreetNameFormatterBuilder
                // The two lists are joined with +, address elements first and market components
                // after; case 27 does the same for an order builder.
                p1.addressElements = receiver.address.addressElements + receiver.address.addressMarketComponents
                p1.formatterElements = receiver.streetNameFormattedElements
            }
            27 -> {
                val receiver = receiver as app.gmal.mop.mcd.order.builder.createOrder.CreateOrderBuilder
                val p1 = p1 as StreetNameFormatterBuilder
                p1.addressElements = receiver.address.addressElements + receiver.address.addressMarketComponents
                p1.formatterElements = receiver.streetNameFormattedElements
            }
            28 -> {
                val receiver = receiver as com.ralnotra.ordering.tipping.CustomTippingInputDialogComposeFragment
                val p1 = p1 as String
                // Reads viewModel.value when the callback runs, and the cast throws if the value
                // is not a DeliveryCustomTippingViewModel.
                val ref = receiver.viewModel.value as DeliveryCustomTippingViewModel
                ref.emit(DeliveryCustomTippingEvent.ConfirmPressed(p1))
            }
            else -> {
                // Every caseIndex outside 0 to 28, negative ones included, lands here and sets the
                // description to the pair's first string.
                val receiver = receiver as Pair<String, *>
                val p1 = p1 as SemanticsPropertyReceiver
                p1.contentDescription = receiver.first
            }
        }
        return Unit
    }
}
