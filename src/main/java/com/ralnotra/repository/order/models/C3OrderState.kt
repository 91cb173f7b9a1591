/*
 * Maps raw order-state strings to typed values: each known state is a singleton carrying its exact
 * raw string, and any other string becomes an Unknown that keeps the text it was given. Callers
 * convert through fromString, which upper-cases the input and looks it up in a map built once from
 * the listed singletons. Because the class is sealed, a `when` over it must handle Unknown
 * alongside the named states.
 */
package com.ralnotra.repository.order.models

/**
 * rawValue is the string each state is matched against; for Unknown it is the caller's text
 * unchanged.
 */
sealed class C3OrderState(val rawValue: String) {

    /**
     * Holds input that matched no known state. Constructing Unknown("PAID") directly gives a value
     * that is not equal to Paid, so strings should go through fromString.
     */
    data class Unknown(val raw: String) : C3OrderState(raw)

    data object Initialized : C3OrderState("INITIALIZED")
    data object InProgress : C3OrderState("IN_PROGRESS")

    data object FailedToFulfillPendingPaymentReversal :
        C3OrderState("FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL")

    data object Fulfilled : C3OrderState("FULFILLED")

    data object SubmittablePendingPayment : C3OrderState("SUBMITTABLE_PENDING_PAYMENT")

    data object Renounced : C3OrderState("RENOUNCED")

    data object Refunded : C3OrderState("REFUNDED")

    data object Submitted : C3OrderState("SUBMITTED")
    data object Submittable : C3OrderState("SUBMITTABLE")

    data object CancelledPendingPaymentReversal :
        C3OrderState("CANCELLED_PENDING_PAYMENT_REVERSAL")

    data object Cancelled : C3OrderState("CANCELLED")

    data object  Exempted: C3OrderState("EXEMPTED")
    data object Pulled : C3OrderState("PULLED")

    data object MonitoringForReconciliation :
        C3OrderState("MONITORING_FOR_RECONCILIATION")

    data object FulfillingNearReady : C3OrderState("FULFILLING_NEAR_READY")

    data object SubmittedPendingPayment : C3OrderState("SUBMITTED_PENDING_PAYMENT")

    data object PulledSubmittablePendingPayment :
        C3OrderState("PULLED_SUBMITTABLE_PENDING_PAYMENT")

    data object Paid : C3OrderState("PAID")

    data object FulfillingWaiting : C3OrderState("FULFILLING_WAITING")

    data object FailedToFulfill : C3OrderState("FAILED_TO_FULFILL")

    data object FulfilledPendingPaymentReversal : C3OrderState("FULFILLED_PENDING_PAYMENT_REVERSAL")

    data object NeedsAttention : C3OrderState("NEEDS_ATTENTION")

    data object  FulfillingServing : C3OrderState("FULFILLING_SERVING")

    /**
     * Lookup matches only this exact spelling, upper-cased, so the raw value must not be changed
     * without also changing the stored data that uses it.
     */
    data object FulfillingSubmitting : C3OrderState("FULFILLING_SUBMITING")

    data object  FulfillingReady : C3OrderState("FULFILLING_READY")

    data object FulfillingServingPendingFulfillmentArea :
        C3OrderState("FULFILLING_SERVING_PENDING_FULFILLMENT_AREA")

    data object PulledSubmittable : C3OrderState("PULLED_SUBMITTABLE")

    data object FulfillingSubmittable : C3OrderState("FULFILLING_SUBMITTABLE")

    data object  FulfillingPreparing : C3OrderState("FULFILLING_PREPARING")

    data object FulfillingAssembling : C3OrderState("FULFILLING_ASSEMBLING")

    data object FulfillingSubmittablePendingPayment : C3OrderState("FULFILLING_SUBMITTABLE_PENDING_PAYMENT")

    companion object {
        // Matching ignores case, for example "paid" becomes "PAID" and returns Paid, but a miss
        // keeps the original casing, so "on_hold" returns Unknown("on_hold") rather than
        // "ON_HOLD".
        fun fromString(raw: String) = states.value[raw.uppercase()] ?: Unknown(raw)

        // Known states keyed by their upper-case raw value, built on first lookup.
        private val states = lazy {
            // Every data object above appears here. A new state left out of this list would come
            // back from fromString as Unknown.
            listOf(
                Initialized,
                InProgress,
                FulfillingSubmittablePendingPayment,
                FailedToFulfillPendingPaymentReversal,
                Fulfilled,
                SubmittablePendingPayment,
                Renounced,
                Refunded,
                Submitted,
                Submittable,
                CancelledPendingPaymentReversal,
                Cancelled,
                Pulled,
                Exempted,
                MonitoringForReconciliation,
                SubmittedPendingPayment,
                PulledSubmittablePendingPayment,
                Paid,
                FulfillingWaiting,
                FailedToFulfill,
                FulfilledPendingPaymentReversal,
                NeedsAttention,
                FulfillingNearReady,
                FulfillingPreparing,
                FulfillingAssembling,
                FulfillingServing,
                FulfillingReady,
                FulfillingServingPendingFulfillmentArea,
                FulfillingSubmittable,
                FulfillingSubmitting,
                PulledSubmittable,
            ).associateBy {
                // With associateBy, a duplicated key would keep only the last state listed, so raw
                // values must stay unique.
                it.rawValue.uppercase()
            }
        }
    }
}
