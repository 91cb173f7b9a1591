/*
 * Builds the ordered row list for a support-information screen from an ApeJsonModel of display
 * flags plus an account name and service id. toModels is the only public entry: it adds an
 * optional market-support section, then a technical-details header and one row per detail whose
 * hide flag is off, then a copy action row. Every add helper goes through addItemToList, which
 * turns each SupportInfoItem into a SupportDataModel row, so row order is exactly the order of
 * calls in toModels. Device, connection, market and login values are read each time toModels runs.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.pelrabex.R
import mcdonalds.dataprovider.pelrabex.supportinfo.SupportItem
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel.ItemType
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel.SupportType

/**
 * Construction only stores the flags and identifiers; all device, config and string lookups happen
 * later, in toModels.
 */
internal class ApeSupportData constructor(
    val model: ApeJsonModel,
    val accountName: String,
    val serviceId: String) {

    private fun addConnection(items: ArrayList<SupportDataModel>, context: Context) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.CONNECTION,
                text = getConnection(context),
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addAppVersion(items: ArrayList<SupportDataModel>, appBuildConfig: AppBuildConfig) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.APP_VERSION,
                text = appBuildConfig.appVersion,
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addSupportId(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.SUPPORT_ID,
                text = serviceId,
                type = SupportType.USER_INFO
            )
        )
    }

    /**
     * The header and description strings are passed to SupportItem's first two parameters by
     * position; this header is added only when market-support rows follow it.
     */
    private fun addSupportHeader(items: ArrayList<SupportDataModel>, context: Context) {
        addItemToList(
            items,
            SupportItem(
                context.getString(R.string.supportinfo_page_header),
                context.getString(R.string.supportinfo_page_description),
                type = SupportType.HEADER,
                itemType = ItemType.SUPPORT_HEADER
            )
        )
    }

    private fun addTechnicalDetailsHeader(items: ArrayList<SupportDataModel>, context: Context) {
        addItemToList(
            items,
            SupportItem(
                context.getString(R.string.supportinfo_technical_detail_header),
                context.getString(R.string.supportinfo_technical_detail_description),
                type = SupportType.HEADER,
                itemType = ItemType.TECHNICAL_DETAILS_HEADER
            )
        )
    }

    private fun addPhoneModel(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.PHONE_MODEL,
                text = "${Build.MANUFACTURER} ${Build.MODEL}",
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addLanguage(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.LANGUAGE,
                text = getLanguage(),
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addMarket(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.MARKET,
                text = getMarketName(),
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addUserName(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.USER_NAME,
                text = accountName,
                type = SupportType.USER_INFO
            )
        )
    }

    private fun addOsVersion(items: ArrayList<SupportDataModel>) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.OS,
                text = Build.VERSION.RELEASE,
                type = SupportType.USER_INFO
            )
        )
    }

    /**
     * Only a login value of exactly true shows the logged-in text; false and a null value both
     * fall to the logged-out text.
     */
    private fun addStatus(items: ArrayList<SupportDataModel>, context: Context) {
        addItemToList(
            items,
            SupportItem(
                itemType = ItemType.STATUS,
                text = when(UserPreference.getInstance().loginStatus.value) {
                    true -> context.getString(R.string.gmal_supportinfo_logged_in)
                    else -> context.getString(R.string.gmal_supportinfo_logged_out)
                },
                type = SupportType.USER_INFO
            )
        )
    }

    /**
     * Each entry goes through addItemToList so it is converted to a row, and a divider is always
     * added after the entries to separate them from the technical section.
     */
    private fun addMarketSupport(items: ArrayList<SupportDataModel>, model: ApeJsonModel) {
        for(i in model.marketSupportList) {
            addItemToList(items, i)
        }
        addItemToList(
            items,
            SupportItem(
                type = SupportType.DIVIDING_LINE,
                itemType = ItemType.DIVIDER
            )
        )
    }

    /**
     * Turns one SupportInfoItem into zero or one rows: a UserActions adds a clipboard-copy row
     * only when its action is "copy", and nothing otherwise; a SupportItem is added unchanged; a
     * MarketSupport becomes a market-support row with its url as the text. Any other
     * SupportInfoItem type adds nothing.
     */
    private fun addItemToList(items: ArrayList<SupportDataModel>, item: SupportInfoItem) {
        when(item) {
            is UserActions -> {
                when(item.action) {
                    "copy" -> {
                        items.add(
                            SupportItem(
                                type = SupportType.COPY_CLIPBOARD,
                                itemType = ItemType.COPY_CLIPBOARD
                            )
                        )
                    }
                }
            }
            is SupportItem -> {
                items.add(item)
            }
            is MarketSupport -> {
                items.add(
                    SupportItem(
                        title = item.title,
                        text = item.url,
                        type = SupportType.MARKET_SUPPORT,
                        itemType = ItemType.MARKET_SUPPORT
                    )
                )
            }
        }
    }

    /**
     * Returns a Wi-Fi or cellular label, or the no-connection text when the service is not a
     * ConnectivityManager or no known transport is found.
     */
    private fun getConnection(context: Context): String {
        val connectivityManager  = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val connectionType = connectivityManager?.let { getConnectionType(it, context) }
        return connectionType ?: context.getString(R.string.no_connection)
    }

    private fun getConnectionType(connectivityManager : ConnectivityManager, context: Context) : String? {
        // When the capabilities are null, both checks below compare null with true and fail, so
        // the result is null.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return when {
            // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports is
            // labelled Wi-Fi; other transports, such as Ethernet, give null.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> context.getString(R.string.wifi)
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> context.getString(R.string.cellular)
            else -> null
        }
    }

    /**
     * Uses the market name, then the market id, then an empty string when there is no market
     * config or both values are null.
     */
    private fun getMarketName(): String {
        return MarketConfiguration.marketConfig?.marketName
            ?: MarketConfiguration.marketConfig?.marketId.orEmpty()
    }

    /**
     * Uses the same fallback chain as getMarketName: the selected language, then the language
     * code, then an empty string.
     */
    private fun getLanguage(): String {
        return MarketConfiguration.marketConfig?.selectedLanguage
            ?: MarketConfiguration.marketConfig?.languageCode.orEmpty()
    }

    /**
     * Adds rows in a fixed order: the market-support header, entries and divider, only when
     * marketSupportList is non-empty; then the technical header, if any detail remains; then OS,
     * app version, login status, market, language, phone model, user name, connection and support
     * id, each gated by its hide flag; and last the copy row.
     */
    fun toModels(context: Context, appBuildConfig: AppBuildConfig): List<SupportDataModel> {
        val itemList = arrayListOf<SupportDataModel>()

        if(!model.marketSupportList.isEmpty()) {
            addSupportHeader(itemList, context)
            addMarketSupport(itemList, model)
        }

        // The technical details header is shown only when at least one detail row follows
        if(!(model.hideOSVersion && model.hideAppVersion && model.hideStatus && model.hideMarket && model.hideLanguage && model.hidePhoneModel && (model.hideUserName || accountName.isEmpty()) && model.hideConnection && model.hideSupportId)) {
            // Example: with every hide flag true except hideUserName, and an empty accountName,
            // the condition is false, so no header is added and no detail rows follow.
            addTechnicalDetailsHeader(itemList, context)
        }

        if (!model.hideOSVersion) {
            addOsVersion(itemList)
        }

        if (!model.hideAppVersion) {
            addAppVersion(itemList, appBuildConfig)
        }

        if (!model.hideStatus) {
            addStatus(itemList, context)
        }

        if (!model.hideMarket) {
            addMarket(itemList)
        }

        if (!model.hideLanguage) {
            addLanguage(itemList)
        }

        if (!model.hidePhoneModel) {
            addPhoneModel(itemList)
        }

        // A user-name row needs both the flag off and a non-empty accountName, which matches the
        // user-name term in the header test.
        if (!model.hideUserName && accountName.isNotEmpty()) {
            addUserName(itemList)
        }

        if (!model.hideConnection) {
            addConnection(itemList, context)
        }

        if (!model.hideSupportId) {
            addSupportId(itemList)
        }

        // The copy row is added whatever the flags are, so even a list with every section hidden
        // holds this one row.
        addItemToList(itemList, UserActions(action = "copy"))

        return itemList
    }

}
