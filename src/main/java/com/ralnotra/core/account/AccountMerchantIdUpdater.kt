/*
 * Declares one suspending operation that takes no arguments and returns no value.
 */
package com.ralnotra.core.account

interface AccountMerchantIdUpdater {
    suspend fun ensureAccountHasCorrectMerchantId()
}
