/*
 * Gathers many unrelated one-argument callbacks behind a single Function1 type. invoke casts both
 * captured and arg to whatever the branch picked by id needs, so a captured value paired with the
 * wrong id fails at the cast when the callback is called, not when it is built. Branches with
 * nothing to hand back return Unit. The others return a new state, a measured item, a dispose
 * object, a scroll amount or a lookup result. Besides what the captured objects hold themselves,
 * no state is kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import android.net.Uri
import android.webkit.PermissionRequest
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.`LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.`LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.`ModalBottomSheet_androidKt$ModalBottomSheetDialog_sW7UJKQ$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.common.util.concurrent.ListenableFuture
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MarkerNode
import com.ralnotra.compose.feature.video.`McVideoKt$VideoView$lambda$5$0$$inlined$onDispose$1`
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.payment.fragment.MBWayFragment
import com.ralnotra.presentation.accountdetails.AccountDetailsEvent
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpEvent
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerEvent
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.ralnotra.repository.meds.models.DeepLinkAnalyticParams
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.http.ContentType
import io.ktor.util.toLowerCasePreservingASCIIRules
import kotlinx.coroutines.launch
import unnamed.AnalyticsParamHelper

// Runs one of several small lambdas, chosen by [id], on the [captured] value.
class MultiLambda(@JvmField val captured: Any?, @JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // arg is negated on the way into onScroll and the result is negated on the way out.
            // For example, arg 10f passes -10f, and if onScroll returns -10f the branch yields
            // 10f.
            0 -> {
                val state = captured as LazyGridState
                -state.onScroll(-(arg as Float))
            }
            // Builds a LazyGridState from a list whose first two entries, both Int, are the first
            // visible item index and its scroll offset. A shorter list throws
            // IndexOutOfBoundsException, and extra entries are ignored.
            1 -> {
                val strategy = captured as LazyGridPrefetchStrategy
                val list = arg as List<Any?>
                LazyGridState(list[0] as Int, list[1] as Int, strategy)
            }
            // Only builds the dispose object around the captured holder; nothing is disposed
            // during this call.
            2 -> `LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`(
                captured as LazyItemContentHolder
            )
            // Same pattern as id 2: the captured value is wrapped in a dispose object and
            // returned.
            3 -> `LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`(
                captured as androidx.compose.foundation.lazy.layout.d
            )
            // arg must be an Int index; the measured item comes straight from getAndMeasure.
            4 -> (captured as LazyListMeasuredItemProvider).getAndMeasure(arg as Int)
            // Same sign flipping as id 0, applied to a LazyListState.
            5 -> {
                val state = captured as LazyListState
                -state.onScroll(-(arg as Float))
            }
            // Same list layout as id 1: entry 0 is the first visible index and entry 1 is its
            // offset.
            6 -> {
                val strategy = captured as LazyListPrefetchStrategy
                val list = arg as List<Any?>
                LazyListState(list[0] as Int, list[1] as Int, strategy)
            }
            // With no registry, every value counts as saveable and arg may be null. With a
            // registry, a null arg throws NullPointerException before canBeSaved runs.
            7 -> {
                val registry = captured as SaveableStateRegistry?
                registry?.canBeSaved(arg!!) ?: true
            }
            // Every index gets the same captured span; the cast only checks that arg is an Int.
            8 -> {
                val span = captured as StaggeredGridItemSpan
                arg as Int
                span
            }
            // Turns arg into delta with the opposite sign, accumulates it in p, and returns the
            // part it keeps, negated back. For example, arg -0.3f with p at 0 leaves p at 0.3f,
            // skips the measure step and returns -0.3f.
            9 -> {
                val state = captured as LazyStaggeredGridState
                var delta = -(arg as Float)
                val measureResultState = state.d
                // When moving toward an edge the state cannot pass, delta becomes 0 before p is
                // touched, so the branch returns zero.
                if (delta < 0f && !state.canScrollForward || delta > 0f && !state.canScrollBackward) {
                    delta = 0f
                } else {
                    // p must be at most 0.5 in magnitude on entry; anything larger throws with the
                    // pending-scroll message.
                    if (!(Math.abs(state.p) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.p += delta
                    // Only a total above 0.5 in magnitude goes on to the layout shift, and
                    // scrollDelta is MathUtils.roundToInt of that total.
                    if (Math.abs(state.p) > 0.5f) {
                        val pendingScroll = state.p
                        val scrollDelta = MathUtils.roundToInt(pendingScroll)
                        val shifted = measureResultState.value
                            .copyWithScrollDeltaWithoutRemeasure(scrollDelta, !state.a)
                        // Only usable without remeasure when the approach result can be shifted too.
                        var optimized: LazyStaggeredGridMeasureResult? = null
                        // Without state.b, the shifted main result is enough. When state.b exists,
                        // it is replaced only if it shifts as well; otherwise optimized stays
                        // null.
                        if (shifted != null) {
                            val approach = state.b
                            if (approach != null) {
                                val shiftedApproach = approach.copyWithScrollDeltaWithoutRemeasure(scrollDelta, true)
                                if (shiftedApproach != null) {
                                    state.b = shiftedApproach
                                    optimized = shifted
                                }
                            } else {
                                optimized = shifted
                            }
                        }
                        // On success, the shifted result is applied in place and w's
                        // invalidateScope is called. Otherwise forceRemeasure is called on i,
                        // skipped when i is null. In both paths, a receives the change in p since
                        // pendingScroll was read.
                        if (optimized != null) {
                            state.applyMeasureResult(optimized, state.a, true)
                            state.w.invalidateScope()
                            state.a(pendingScroll - state.p, optimized)
                        } else {
                            state.i?.forceRemeasure()
                            state.a(pendingScroll - state.p, measureResultState.value)
                        }
                    }
                    // Any amount p still holds beyond 0.5 is taken out of delta and cleared. For
                    // example, delta 3.2f with 1.5f left gives delta 1.7f and a return of -1.7f.
                    if (!(Math.abs(state.p) <= 0.5f)) {
                        delta -= state.p
                        state.p = 0f
                    }
                }
                -delta
            }
            10 -> captured as LifecycleCameraProviderImpl
            11 -> (captured as CameraX).initializeFuture
            12 -> {
                (captured as ListenableFuture<*>).cancel(false)
                Unit
            }
            // Configures the response observer in place: a filter is installed, and an onResponse
            // block is built around the captured level.
            13 -> {
                val level = captured as LogLevel
                val config = arg as ResponseObserverConfig
                config.filter(ResponseCallFilter(17))
                config.onResponse(IndexedSuspendBlock(level, null, 25))
                Unit
            }
            // Branches 14, 15 and 22 only wrap arg in an event and emit it on the captured view
            // model.
            14 -> {
                (captured as AccountDetailsViewModel).emit(AccountDetailsEvent.LoyaltySaved(arg as Boolean))
                Unit
            }
            15 -> {
                (captured as LoyaltyFollowUpViewModel).emit(LoyaltyFollowUpEvent.SubmitLoyaltyConsent(arg as Boolean))
                Unit
            }
            // Fills the analytics event with content id MAYBE_LATER_BUTTON. requireNotNull throws
            // IllegalArgumentException when the follow-up has no secondaryButtonLabel.
            16 -> {
                val followUp = captured as LoyaltyFollowUpState.LoyaltyFollowUp
                val data = arg as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                AnalyticsParamHelper.addContentType(type, data, type)
                data.param(AnalyticsParameters.ContentName, requireNotNull(followUp.secondaryButtonLabel))
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.MAYBE_LATER_BUTTON)
                Unit
            }
            // arg must be a Throwable; it is passed to showLceError unchanged.
            17 -> {
                (captured as MBWayFragment).showLceError(arg as Throwable)
                Unit
            }
            // Each optional field is added only when it is non-null, in the order shown, while
            // DeepLinkURL is always added.
            18 -> {
                val params = captured as DeepLinkAnalyticParams
                val data = arg as AnalyticsEventData
                params.sessionId?.let { data.param(AnalyticsParameters.MedsSessionId, it) }
                params.linkName?.let { data.param(AnalyticsParameters.MedsLinkCode, it) }
                params.source?.let { data.param(AnalyticsParameters.UTMSource, it) }
                params.medium?.let { data.param(AnalyticsParameters.UTMMedium, it) }
                params.campaign?.let { data.param(AnalyticsParameters.UTMCampaign, it) }
                params.term?.let { data.param(AnalyticsParameters.UTMTerm, it) }
                params.content?.let { data.param(AnalyticsParameters.UTMContent, it) }
                data.param(AnalyticsParameters.DeepLinkURL, params.deepLinkUrl)
                Unit
            }
            // If handleIntentRunned is set, the link goes to a coroutine in lifecycleScope, which
            // is cancelled when the activity's lifecycle is destroyed. Otherwise the link is kept
            // as a Uri in hackIntentAction, and a null link stores null.
            19 -> {
                val activity = captured as MainActivity
                val link = arg as String?
                if (activity.mainViewModel.handleIntentRunned) {
                    activity.lifecycleScope.launch(block = IndexedSuspendBlock(link, activity, null, 26))
                } else {
                    activity.mainViewModel.hackIntentAction = link?.let { Uri.parse(it) }
                }
                Unit
            }
            // Scans applier.g in order and returns the first MarkerNode whose marker equals arg,
            // or null when none matches.
            20 -> {
                val applier = captured as MapApplier
                val marker = arg as Marker
                applier.g.firstOrNull { node -> node is MarkerNode && node.marker == marker } as MarkerNode?
            }
            21 -> {
                val data = captured as MappingRedirectableLiveData<Any?>
                data.value = data.n.apply(arg)
                Unit
            }
            22 -> {
                (captured as MarketPickerViewModel).emit(MarketPickerEvent.LanguageSelected(arg as MarketPickerLanguage))
                Unit
            }
            23 -> {
                (captured as ContentDrawScope).drawContent()
                Unit
            }
            // Returns null for a group that took no part in the match; an index outside the group
            // count throws IndexOutOfBoundsException.
            24 -> (captured as MatchGroupCollection)[arg as Int]
            25 -> `McVideoKt$VideoView$lambda$5$0$$inlined$onDispose$1`(captured as PlayerViewModel)
            // true grants exactly the resources the request asked for; false denies the whole
            // request.
            26 -> {
                val request = captured as PermissionRequest
                if (arg as Boolean) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
                Unit
            }
            // Pairs the lower-cased extension with the captured type; for example, "PNG" gives
            // "png" to type.
            27 -> {
                val type = captured as ContentType
                val ext = arg as String
                ext.toLowerCasePreservingASCIIRules() to type
            }
            // The roles are reversed here: captured is the new position, and arg is the state that
            // receives it.
            28 -> {
                val position = captured as CameraPosition
                (arg as CameraPositionState).position = position
                Unit
            }
            else -> {
                val dialog = captured as androidx.compose.material3.q
                dialog.show()
                `ModalBottomSheet_androidKt$ModalBottomSheetDialog_sW7UJKQ$lambda$8$lambda$7$$inlined$onDispose$1`(dialog)
            }
        }
    }
}
