/*
 * Contract to save, read with a default, and clear one long.
 */
package com.ralnotra.ordering

interface PersistentStateRepository {
    fun saveOrderTimestamp(paymentDuration: Long)
    fun getPaymentDuration(defaultDuration: Long): Long
    fun clearOrderTimestamp()
}
