/*
 * Immutable value with eight boolean hide flags and two lists, MarketSupport and UserActions.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

/**
 * Every parameter has a default (flags false, lists empty), so the class can be built with no
 * arguments.
 */
data class ApeSupportDataModel(

    val hideOSVersion: Boolean = false,
    val hideAppVersion: Boolean = false,
    val hideStatus: Boolean = false,
    val hideMarket: Boolean = false,
    val hideLanguage: Boolean = false,
    val hidePhoneModel: Boolean = false,
    val hideUserName: Boolean = false,
    val hideConnection: Boolean = false,
    val marketSupport: List<MarketSupport> = emptyList(),
    val userActions: List<UserActions> = emptyList()

)
