package com.ralnotra.payment

/**
 * Where the load of the wallet stands: Loading until its payments have arrived, then Success.
 */
sealed class DataRetrieval {
    object Loading : DataRetrieval()
    object Success : DataRetrieval()
}
