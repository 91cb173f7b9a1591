/*
 * Sealed set of four response states in which only Success's completion returns a value, while the
 * other three return Nothing and so never return normally.
 */
package app.gmal.mop.mcd.order.internalmodels

sealed interface ResponseState {
    interface Polling : ResponseState {
        fun completePollingState(): Nothing
    }

    interface Success : ResponseState {
        fun completeSuccessfulState(): Boolean
    }

    interface Fail : ResponseState {
        fun completeFailState(): Nothing
    }

    interface Error : ResponseState {
        fun completeErrorState(): Nothing
    }
}
