/*
 * Runs one suspend action, picked by switchId, on a single receiver and returns the value of that
 * branch's last expression. Each branch first casts receiver to the type it works on, so a
 * receiver of another type fails the cast before any work starts. Some branches finish after one
 * call. Others loop or collect a flow, and return only when that work ends or the calling
 * coroutine is cancelled. Only branch 23 reads threshold, and every switchId outside 0 to 28 falls
 * to the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.media3.effect.PacketConsumer

import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.mobileapp.MainApplication
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapterImpl
import com.patloew.colocation.CoLocation

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.jvm.javaio.RawSourceChannel

import java.io.EOFException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

import okhttp3.OkHttpClient

/**
 * Pairs a branch selector with the receiver that branch expects; with the default threshold of 0,
 * branch 23 never enters its read loop, since remaining is never below 0.
 */
class MultiSuspendLambda(private val switchId: Int, private val receiver: Any?, private val threshold: Int = 0) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? = when (switchId) {
        0  -> {
            val r = receiver as LazyLayoutScrollDeltaBetweenPasses
            // Springs the value to 0 at medium-low stiffness; the 0.5f visibility threshold lets
            // the spring end once it is within half a unit of 0.
            r.b.animateTo(0f, spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 0.5f), sequentialAnimation = true)
        }
        // Suspends until any ongoing scroll on the grid has been cancelled.
        1  -> { val r = receiver as LazyStaggeredGridState; r.stopScroll() }
        2  -> { val r = receiver as CoLocation; r.getLastLocation() }
        3  -> { 
            val r = receiver as LoyaltyFollowUpViewModel
            // Suspends for as long as the effect flow keeps running, passing every effect to the
            // shared collector.
            r.effect.collect(FlowCollectors.LOYALTY_FOLLOW_UP_EFFECTS)
        }
        4  -> { 
            val r = receiver as LoyaltyInfoViewModel
            r.effect.collect(FlowCollectors.LOYALTY_INFO_EFFECTS)
        }
        5  -> { 
            val r = receiver as MagnifierNode
            // Has no exit condition, so the branch ends only through cancellation or an exception
            // from a call inside.
            while (true) {
                r.F?.receive()
                // Wait for the next frame before refreshing the magnifier content
                if (r.A != null) {
                    withFrameMillis(FrameMillisCallback(25))
                    // Uses a safe call again because r.A may have become null while the frame wait
                    // was suspended.
                    r.A?.updateContent()
                }
            }
        }
        6  -> { 
             val r = receiver as MainActivity
             // The flag is set only after the call returns, so a throwing initialization leaves it
             // false and the next run tries again.
             if (!r.isKmmInitialized) { 
                 r.backgroundRestartHandler.initKmmFromBackground()
                 r.isKmmInitialized = true
             }
             // The branch yields Unit whether or not initialization ran.
             Unit
        }
        7  -> { 
            val r = (receiver as MainApplication).navigation; r.onAppMovedToBackground() 
        }
        8  -> {
            val r = receiver as MasterCardCreditCardFragment
            val actions: Flow<Any?> = r.viewModel.observePaymentAction()
            // Each action goes to the onEach handler; an exception from the flow or from that
            // handler reaches the catch handler, and collection then ends.
            actions
                .onEach(PaymentActionHandler(r, null) as suspend (Any?) -> Unit)
                .catch(PaymentActionErrorHandler(r, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect()
        }
        9  -> { val r = receiver as MeasurementHelper; r.measurementManager.getMeasurementApiStatus() } 
        10  -> { 
            val r = receiver as BackPressCallback3; r.animatable.animateTo(0f)
        }
        11  -> { 
            val r = receiver as DrawerPredictiveBackState;
            // Animates from the current scaleXDistance down to 0, giving the callback each value
            // and velocity; clear runs only if the animation completes, because cancellation
            // propagates past it.
            animate(r.scaleXDistance, 0f, block = AnimationValueCallback(r, 13) as (Float, Float) -> Unit)
            r.clear()
        }
        12  -> { 
            val r = receiver as OfferChoiceProductFragment;
            // When the flag is set, this waits 100 ms and resets the flag so later runs skip the
            // wait; showLceContent runs on both paths.
            if (r.offerDetailViewModel.offerChoiceResultDelay.value) {
                delay(100)
                r.offerDetailViewModel.offerChoiceResultDelay.update { false }
            }
            r.showLceContent()
        }
        13  -> { 
            val r = receiver as OkHttpEngine
            try { 
                r.g.job.join() 
            } finally { 
                // Release pooled connections and dispatcher threads of every cached client
                for (entry in r.i.entries) {
                    // Every map value must be an OkHttpClient; any other value fails the cast and
                    // stops the cleanup of the remaining entries.
                    val client = entry.value as OkHttpClient
                    client.connectionPool.evictAll()
                    // shutdown lets tasks already submitted finish but refuses new ones.
                    client.dispatcher.executorService.shutdown()
                }
            } 
        }
        14  -> { 
            val r = receiver as OnVisibilityChangedNode;
                // A cancellation during the delay skips triggerCallback.
                delay(r.minDurationMs)
                r.triggerCallback()
        }
        15  -> {
            val r = receiver as OnboardingStartFragment; r.selectRestaurant()
        }
        16  -> {
            val r = receiver as OrderActivityFragmentConvert; r.backgroundRestartHandler.initKmmFromBackground()
        }
        17  -> {
            val pc = receiver as PacketConsumer
            pc.release()
            // This is the only branch that explicitly returns null.
            null
        }
        18  -> {
            val r = receiver as PartnerInformationViewModel;
            r.effect.collect(FlowCollectors.PARTNER_INFORMATION_EFFECTS)
        }
        19  -> {
            val r = receiver as BringIntoViewRequester; r.bringIntoView()
        }
        20  -> {
            val r = receiver as PaymentHostImpl; r.createPaymentActionObserver()
        }
        21  -> {
            val r = receiver as PaymentViewModel;
            // Consecutive equal events are dropped, so A, A, B, A delivers A, B, A.
            r.paymentEventsProvider.paymentEvents.distinctUntilChanged().collect(FlowCollectors.PAYMENT_EVENTS)
        }
        22 -> {
            val r = receiver as PlexureAnalyticsAdapterImpl; r.uploadStoredActivities()
        }
        23  -> { 
            val r = receiver as RawSourceChannel;
                // Read until enough bytes are buffered or the source is exhausted
                var bytesRead = 0L; while (r.d.remaining < threshold && bytesRead >= 0L) {
                    // The -1 preset means an EOFException leaves bytesRead at -1, which ends the
                    // loop and triggers the close below. A read of 0 bytes keeps the loop going.
                    // Example: with threshold 8 and 3 bytes remaining, a read of 5 brings
                    // remaining to 8, so the loop stops with bytesRead 5 and nothing is closed.
                    bytesRead = -1L
                    try {
                        bytesRead = r.a.readAtMostTo(r.d, Long.MAX_VALUE)
                    } catch(e: EOFException) { }
                }
                // Runs only when the source reported exhaustion or threw EOFException, not when
                // the threshold was reached.
                if (bytesRead == -1L) {
                    r.a.close()
                    r.job.complete()
                    r.c = CloseToken(null)
                }
                Unit
        }
        // Suspends for as long as the recomposer keeps running.
        24  -> { val r = receiver as Recomposer; r.runRecomposeAndApplyChanges() }
        25  -> {
            val r = receiver as SeekableTransitionState<*>;
                r.runAnimations()
        }
        26  -> {
            val r = receiver as SelectBuilderImpl<Any?>;
                // runCatching catches every Throwable, including cancellation, so any failure of
                // doSelect resumes r.g with that exception instead of propagating it.
                runCatching {
                    r.doSelect()
                }.fold(
                    onSuccess = { r.g.resumeUndispatched(it) },
                    onFailure = { r.g.resumeUndispatchedWithException(it) }
                )
        }
        27  -> {
            val node = receiver as SuspendingPointerInputModifierNodeImpl
                // When node.r is set, it is invoked with the node. Otherwise the handler runs with
                // the node as receiver.
                if (node.r != null) {
                    node.r!!.invoke(node)
                } else {
                    with(node.pointerInputEventHandler) { node.invoke() }
                }
        }
        28  -> {
            val r = receiver as androidx.compose.foundation.text.input.internal.CursorAnimationState; r.snapToVisibleAndAnimate()
        }
        else  -> {
            // Catches every unmatched switchId, including negatives, so a wrong id with any other
            // receiver type fails this cast.
            val r = receiver as LinkStateInteractionSourceObserver; r.collectInteractionsForLinks()
        }
    }
}
