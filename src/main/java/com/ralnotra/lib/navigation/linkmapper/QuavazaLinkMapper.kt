package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteParams
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.models.DeepLink
import com.ralnotra.lib.navigation.models.DeepLinkName
import com.ralnotra.lib.navigation.models.getByDeepLinkName
import com.ralnotra.lib.navigation.utils.UrlParameterSerializer
import io.github.aakira.napier.Napier
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority

/**
 * Holds only its three injected collaborators and no mutable state, so each translation depends
 * only on the link string and the feature toggle.
 */
class QuavazaLinkMapper(
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val urlParameterSerializer: UrlParameterSerializer,
    private val featureToggle: FeatureToggles
) : LinkSchemaMapper {
    /**
     * Compares the whole string for equality against every DeepLinkName url, and the first match
     * wins. When nothing matches, the elvis returns null from the function before
     * getByDeepLinkName is ever called.
     */
    internal fun getDeeplinkFromUrl(url: String): DeepLink<*>? =
        DeepLink.getByDeepLinkName(DeepLinkName.entries.firstOrNull {
            it.url == url
        } ?: return null)

    /**
     * This is a substring test, so the scheme may appear anywhere in the string. A supported link
     * can still yield null later if it fails to parse or names no known deep link.
     */
    override fun supports(link: String): Boolean = link.contains("quavaza://")

    /**
     * The when is used as a non-null expression with no else, so the compiler requires a branch
     * for every DeepLink case. A new case must be mapped here. urlSegments is read only by the
     * magic link branch.
     */
    internal fun mapDeepLinkToRoute(deepLink: DeepLink<*>, parameters: Parameters, urlSegments: List<String>? = null): RouteInstance<out RouteParams> {
        return when (deepLink) {
            DeepLink.AccountCommunicationSettings -> RouteInstance.from(
                Route.AccountCommunicationSettings,
                AccountDetailsParams(
                    AccountDetailsParams.DetailsScreen.CommunicationSettings
                )
            )

            DeepLink.AccountDelete -> RouteInstance.from(
                Route.AccountDeleteAccount,
                AccountDetailsParams(
                    AccountDetailsParams.DetailsScreen.DeleteAccount
                )
            )

            DeepLink.Home -> RouteInstance.from(Route.Home)
            // offerid takes precedence over filterid. For example, offerid=5&filterid=2 opens the
            // details of offer 5 and drops the filter, while filterid=2 alone opens the deals list
            // filtered by 2.
            DeepLink.Deals -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.Deals.Params.serializer())
                val offerId = params.offerid
                val filterId = params.filterid
                if (offerId != null) {
                    RouteInstance.from(
                        Route.DealsDetails,
                        Route.DealsDetails.Params(DealsOfferKey(offerId, null))
                    )
                } else {
                    RouteInstance.from(Route.Deals, Route.Deals.Params(filterId))
                }
            }

            DeepLink.DealsRewardsList -> RouteInstance.from(Route.DealsRewardsList)
            // PunchCards, and Loyalty below, ignore their query and open the deals list with
            // default params.
            DeepLink.PunchCards -> RouteInstance.from(
                Route.Deals,
                Route.Deals.Params()
            )

            DeepLink.Account -> RouteInstance.from(Route.Account)
            DeepLink.DealsTutorial -> RouteInstance.from(Route.DealsTutorial)
            DeepLink.DeviceAppSettings -> RouteInstance.from(Route.DeviceAppSettings)
            DeepLink.Loyalty -> RouteInstance.from(
                Route.Deals,
                Route.Deals.Params()
            )

            DeepLink.MarketPicker -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.MarketPicker.Params.serializer())
                val marketId = params.marketId
                val languageCode = params.languageCode
                val countryCode = params.countryCode

                // The override is built only when all three values are present. A link with
                // marketId and languageCode but no countryCode opens the picker with a null
                // override.
                val marketOverride = if ((marketId != null) && (languageCode != null) && (countryCode != null)) Route.MarketPicker.MarketOverride(
                    marketId = marketId,
                    language = SelectedLanguage(
                        languageCode = languageCode,
                        countryCode = countryCode
                    )
                ) else null
                // An Initialization route flagged isMarketChange, built by kmmRouteBuilder, and
                // Origin.More are passed whatever parameters the link carried.
                RouteInstance.from(
                    Route.MarketPicker,
                    Route.MarketPicker.Params(
                        kmmRouteBuilder.buildKmmRoute(Route.Initialization, Route.Initialization.Params(isMarketChange = true)),
                        Route.MarketPicker.Origin.More,
                        marketOverride
                    )
                )
            }

            DeepLink.Mop -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.Mop.Params.serializer())
                val restaurantId = params.restaurantId
                val tableNumber = params.tableNumber
                // The table number alone decides isScannedFromQRCode. For example, tableNumber=12
                // gives true, and an empty or absent value gives false.
                val orderInStore = tableNumber.isNotNullOrEmpty()
                val orderId = params.orderId
                // An Unknown mode and a missing mode both leave mopFlow null, so the order screen
                // receives no preselected flow.
                val orderMode = when (params.orderMode) {
                    DeepLink.Mop.OrderMode.Pickup -> Route.Order.Params.MopFlow.Pickup
                    DeepLink.Mop.OrderMode.Delivery -> Route.Order.Params.MopFlow.Delivery
                    DeepLink.Mop.OrderMode.Unknown -> null
                    null -> null
                }
                RouteInstance.from(
                    Route.Order,
                    Route.Order.Params(
                        restaurantId = restaurantId,
                        tableNumber = tableNumber,
                        isScannedFromQRCode = orderInStore,
                        mopFlow = orderMode,
                        orderId = orderId
                    )
                )
            }

            DeepLink.HelpAndSupport -> RouteInstance.from(Route.HelpAndSupport)
            DeepLink.More -> RouteInstance.from(Route.More)
            DeepLink.MyPointsHistory -> RouteInstance.from(Route.DealsMyPoints)
            DeepLink.PrivacySettings -> RouteInstance.from(Route.PrivacyAndData)
            DeepLink.RestaurantFinder -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.RestaurantFinder.Params.serializer())
                val isList = params.list
                val restaurantId = params.restaurantid

                // list is checked before restaurantid. So list=true&restaurantid=42 opens search
                // with the preselected filters, and the restaurant id is ignored.
                when {
                    isList -> RouteInstance.from(
                        Route.RestaurantFinderSearch,
                        Route.RestaurantFinderSearch.Params(
                            origin = Route.RestaurantFinder.Origin.RestaurantFinder,
                            preselectedFilters = params.preselectedFilters
                        )
                    )

                    restaurantId != null -> RouteInstance.from(
                        Route.RestaurantFinderDetails,
                        Route.RestaurantFinderDetails.Params(
                            restaurantId = restaurantId,
                            origin = Route.RestaurantFinder.Origin.RestaurantFinder,
                        )
                    )

                    else -> RouteInstance.from(
                        Route.RestaurantFinder,
                        Route.RestaurantFinder.Params(
                            origin = Route.RestaurantFinder.Origin.RestaurantFinder,
                            latitude = params.latitude,
                            longitude = params.longitude,
                            zoomLevel = params.zoomLevel,
                            zoomDegree = params.zoomDegree,
                            preselectedFilters = params.preselectedFilters
                        )
                    )
                }
            }

            DeepLink.SmartWebView -> {
                val params = urlParameterSerializer.parseParameters(
                    parameters,
                    DeepLink.SmartWebView.Params.serializer()
                )
                // A missing weburl throws instead of returning null. translateLinkToKmmRoute
                // guards only its own Url parse, so this exception, and any from parsing weburl
                // below, reaches its caller.
                val weburl = params.weburl ?: throw IllegalArgumentException("SmartWebView deeplink without a weburl is not supported.")
                // The web URL's own query is decoded with the same serializer to serve as a
                // fallback. Values on the outer link win over inner ones, and fullscreen ends up
                // false when neither link sets it.
                val innerParams = urlParameterSerializer.parseParameters(Url(weburl).parameters, DeepLink.SmartWebView.Params.serializer())

                // copies the fullscreen and appOrientation from the params inside the weburl
                RouteInstance.from(
                    Route.SmartWebView,
                    Route.SmartWebView.Params(
                        weburl,
                        null,
                        params.appOrientation ?: innerParams.appOrientation
                            ?: if (featureToggle.isFeatureEnabled(FeatureToggle.EnableWebviewOrientationUnlock)) {
                                // Reached only when neither the outer nor the inner link sets
                                // appOrientation. The toggle then chooses User, and Portrait when
                                // it is off.
                                AppOrientation.User
                            } else {
                                AppOrientation.Portrait
                            },
                        params.fullscreen ?: innerParams.fullscreen ?: false
                    )
                )
            }

            DeepLink.Mfa -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.Mfa.Params.serializer())
                // The code is passed through unchecked, and success and failure both redirect to
                // Home.
                val otp = params.code
                RouteInstance.from(
                    Route.Mfa,
                    Route.Mfa.Params(
                        code = otp,
                        origin = Route.Mfa.Origin.Login,
                        redirectOnSuccessRoute = kmmRouteBuilder.buildKmmRoute(Route.Home),
                        redirectOnFailedRoute = kmmRouteBuilder.buildKmmRoute(Route.Home)
                    )
                )
            }

            DeepLink.AccountTransfer -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.AccountTransfer.Params.serializer())
                // marketId is upper-cased. The language goes through the strict parse below, so a
                // value without "-" or "_" throws out of this method.
                RouteInstance.from(
                    Route.AccountTransfer,
                    Route.AccountTransfer.Params(
                        selectedMarket = Route.AccountTransfer.TransferMarket(
                            marketId = params.marketId.uppercase(),
                            language = SelectedLanguage.parse(params.language)
                        ),
                        accountDetails = Route.AccountTransfer.AccountTransferDetails(
                            params.email,
                            params.firstName,
                            params.lastName,
                            params.gender,
                            params.birthMonthYear,
                            params.phone,
                            null,
                            params.postCode,
                        )
                    )
                )
            }

            DeepLink.GlobalCampaign -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.GlobalCampaign.Params.serializer())
                RouteInstance.from(
                    Route.GlobalCampaign,
                    Route.GlobalCampaign.Params(campaignId = params.campaignId),
                )
            }

            DeepLink.ReportAnIssue -> RouteInstance.from(Route.ReportAnIssue)
            DeepLink.C3AuthenticationTest -> RouteInstance.from(Route.C3AuthenticationTest)
            DeepLink.C3Consent -> RouteInstance.from(Route.C3Consent, Route.C3Consent.Params(origin = Route.C3Consent.Params.Origin.DeepLink))
            DeepLink.C3Login -> RouteInstance.from(Route.C3Login, Route.C3Login.Params(redirectOnSuccessRoute = null))
            DeepLink.C3OrderLocation -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.C3OrderLocation.Params.serializer())
                RouteInstance.from(
                    Route.C3OrderLocation, Route.C3OrderLocation.Params(
                        latitude = params.latitude,
                        longitude = params.longitude,
                        zoomLevel = params.zoomLevel,
                        zoomDegree = params.zoomDegree
                    )
                )
            }

            DeepLink.C3OrderFulfillmentRestaurantSelection -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.C3OrderFulfillmentRestaurantSelection.Params.serializer())
                RouteInstance.from(
                    Route.C3OrderFulfillmentRestaurantSelection,
                    Route.C3OrderFulfillmentRestaurantSelection.Params(
                        requirePodSelection = params.requirePodSelection
                    )
                )
            }

            DeepLink.C3OrderWall -> RouteInstance.from(Route.C3OrderWall)
            DeepLink.C3Deals -> RouteInstance.from(Route.C3Deals)
            DeepLink.C3MobileCode -> {
                val params = urlParameterSerializer.parseParameters(parameters, DeepLink.C3MobileCode.Params.serializer())
                // A missing offerPropositionId falls back to the string "0", while a missing
                // offerId leaves instanceId null.
                RouteInstance.from(
                    Route.C3MobileCode,
                    Route.C3MobileCode.Params(
                        id = C3OfferId(
                            propositionId = params.offerPropositionId?.toString() ?: "0",
                            instanceId = params.offerId?.toString()
                        )
                    )
                )
            }

            DeepLink.C3Home -> RouteInstance.from(Route.C3Home)
            DeepLink.C3Profile -> RouteInstance.from(Route.C3Profile, Route.C3Profile.Params())
            // All three magic links open the same C3Mfa screen and redirect to C3Home on success.
            // The activation code is the first non-blank path segment. For example, segments ["",
            // "ABC123"] give "ABC123", and it is null when urlSegments is null or every segment is
            // blank.
            DeepLink.RegistrationMagicLink, DeepLink.LoginMagicLink, DeepLink.DeviceMagicLink -> RouteInstance.from(
                Route.C3Mfa,
                Route.C3Mfa.Params(
                    redirectOnSuccessRoute = kmmRouteBuilder.buildKmmRoute(Route.C3Home),
                    origin = when (deepLink) {
                        // Only the registration link gets the Registration origin, and the device
                        // link shares the Login origin.
                        DeepLink.RegistrationMagicLink -> Route.C3Mfa.Origin.Registration
                        DeepLink.LoginMagicLink -> Route.C3Mfa.Origin.Login
                        DeepLink.DeviceMagicLink -> Route.C3Mfa.Origin.Login
                        else -> Route.C3Mfa.Origin.Login
                    },
                    activationCode = urlSegments?.firstOrNull { it.isNotBlank() },
                    isFromDeeplink = true
                )
            )
        }
    }

    /**
     * Parsing, lookup and mapping happen in that order, and only the first two return null on
     * failure.
     */
    override fun translateLinkToKmmRoute(link: String): RouteInstance<out RouteParams>? {
        // Get just the Deep Link `scheme/authority` without any parameters
        val url = try {
            // Ktor throws on a malformed string. That is logged at debug level and turned into
            // null, so the caller just sees an untranslatable link.
            Url(link)
        } catch (exception: Exception) {
            Napier.d("The link cannot be translated to KmmRoute: $link")
            return null
        }
        // The query and path are excluded from the lookup. For example, a link carrying
        // "?offerid=5" matches the same name as the bare scheme and authority. An unknown name
        // returns null without logging.
        val deepLink = getDeeplinkFromUrl(url.protocolWithAuthority) ?: return null
        // The raw path segments are passed on, and only the magic link branches read them, as the
        // activation code.
        return mapDeepLinkToRoute(deepLink, url.parameters, url.rawSegments)
    }
}

/**
 * Parses a locale string such as "en-US" or "en_US" into a [SelectedLanguage],
 * with the language code lower-cased and the country code upper-cased.
 */
private fun SelectedLanguage.Companion.parse(s: String): SelectedLanguage {
    // The hyphen is checked first, so a string containing both separators is split on "-".
    val parts = when {
        s.contains("-") -> s.split("-")
        s.contains("_") -> s.split("_")
        else -> throw IllegalArgumentException(
            "$s is not a valid locale string. Missing or unknown separator between language and country code"
        )
    }
    // A separator guarantees at least two parts. Extra parts are ignored, so "zh-Hant-TW" gives
    // country "HANT".
    val language = parts[0]
    // A trailing separator still yields two parts. For example, "en-" gives an empty country code
    // rather than an error.
    val country = parts[1]
    // Case is normalised on both sides. For example, "EN_us" becomes language "en" and country
    // "US".
    return SelectedLanguage(language.lowercase(), country.uppercase())
}
