/*
 * Holds the support-info settings that ApeSupportDataProvider reads from configuration: nine
 * Boolean flags that default to false, and a market support list that defaults to empty.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

internal data class ApeJsonModel(
    val hideOSVersion: Boolean = false,
    val hideAppVersion: Boolean = false,
    val hideStatus: Boolean = false,
    val hideMarket: Boolean = false,
    val hideLanguage: Boolean = false,
    val hidePhoneModel: Boolean = false,
    val hideUserName: Boolean = false,
    val hideConnection: Boolean = false,
    val hideSupportId: Boolean = false,
    val marketSupportList: List<MarketSupport> = emptyList()
)
