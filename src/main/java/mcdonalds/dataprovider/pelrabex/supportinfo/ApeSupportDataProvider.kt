/*
 * Gathers the account email and service id, then combines them with support-info flags and a
 * market list from the configuration manager to build the support entries. The two account lookups
 * run as separate Singles joined by zip, so building starts only after both have emitted. Each
 * lookup reports errors as an empty string, so missing account data still reaches
 * buildSupportInfo. Only a failure while reading configuration or building reaches the error
 * handler.
 */
package mcdonalds.dataprovider.pelrabex.supportinfo

import android.content.Context
import io.reactivex.Single
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.account.AccountProvider
import mcdonalds.dataprovider.account.model.AccountModelWrapper
import mcdonalds.dataprovider.pelrabex.supportinfo.model.ApeJsonModel
import mcdonalds.dataprovider.pelrabex.supportinfo.model.ApeSupportData
import mcdonalds.dataprovider.pelrabex.supportinfo.model.MarketSupport
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.supportinfo.SupportDataProvider
import mcdonalds.dataprovider.supportinfo.model.SupportDataModel

internal class ApeSupportDataProvider(
    private val context: Context, private val config: AppBuildConfig
) : SupportDataProvider {

    // Any failure yields an empty list instead of an error
    override fun getSupportInfo(): Single<List<SupportDataModel>> = Single.zip(
        getAccountName(),
        getServiceId()
    ) { accountName: String, serviceId: String -> buildSupportInfo(accountName, serviceId) }
        .onErrorResumeNext { _: Throwable -> Single.just(emptyList()) }

    /**
     * Wraps the callback-based getUser call in a Single; a null wrapper or a null email both
     * become an empty string.
     */
    private fun getAccountName(): Single<String> = Single.create { emitter ->
        DataProviders.get(AccountProvider::class.java).getUser(object : QuavaZaDataProvider.DataProviderCallBack<AccountModelWrapper?> {
            override fun onSuccess(value: AccountModelWrapper?) {
                emitter.onSuccess(value?.email ?: "")
            }

            // An account error emits an empty name instead of failing, so the zip still completes
            // and the other fields are still built.
            override fun onError(exception: McDException, message: String?) {
                emitter.onSuccess("")
            }
        })
    }

    /**
     * Follows the same pattern as getAccountName: a null service id or an error both emit an empty
     * string.
     */
    private fun getServiceId(): Single<String> = Single.create { emitter ->
        DataProviders.get(AccountProvider::class.java).getServiceId(object : QuavaZaDataProvider.DataProviderCallBack<String?> {
            override fun onSuccess(value: String?) {
                emitter.onSuccess(value ?: "")
            }

            override fun onError(exception: McDException, message: String?) {
                emitter.onSuccess("")
            }
        })
    }

    /**
     * Reads nine flags and the market list from configuration on every call, packs them into
     * ApeJsonModel and leaves item creation to ApeSupportData.toModels.
     */
    private fun buildSupportInfo(accountName: String, serviceId: String): List<SupportDataModel> {
        val configurationManager = ConfigurationManager.getInstance()
        val isHideOSVersion = configurationManager.getBooleanForKey("supportInfo.hideOSVersion")
        val isHideAppVersion = configurationManager.getBooleanForKey("supportInfo.hideAppVersion")
        val isHideStatus = configurationManager.getBooleanForKey("supportInfo.hideStatus")
        val isHideMarket = configurationManager.getBooleanForKey("supportInfo.hideMarket")
        val isHideLanguage = configurationManager.getBooleanForKey("supportInfo.hideLanguage")
        val isHidePhoneModel = configurationManager.getBooleanForKey("supportInfo.hidePhoneModel")
        val isHideUserName = configurationManager.getBooleanForKey("supportInfo.hideUserName")
        val isHideConnection = configurationManager.getBooleanForKey("supportInfo.hideConnection")
        val isHideSupportId = configurationManager.getBooleanForKey("supportInfo.hideSupportId")
        // A missing marketSupport array falls back to the JSON text "[]", which parses to an empty
        // list.
        val marketSupportList = Gson().fromJson<ArrayList<MarketSupport>>(
            configurationManager.getJsonArrayFromKey("supportInfo.marketSupport") ?: "[]",
            object : TypeToken<List<MarketSupport>>() {}.type
        )

        // Arguments are positional and all nine flags are Boolean, so this order must match
        // ApeJsonModel's declaration order or flags are silently swapped.
        val model = ApeJsonModel(
            isHideOSVersion,
            isHideAppVersion,
            isHideStatus,
            isHideMarket,
            isHideLanguage,
            isHidePhoneModel,
            isHideUserName,
            isHideConnection,
            isHideSupportId,
            marketSupportList
        )

        return ApeSupportData(model, accountName, serviceId).toModels(context, config)
    }
}
