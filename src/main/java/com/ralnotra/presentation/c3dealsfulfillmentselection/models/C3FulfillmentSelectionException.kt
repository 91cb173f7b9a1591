/*
 * Sealed set of failure types for fulfillment selection, each a distinct Throwable subclass that
 * callers can match on by type.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection.models

sealed class C3FulfillmentSelectionException : Throwable() {
    class NoSelection : C3FulfillmentSelectionException()
    class OrderOfOtherChannelInProgress : C3FulfillmentSelectionException()
    class BagIsFull : C3FulfillmentSelectionException()
    class DealstackIsFull : C3FulfillmentSelectionException()
}
