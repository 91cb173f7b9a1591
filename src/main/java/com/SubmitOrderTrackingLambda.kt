/*
 * Runs as a suspend lambda that sends a SUBMIT_ORDER commerce event from
 * OrderingAnalyticsViewModel with one bundle entry: the payment-type key paired with the wallet's
 * selected payment method tracking type. Step 0 prepares the event, a one-slot pair array and the
 * key, stores them in the lateinit fields and starts the suspending lookup with this object as
 * completion. If the lookup finishes at once, the event is sent in the same call; otherwise step 1
 * restores the fields, takes the lookup value from result and sends it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.core.os.bundleOf

import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import mcdonalds.dataprovider.selectedPaymentMethodTrackingType
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel

class SubmitOrderTrackingLambda(
    @JvmField val viewModel: OrderingAnalyticsViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * These fields are filled in step 0 before the lookup starts so that step 1 can rebuild its
     * locals after a resume.
     */
    lateinit var bundleArgs: Array<Pair<String, Any?>?>
    lateinit var model: OrderingAnalyticsViewModel
    lateinit var event: CommerceTrackingModel.Event
    lateinit var pairs: Array<Pair<String, Any?>?>
    lateinit var paymentTypeKey: String

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SubmitOrderTrackingLambda(viewModel, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SubmitOrderTrackingLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val trackingType: Any?
        val paymentTypeKey: String
        val pairs: Array<Pair<String, Any?>?>
        val event: CommerceTrackingModel.Event
        val model: OrderingAnalyticsViewModel
        val bundleArgs: Array<Pair<String, Any?>?>
        when (label) {
            0 -> {
                result.throwOnFailure()
                event = CommerceTrackingModel.Event.SUBMIT_ORDER
                // One slot, left null until the lookup value is known; bundleArgs is the same
                // array, so filling pairs[0] also fills the bundle arguments.
                pairs = arrayOfNulls(1)
                model = viewModel
                paymentTypeKey = model.commerceKeys.PAYMENT_TYPE
                val wallet = model.wallet
                this.bundleArgs = pairs
                this.model = model
                this.event = event
                this.pairs = pairs
                this.paymentTypeKey = paymentTypeKey
                // Set before the lookup starts so that a later resume of this object enters step
                // 1.
                label = 1
                // Looks up the payment type with this lambda as completion, so it resumes at label 1.
                val lookup: suspend () -> Any? = { wallet.selectedPaymentMethodTrackingType() }
                val lookupResult = lookup.startCoroutineUninterceptedOrReturn(this)
                if (lookupResult === suspended) {
                    return suspended
                }
                trackingType = lookupResult
                bundleArgs = pairs
            }
            1 -> {
                paymentTypeKey = this.paymentTypeKey
                pairs = this.pairs
                event = this.event
                model = this.model
                bundleArgs = this.bundleArgs
                // Fields are restored before the failure check, so a failed lookup rethrows here
                // and no event is sent.
                result.throwOnFailure()
                trackingType = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Example: with key K and tracking type V, the bundle holds a single entry K to V; V may
        // be null.
        pairs[0] = paymentTypeKey to trackingType
        // The cast only drops the nullable element type; the single slot was filled on the line
        // above, so bundleOf gets no null pair.
        model.trackEvent(event, bundleOf(*(bundleArgs as Array<Pair<String, Any?>>)))
        return Unit
    }
}
