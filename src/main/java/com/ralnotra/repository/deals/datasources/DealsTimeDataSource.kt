/*
 * Declares a suspending source of deals server time, which may return null.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.repository.deals.datasources.models.DealsServerTimeResponse

interface DealsTimeDataSource {

    suspend fun getServerTime(): DealsServerTimeResponse?
}
