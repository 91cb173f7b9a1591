/*
 * Packs many unrelated single-argument callbacks into one class. Each instance holds one captured
 * value and a case number, and invoke casts both the captured value and its argument to the types
 * that case expects before running that case's body. The pairing of target type and kind is fixed
 * when the instance is built; a mismatch fails with ClassCastException at the first cast. Most
 * cases return Unit, but cases 13 and 15 return what their call produces. Cases 11 and 22 hand
 * further work to SwitchingLambda and PairCapturingFunction, which are also chosen by a number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestClose
import androidx.camera.camera2.pipe.compat.RequestCloseById
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.input.EditCommand
import androidx.lifecycle.Lifecycle
import androidx.navigationevent.NavigationEventDispatcher
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.zipline.internal.bridge.ResultOrCallbackSerializer
import app.cash.zipline.internal.bridge.ThrowableSerializer
import app.cash.zipline.internal.bridge.cancelCallbackSerializer
import app.renridex.api.menubff.v1.models.MenuQueryParamsV1
import app.renridex.api.restaurant.v1.models.RestaurantSearchParamsV1
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnotra.compose.feature.scanner.QrCodeAnalyzer
import com.ralnotra.compose.ui.figmacomponents.RewardsData
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.delegates.RecentOrderItem
import com.ralnotra.ordering.orders.RecentOrdersFragment
import com.ralnotra.ordering.orders.RecentOrdersFragmentDirections
import com.ralnotra.ordering.orders.RecentOrdersViewModel
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.WeekdayOpeningHour
import com.ralnotra.presentation.restaurantfinder.toActionButtonAnalyticsContentId
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEvent
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.ralnotra.presentation.restaurantfinderdetails.models.RestaurantOpeningHoursCategoryType
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.McDialogBuilder
import shared.ui.components.doIfValid
import shared.utils.formatOpeningHoursContentDescription
import com.google.accompanist.permissions.MutablePermissionState
import unnamed.ContentTypeParams

/**
 * A single-argument function whose body is chosen by [kind]; [target] is the value that
 * the chosen body captured.
 */
class DispatchingFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * kind is never range-checked: any value other than 0 through 28, negatives included, runs the
     * final branch, which binds a RoomSQLiteQuery to an SQLiteStatement.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument is ignored. complete returns false if the deferred was already
            // completed or cancelled, and that result is dropped, so invoking this more than once
            // changes nothing further.
            0 -> {
                (target as CompletableDeferred<Unit>).complete(Unit)
                return Unit
            }
            // Same as case 0, except the deferred is reached through the RequestCloseById.
            1 -> {
                (target as RequestCloseById).deferred.complete(Unit)
                return Unit
            }
            // The ActiveCamera argument is wrapped in RequestClose and offered with tryEmit, which
            // does not suspend; its boolean result is discarded.
            2 -> {
                (target as PruningCamera2DeviceManager).f.tryEmit(RequestClose(p1 as (ActiveCamera)))
                return Unit
            }
            // The argument is added unchanged, with no type check at this point.
            3 -> {
                    (target as PruningProcessingQueue).g
                        .add(p1)
                return Unit
            }
            4 -> {
                val receiver = p1 as (SemanticsPropertyReceiver)
                val value = target as (FloatProducer)
                // The producer is called twice, once for the test and once for the stored value,
                // so a producer that changes between calls can store a number other than the one
                // tested. At 0 or below no range info is set; 0.4 gives current 0.4 in 0..1, with
                // steps 0 meaning a continuous bar. Values above 1 are not clamped here.
                if (value.invoke() > 0.0f) {
                    receiver.progressBarRangeInfo =
                        ProgressBarRangeInfo(current = value.invoke(), range = 0.0f..1.0f, steps = 0)
                }
                return Unit
            }
            5 -> {
                val result = p1 as (List<Nothing>)
                // An empty scan result is dropped, so the callback only ever receives lists with
                // at least one element.
                if (result.isNotEmpty()) {
                    (target as QrCodeAnalyzer).callback.invoke(result)
                }
                return Unit
            }
            6 -> {
                val result = p1 as (List<Nothing>)
                // Same as case 5, for the other QrCodeAnalyzer class.
                if (result.isNotEmpty()) {
                    (target as com.galsavik.scanner.utils.QrCodeAnalyzer).callback.invoke(result)
                }
                return Unit
            }
            // The argument is ignored; any invocation dismisses the sheet.
            7 -> {
                (target as QuantitySelectorBottomSheetDialogFragment).dismiss()
                return Unit
            }
            // Forwards the drag event to the node's permission request.
            8 -> {
                (target as ReceiveContentNode).dragAndDropRequestPermission(p1 as DragAndDropEvent)
                return Unit
            }
            9 -> {
                val uiState = p1 as RecentOrdersViewModel.UiState
                val fragment = target as RecentOrdersFragment
                // Loading is matched by equality and the other states by type; any UiState that is
                // none of the three leaves the fragment unchanged.
                if (uiState == RecentOrdersViewModel.UiState.Loading) {
                    fragment.showLceLoading()
                } else if (uiState is RecentOrdersViewModel.UiState.Error) {
                    fragment.showLceError(uiState.error)
                } else if (uiState is RecentOrdersViewModel.UiState.Data) {
                    // The adapter gets a newly built list on every Data state, one RecentOrderItem
                    // per order, in the same order.
                    fragment.showLceContent()
                    val recentOrders = uiState.recentOrders
                    val mcdDelegatesAdapter = fragment.adapter.value as McdDelegatesAdapter
                    val arrayList = ArrayList<RecentOrderItem>(recentOrders.size)
                    for (order in recentOrders) {
                        arrayList.add(RecentOrderItem(order))
                    }
                    mcdDelegatesAdapter.setItems(arrayList)
                    // The three add-to-bag flags are checked in this order, so only the first true
                    // one acts: success navigates to the bag, error shows a dialog, overflow opens
                    // the overflow dialog. Each of these branches then calls resetAddToBagState;
                    // when all three are false, nothing is reset.
                    if (uiState.addToBagSuccess) {
                        (target.lazyNavigationHost.value as Router).navigate(
                            RecentOrdersFragmentDirections.actionRecentOrdersFragmentToBagFragment()
                        )
                        (target.viewModel.value as RecentOrdersViewModel).resetAddToBagState()
                    } else if (uiState.addToBagError) {
                        val dialogBuilder = target.dialogBuilder.value as McDialogBuilder
                        val activity = target.requireActivity()
                        val generalTitle = target.getString(R.string.gmal_error_general_title)
                        val generalBody = target.getString(R.string.gmal_error_general_body)
                        // The dialog stream is bound with AutoDispose to ON_DESTROY, so the
                        // subscription ends when the fragment is destroyed. Its emitted value is
                        // not used.
                        dialogBuilder.showDefault(activity, generalTitle, generalBody, target.getString(R.string.gmal_general_ok))
                            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(target, Lifecycle.Event.ON_DESTROY)))
                            .subscribe()
                        (target.viewModel.value as RecentOrdersViewModel).resetAddToBagState()
                    } else if (uiState.addToBagOverflow) {
                        val directions = RecentOrdersFragmentDirections.actionRecentOrdersFragmentToRecentOrderBagOverflowDialogFragment()
                        (target.lazyNavigationHost.value as Router).navigate(directions)
                        (target.viewModel.value as RecentOrdersViewModel).resetAddToBagState()
                    }
                }
                return Unit
            }
            // Records the argument as a value read by the composition.
            10 -> {
                (target as ControlledComposition).recordReadOf(p1)
                return Unit
            }
            11 -> {
                val recomposer = target as Recomposer
                // The argument is the completion cause, possibly null. It becomes the cause of a
                // new CancellationException carrying a fixed message.
                val th = p1 as (Throwable?)
                val runRecomposeAndApplyChangesRecovery = CancellationException(
                    "Recomposer effect job completed", th)
                var stateToResume: Continuation<Unit>? = null
                // Everything inside runs while holding the lock object taken from the recomposer.
                // The stored continuation is only resumed after the lock is released.
                synchronized(recomposer.d) {
                    val effectJob = recomposer.e
                    // With an effect job present, the state moves to ShuttingDown and cleanup
                    // continues through that job. Without one, the exception is stored and the
                    // state goes straight to ShutDown.
                    if (effectJob != null) {
                        recomposer.w.value = Recomposer.State.ShuttingDown
                        // When the flag is false, the job is cancelled with the wrapped exception
                        // and nothing is resumed. When it is true, the stored continuation is
                        // taken for resuming. In both cases the stored continuation is then
                        // cleared, so this path resumes it at most once.
                        if (!recomposer.t) {
                            effectJob.cancel(runRecomposeAndApplyChangesRecovery)
                            stateToResume = null
                        } else {
                            stateToResume = recomposer.s
                        }
                        recomposer.s = null
                        // A further completion handler, SwitchingLambda case 24, receives the
                        // recomposer and the original cause, not the wrapped exception.
                        effectJob.invokeOnCompletion(SwitchingLambda(recomposer, th, 24))
                    } else {
                        recomposer.f = runRecomposeAndApplyChangesRecovery
                        recomposer.w.value = Recomposer.State.ShutDown
                    }
                }
                // Resumed outside the lock and only if a continuation was taken above.
                stateToResume?.resumeWith(Result.success(Unit))
                return Unit
            }
            // Passes the edit command to the connection.
            12 -> {
                (target as RecordingInputConnection).a(
                    p1 as (EditCommand)
                )
                return Unit
            }
            13 -> {
                val dispatcher = target as NavigationEventDispatcher
                val scope = p1 as DisposableEffectScope
                // Returns the DisposableEffectResult from onDispose, so the dispatcher is disposed
                // when the effect leaves composition or restarts.
                return scope.onDispose { dispatcher.dispose() }
            }
            14 -> {
                (p1 as Boolean)
                (target as MutablePermissionState).refreshPermissionStatus()
                return Unit
            }
            15 -> {
                // Unlike most cases, this returns whatever the step's helper returns, not Unit.
                return RemoveFromCustomAttributeArrayStep.a(target as StepData, p1 as (BrazeUser))
            }
            16 -> {
                val option = target as ReportAnIssueSection.Option
                val data = p1 as AnalyticsEventData
                // The content id comes from the option and the content type is always CHECKBOX.
                data.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(option.analyticsContentId)
                )
                val type = AnalyticsParameters.ContentType
                data.param(type, type.CHECKBOX)
                return Unit
            }
            17 -> {
                val pressed = target as RestaurantFinderDetailsEvent.OpeningHoursPressed
                val data = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // The content type is fixed, and the content id is the serial name of the category
                // mapped from the event's opening-hours category type.
                data.param(type, type.OPENING_HOURS_LINK)
                data.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.Value(
                        RestaurantOpeningHoursCategoryType.toCategoryType(pressed.openingHoursCategoryType).serialName
                    )
                )
                return Unit
            }
            18 -> {
                val model = target as RestaurantFinderDetailsViewModel
                val data = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // Cases 18, 19 and 21 run the same steps on different view models. putContentType
                // receives the ContentType key as both its first and third argument, and the
                // content id is derived from the model's params origin.
                ContentTypeParams.putContentType(type, data, type)
                data.param(AnalyticsParameters.ContentId, model.params.origin.toActionButtonAnalyticsContentId())
                return Unit
            }
            19 -> {
                val model = target as RestaurantFinderSearchViewModel
                val data = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                ContentTypeParams.putContentType(type, data, type)
                data.param(AnalyticsParameters.ContentId, model.params.origin.toActionButtonAnalyticsContentId())
                return Unit
            }
            20 -> {
                val pressed = target as RestaurantFinderEvent.PinPressed
                val data = p1 as AnalyticsEventData
                // Only the affiliation parameter is set, to the pressed pin's restaurant id.
                data.param(AnalyticsParameters.Affiliation, pressed.restaurantId)
                return Unit
            }
            21 -> {
                val model = target as RestaurantFinderViewModel
                val data = p1 as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                ContentTypeParams.putContentType(type, data, type)
                data.param(AnalyticsParameters.ContentId, model.params.origin.toActionButtonAnalyticsContentId())
                return Unit
            }
            22 -> {
                val cameraPositionState = p1 as (CameraPositionState)
                val mapConfiguration = (target as C3OrderLocationState.Map)
                val mapCenter = mapConfiguration.mapConfiguration.mapCenter
                // Nothing happens without a map center. Otherwise the LatLng goes to doIfValid
                // together with PairCapturingFunction case 5, which captures the camera state and
                // the map state.
                if (mapCenter != null) {
                    LatLng(mapCenter.latitude, mapCenter.longitude)
                        .doIfValid(PairCapturingFunction(cameraPositionState, mapConfiguration, 5))
                }
                return Unit
            }
            23 -> {
                (target as MenuQueryParamsV1).let {
                    val menuVersion = it.menuVersion
                    // Each parameter is appended only when non-null, so a missing value is omitted
                    // rather than sent empty. Values pass through toLong before formatting, for
                    // example a menuVersion of 12 appends menuVersion=12.
                    if (menuVersion != null) {
                        (p1 as URLBuilder).parameters
                            .append("menuVersion", menuVersion.toLong().toString())
                    }
                    val groupId = it.groupId
                    if (groupId != null) {
                        (p1 as URLBuilder).parameters
                            .append("groupId", groupId.toLong().toString())
                    }
                }

                return Unit
            }
            24 -> {
                val hour = target as WeekdayOpeningHour
                val receiver = p1 as (SemanticsPropertyReceiver)
                val weekDay = hour.weekDay
                val openingHourRange = hour.openingHourRange
                val openingHoursAccessibilityRange = hour.openingHoursAccessibilityRange
                receiver.contentDescription = formatOpeningHoursContentDescription(
                    weekDay,
                    openingHourRange,
                    openingHoursAccessibilityRange ?: "",
                    hour.status
                )
                return Unit
            }
            25 -> {
                (target as RestaurantSearchParamsV1).let {
                    (p1 as ParametersBuilder).append("language", it.language)
                    p1
                        .append("latitude", it.latitude.toString())
                    p1
                        .append("longitude", it.longitude.toString())
                    p1
                        .append("distance", it.distance.toString())
                }

                return Unit
            }
            26 -> {
                val serializer = target as ResultOrCallbackSerializer<*>
                p1 as (ClassSerialDescriptorBuilder)
                // Three elements are declared in a fixed order: cancelCallback, failure, success.
                // Element indices follow that order, so reordering these calls changes the
                // descriptor's layout.
                p1
                    .element(
                        "cancelCallback",
                        cancelCallbackSerializer
                            .descriptor
                    )
                p1
                    .element(
                        "failure",
                        ThrowableSerializer.descriptor
                    )
                // The success element uses the descriptor of the serializer held by the target, so
                // it follows that serializer's type.
                p1.element("success", serializer.a
                    .descriptor)
                return Unit
            }
            27 -> {
                (target as DealsRewardsListViewModel)
                        .emit(
                            DealsRewardsListEvent.RewardComesIntoView(
                                    key = DealsOfferKey((p1 as RewardsData).offerKey.offerId,
                                        p1.offerKey.offerInstanceUniqueId))
                        )
                return Unit
            }
            28 -> {
                // The argument is cast before the assignment, so a wrong type fails before
                // anything is stored on the manager.
                p1 as (SupportSQLiteDatabase)
                (target as RoomConnectionManager).g = p1
                return Unit
            }
            else -> {
                // Reached for kind 29 and for every other unmatched value; binds the query's
                // arguments to the statement.
                p1 as (SQLiteStatement)
                (target as RoomSQLiteQuery).bindTo(p1)
                return Unit
            }
        }
    }
}
