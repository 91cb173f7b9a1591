package app.gmal.mop.mcd.order.internalmodels

sealed interface ResponseState {
    sealed interface Polling : ResponseState {
        /**
         * Nothing as return type means these never return normally; only Success yields a value.
         */
        fun completePollingState(): Nothing
    }

    sealed interface Success : ResponseState {
        fun completeSuccessfulState(): Boolean
    }

    sealed interface Fail : ResponseState {
        fun completeFailState(): Nothing
    }

    sealed interface Error : ResponseState {
        fun completeErrorState(): Nothing
    }
}
