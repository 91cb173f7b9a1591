/*
 * Logging and error-reporting contract. The companion's lateinit implementation must be assigned
 * before first use, or reading it throws.
 */
package mcdonalds.dataprovider.errorhandler

import mcdonalds.dataprovider.MarketConfiguration

interface ExceptionRepository {

    fun log(message: String)

    fun report(t: Exception)

    fun logAndReport(message: String, t: Exception)

    fun setMarketId(configuration: MarketConfiguration)

    companion object {
        lateinit var implementation: ExceptionRepository
    }
}
