/*
 * Holds one market's identity (id, name, country, language) and exposes market-wide settings such
 * as theme, loyalty type, offer claim type and account migration type. Most companion getters
 * re-read ConfigurationManager.instance on every access, so they follow whatever configuration is
 * currently loaded. Market values are saved to the private "MARKET_CONFIGURATION"
 * SharedPreferences file, and applyConfigOverride can rewrite the id, language and country stored
 * there. loadMarketConfigurationPreference builds its instance from the MopRestaurantProvider in
 * the Koin root scope, not from those preferences, and publishes it to the shared marketConfig
 * only when it is complete. The same preferences file also stores a separate GUID string.
 */
package mcdonalds.dataprovider

import android.content.Context
import android.util.TypedValue
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.presentation.mop.providers.MopRestaurantProvider
import mcdonalds.dataprovider.config.getLoyalty_loyaltyType
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import org.koin.core.context.GlobalContext
import org.koin.core.error.InstanceCreationException
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber
import java.util.Locale

/**
 * Instances are plain mutable holders of one market's values. The process-wide state lives in the
 * companion's marketConfig.
 */
class MarketConfiguration {
    enum class MigrationType {
        ResetPassword,
        Prefill,
        None
    }

    enum class EmailVerificationType {
        Required,
        Optional,
        None
    }

    enum class COLOR {
        RED, GREEN, BLACK, WHITE, NONE
    }

    enum class LoyaltyType {
        POINT,
        PUNCH,
        NONE
    }

    var marketName: String? = null
    var selectedLanguage: String? = null
    var languageCode: String? = null
    var countryCode: String? = null
    var marketId: String? = null
    /**
     * Each part falls back to the device default on its own. For example, languageCode "fr" with a
     * null countryCode on an en_US device gives fr_US.
     */
    val locale: Locale get() = Locale(languageCode ?: Locale.getDefault().language, countryCode ?: Locale.getDefault().country)

    /**
     * Yields "point", "punch" or "none", taken from the enum name of the configured loyalty type.
     */
    val loyaltySystem: String
        get() = loyaltyTypeEnum.name.lowercase(Locale.getDefault())

    /**
     * Reads the "loyalty.claimType" key as a raw string. This is a different key from the
     * "offers.claimType" key that the companion claimType resolves.
     */
    val redeemMethod: String?
        get() = ConfigurationManager.instance.getStringForKey("loyalty.claimType")

    /**
     * Delegates to the companion mainTheme, so the value is recomputed from configuration on every
     * read.
     */
    val theme: COLOR get() = mainTheme

    /**
     * Only id, country and language are checked. marketName and selectedLanguage may be null or
     * "Unknown" and still count as complete.
     */
    val isAllDataPresent: Boolean
        get() = !(marketId.isNullOrEmpty() || countryCode.isNullOrEmpty() || languageCode.isNullOrEmpty())

    enum class ClaimType {
        CLOSE_LOOP_REDEMPTION,
        SHOW_AND_GO,
        SHOW_AND_GO_BAR_CODE,
        ONLY_STRING_CODE,
        SCAN_AND_GO_BAR_CODE,
        SCAN_AND_GO_QR,
        SCAN_AND_GO_NUMERIC_CODE
    }

    /**
     * Tests the first character of the default locale's display name, which is written in the
     * default locale's own language. The logic is the same as the companion isRTL.
     */
    fun isRtl(): Boolean {
        val locale = Locale.getDefault()
        val directionality = Character.getDirectionality(locale.displayName[0])
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }

    /**
     * Ignores the receiver's own fields and returns a new instance built by the companion loader,
     * or null.
     */
    fun loadMarketConfiguration(context: Context): MarketConfiguration? {
        return loadMarketConfigurationPreference(context)
    }

    companion object {
        @JvmStatic
        var marketConfig: MarketConfiguration? = null
            private set

        @JvmStatic
        val mainTheme: COLOR get() = ConfigurationManager.instance.run{
            // Gives NONE before the configuration is set or when "theme.main" is absent. Otherwise
            // getColorByString matches the value to a COLOR name.
            if(isConfigurationSet())getColorByString( getStringForKey("theme.main"))else COLOR.NONE
        }

        @JvmStatic
        val loyaltyType: String get() = loyaltyTypeEnum.name

        val loyaltyTypeEnum: LoyaltyType get() = ConfigurationManager.instance.run {
            // The match is exact and case-sensitive: "point" gives POINT, but "Point" or a missing
            // key gives NONE.
            when(getLoyalty_loyaltyType()){
                 "point"-> LoyaltyType.POINT
                 "punch"-> LoyaltyType.PUNCH
                else-> LoyaltyType.NONE
            }
        }

        @JvmStatic
        fun getMyMIconSuffix(): String = ConfigurationManager.instance.getStringForKey("theme.mymicon") ?: "ic_mymcdonalds"

        @JvmStatic
        fun getMyMReward(): String = ConfigurationManager.instance.getStringForKey("theme.mymreward") ?: "ic_mymcdonalds_rewards"

        @JvmStatic
        val migrationType: MigrationType get() = ConfigurationManager.instance.run {
            // MigrationType.valueOf is case-sensitive, so only "ResetPassword", "Prefill" or
            // "None" match, and any other string throws IllegalArgumentException. The return exits
            // the getter from inside run.
            getStringForKey("account.migrationType")?.let {
                return MigrationType.valueOf(it)
            }
            return MigrationType.None
        }

        @JvmStatic
        fun getColorByString(colorString: String?): COLOR {
            return if (colorString == null) {
                COLOR.NONE
            } else {
                // Locale.US keeps the uppercasing independent of the device locale, so "red"
                // becomes RED. A string that is not a COLOR name makes valueOf throw
                // IllegalArgumentException.
                COLOR.valueOf(colorString.uppercase(Locale.US))
            }
        }

        @JvmStatic
        val isMainThemeRed: Boolean get() = mainTheme == COLOR.RED

        @JvmStatic
        val isMyMcDonalds: Boolean
            get() = ConfigurationManager.instance.getStringForKey("theme.deals") == "mymcdonalds"


        @JvmStatic
        fun getPrimalColor(context: Context): Int {
            // Only RED selects the red resource. GREEN, NONE, BLACK and WHITE all select the green
            // one.
            return when (mainTheme) {
                COLOR.RED -> {
                    context.resources.getColor(R.color.GMA_Lite_primal_red)
                }
                COLOR.GREEN, COLOR.NONE -> {
                    context.resources.getColor(R.color.GMA_Lite_primal_green)
                }
                else -> context.resources.getColor(R.color.GMA_Lite_primal_green)
            }
        }

       @JvmStatic
       fun setMarketConfigurationPreference(marketConfiguration: MarketConfiguration, context: Context?) {
            if (context != null) {
                marketConfig = marketConfiguration
                val sharedPreferences = context.getSharedPreferences(
                    "MARKET_CONFIGURATION",
                    Context.MODE_PRIVATE
                )
                val editor = sharedPreferences.edit()
                editor.putString(
                    "MARKET_ID_PREFERENCE",
                    marketConfiguration.marketId
                )
                editor.putString(
                    "MARKET_NAME_PREFERENCE",
                    marketConfiguration.marketName
                )
                editor.putString(
                    "COUNTRY_CODE_PREFERENCE",
                    marketConfiguration.countryCode
                )
                editor.putString(
                    "LANGUAGE_CODE_PREFERENCE",
                    marketConfiguration.languageCode
                )
                editor.putString(
                    "SELECTED_LANGUAGE_PREFERENCE",
                    marketConfiguration.selectedLanguage
                )
                // apply updates the in-memory preferences immediately and writes to disk
                // asynchronously.
                editor.apply()
            } else {
                Timber.e("Failed to set market configuration - Context is null")
            }
        }

        @JvmStatic
        val claimType: ClaimType
            get() = resolveClaimType(ConfigurationManager.instance.getStringForKey("offers.claimType"))

        @JvmStatic
        fun resolveClaimType(claimType: String?): ClaimType {
            // The match is exact and case-sensitive. Null or unrecognised values, such as
            // "ShowAndGo", fall back to SCAN_AND_GO_QR.
            return if (claimType != null) {
                when (claimType) {
                    "showAndGo" ->ClaimType.SHOW_AND_GO
                    "scanAndGoNumeric" -> ClaimType.SCAN_AND_GO_NUMERIC_CODE
                    "showAndGoBarCode" -> ClaimType.SHOW_AND_GO_BAR_CODE
                    "scanAndGoBarCode" ->ClaimType.SCAN_AND_GO_BAR_CODE
                    "closeLoopRedemption" -> ClaimType.CLOSE_LOOP_REDEMPTION
                    "scanAndGoQR" ->ClaimType.SCAN_AND_GO_QR
                    "onlyStringCode" -> ClaimType.ONLY_STRING_CODE
                    else -> ClaimType.SCAN_AND_GO_QR
                }
            } else {
                ClaimType.SCAN_AND_GO_QR
            }
        }

        @JvmStatic
        fun isMarketSelected(context: Context?): Boolean {
            if (context != null) {
                val sharedPreferences = context.getSharedPreferences(
                    "MARKET_CONFIGURATION",
                    Context.MODE_PRIVATE
                )
                val market = sharedPreferences.getString("MARKET_ID_PREFERENCE", null)
                return !(market == null || market.isEmpty())
            } else {
                Timber.e("Failed to check if market is selected - Context is null")
            }
            return false
        }

       @JvmStatic
       fun loadMarketConfigurationPreference(context: Context?): MarketConfiguration? {
           var marketConfiguration :MarketConfiguration? = null
            if (context != null) {
                marketConfiguration = MarketConfiguration().apply{
                    try {
                        val marketProvider: MopRestaurantProvider = try {
                            // Lookup errors are logged here and rethrown wrapped in
                            // DependencyNotFoundException or DependencyRetrievalException.
                            GlobalContext.get().scopeRegistry.rootScope.get<MopRestaurantProvider>()
                        } catch (e: NoDefinitionFoundException) {
                            Timber.e(e, "Dependency not found for ${MopRestaurantProvider::class.java}. Message: ${e.message}")
                            throw DependencyNotFoundException("Dependency not found for ${MopRestaurantProvider::class.java}", e)
                        } catch (e: Exception) {
                            Timber.e(e, "Unexpected error while getting dependency ${MopRestaurantProvider::class.java}. Message: ${e.message}")
                            throw DependencyRetrievalException("Unexpected error while getting dependency ${MopRestaurantProvider::class.java}", e)
                        }

                        val restaurant = marketProvider.getLanguageAndMarket()

                        marketId = restaurant.marketId
                        // These two fields are set to a fixed placeholder because the provider
                        // result used here supplies only the id and language data.
                        marketName = "Unknown"
                        countryCode = restaurant.language.countryCode
                        languageCode = restaurant.language.languageCode
                        selectedLanguage = "Unknown"
                    } catch (e: InstanceCreationException) {
                        Timber.e(e, "Failed to create instance for MopRestaurantProvider: ${e.localizedMessage}")
                         Firebase.crashlytics.log("MarketConfiguration loadMarketConfigurationPreference Set market Failed: ${e.localizedMessage}")
                    } catch (e: IllegalStateException) {
                        Timber.e(e, "Set market failed due to IllegalStateException: ${e.localizedMessage}")
                    } catch (e: Exception) {
                        Timber.e(e, "Set market failed due to an unexpected error: ${e.localizedMessage}")
                        Firebase.crashlytics.log("MarketConfiguration loadMarketConfigurationPreference unexpected error: ${e.localizedMessage}")
                    }
                }

                // On failure marketConfig is not cleared, so an earlier successful value stays
                // published.
                if (marketConfiguration.isAllDataPresent)
                    marketConfig = marketConfiguration
                else {
                    Timber.e("MarketConfiguration is missing required data, returning null.")
                     marketConfiguration =  null
                }
            } else {
                Timber.e("Failed to load market configuration - Context is null.")
                marketConfiguration =  null
            }
           return marketConfiguration
        }

        // Splits "key_value" on '_' (trailing empty parts dropped) and stores the pair in outputMap
        @JvmStatic
        fun addTnCMap(acceptedDate: String, outputMap: MutableMap<String, String>) {
            // Regex.split with limit 0 keeps trailing empty parts, hence the trim below. For
            // example, "a_b_" gives ["a","b",""], which trims to ["a","b"] and stores a -> b.
            // "a_b_c" and "a" are ignored, and "_b" stores an empty key mapped to "b".
            val entrySet =  Regex("_").split(acceptedDate, 0)
            // The result is -1 when every part is empty, e.g. "__", which leaves an empty list and
            // stores nothing.
            val lastNonEmptyIndex = entrySet.indexOfLast { it.isNotEmpty() }

            val filteredList =
                if (lastNonEmptyIndex == -1) emptyList() else entrySet.take(lastNonEmptyIndex + 1)

            val arrayOfString =  filteredList.toTypedArray()

            if (arrayOfString.size == 2) {
                outputMap[arrayOfString[0]] = arrayOfString[1]
            }
        }

        @JvmStatic
        val isRTL: Boolean
            get() {
                // Uses the same first-character test as the instance method isRtl.
                val locale = Locale.getDefault()
                val directionality = Character.getDirectionality(locale.displayName[0])
                return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
            }

        @JvmStatic
        fun applyConfigOverride(context: Context?) {
            if (context != null) {
                // Nothing is written unless the configuration defines "system.configOverride".
                if (ConfigurationManager.instance.hasKey("system.configOverride")) {
                    val sharedPreferences = context.getSharedPreferences(
                        "MARKET_CONFIGURATION",
                        Context.MODE_PRIVATE
                    )

                    val defaultMarketId =
                        sharedPreferences.getString("MARKET_ID_PREFERENCE", null)
                    val defaultLanguageCode = sharedPreferences.getString(
                        "LANGUAGE_CODE_PREFERENCE",
                        null
                    )
                    val defaultCountryCode =
                        sharedPreferences.getString("COUNTRY_CODE_PREFERENCE", null)
                    val localMarketId = ConfigurationManager.instance.getStringForKey(
                        "system.configOverride.marketId"
                    )
                    val localLanguageCode = ConfigurationManager.instance.getStringForKey(
                        "system.configOverride.languageCode"
                    )
                    val localCountryCode = ConfigurationManager.instance.getStringForKey(
                        "system.configOverride.countryCode"
                    )
                    val editor = sharedPreferences.edit()
                    // Each override value is written only if it is non-empty and differs from the
                    // stored value. Each of the three fields is decided on its own.
                    if (localMarketId != null && !localMarketId.isEmpty() && localMarketId != defaultMarketId) {
                        editor.putString("MARKET_ID_PREFERENCE", localMarketId)
                    }
                    if (localLanguageCode != null && !localLanguageCode.isEmpty() && localLanguageCode != defaultLanguageCode) {
                        editor.putString("LANGUAGE_CODE_PREFERENCE", localLanguageCode)
                    }
                    if (localCountryCode != null && !localCountryCode.isEmpty() && localCountryCode != defaultCountryCode) {
                        editor.putString("COUNTRY_CODE_PREFERENCE", localCountryCode)
                    }
                    // commit writes synchronously, so later reads of these preferences see the
                    // override. marketConfig is not updated here.
                    editor.commit()
                }
            } else {
                Timber.e("Failed to apply config override - Context is null")
            }
        }

        @JvmStatic
        fun getKochavaGUID(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences(
                "MARKET_CONFIGURATION",
                Context.MODE_PRIVATE
            )
            // Returns null until a GUID has been stored.
            return sharedPreferences?.getString("KOCHAVA_GUID", null)
        }

        @JvmStatic
        fun setKochavaGUID(kochavaGUID: String?, context: Context) {
            val sharedPreferences = context.getSharedPreferences(
                "MARKET_CONFIGURATION",
                Context.MODE_PRIVATE
            )
            // A null kochavaGUID passed to putString removes the stored key.
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putString(
                    "KOCHAVA_GUID",
                    kochavaGUID
                )
                editor.apply()
            } else {
                Timber.e("Failed to set Kochava GUID")
            }
        }

        @JvmStatic
        fun getThemeColor(context: Context): Int {
            val typedValue = TypedValue()
            // Looks up themeColor in the context's current theme, following references. If the
            // attribute is missing, typedValue.data keeps its initial 0, because the boolean
            // result is ignored.
            context.theme.resolveAttribute(R.attr.themeColor, typedValue, true)
            return typedValue.data
        }
    }
}

/**
 * Compares against POINT only, so PUNCH and NONE both give false.
 */
public val MarketConfiguration.LoyaltyType.isPointType: Boolean
    get() = this == MarketConfiguration.LoyaltyType.POINT
