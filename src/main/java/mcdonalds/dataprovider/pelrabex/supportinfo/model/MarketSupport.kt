/*
 * A title and url pair that becomes a market-support row.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

import androidx.annotation.Keep

@Keep
data class MarketSupport(val title: String, val url: String): SupportInfoItem
