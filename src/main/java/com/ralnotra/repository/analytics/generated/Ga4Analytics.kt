/*
 * Declares the contract for sending GA4 analytics: each method prefixed log reports one event with
 * its parameters, and each method prefixed set passes a single value. Every method returns Unit,
 * so callers get no result or error signal back through this interface. Nullable parameters with a
 * null default are optional, and the rest must be supplied. Kotlin overrides cannot redeclare
 * default values, so the defaults written here apply to every implementation and caller. Several
 * optional parameters come before required ones, so those calls need named arguments.
 */
package com.ralnotra.repository.analytics.generated

/**
 * Generated GA4 analytics wrapper.
 */
interface Ga4Analytics {
    /**
     * userProfileType is defaulted but comes before the required screenName, so a positional call
     * must still pass it; omitting it needs named arguments, for example logScreenView(screenName
     * = "home", contentGroup = "main").
     */
    fun logScreenView(userProfileType: UserProfileType? = null,
        screenName: String,
        contentGroup: String,
        affiliation: String? = null,
        restaurantName: String? = null,
    )

    /**
     * contentType is the only required parameter, and all eight others default to null, so the
     * smallest valid call passes just a ContentType.
     */
    fun logSelectContent(
        contentType: ContentType,
        contentId: ContentId? = null,
        affiliation: String? = null,
        restaurantName: String? = null,
        clickUrl: String? = null,
        restaurantStatus: RestaurantStatus? = null,
        contentName: String? = null,
        dynamicId: String? = null,
    )

    /**
     * contentId comes before contentType here, the reverse of logSelectContent, so positional
     * calls copied between the two would put arguments in the wrong slots; named arguments avoid
     * this.
     */
    fun logViewContent(
        contentId: ContentId? = null,
        contentType: ContentType,
        contentName: String? = null,
        clickUrl: String? = null,
        contentListPosition: String? = null,
        dynamicId: String? = null,
    )

    fun logDismissContent(
        contentId: ContentId? = null,
        contentType: ContentType,
        clickUrl: String? = null,
        contentName: String? = null,
        dynamicId: String? = null,
    )

    fun logChangeMenu(menuType: MenuType)

    fun logSignUpFlowComplete()

    fun logSignUp(method: Method)

    fun logPushReceive(pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        clickUrl: String? = null,
    )

    fun logPushOpen(pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        clickUrl: String? = null,
    )

    fun logScanQrCode()

    fun logForgotPasswordStart()

    fun logMfaDone()

    fun logMfaSetupStart()

    fun logLogout()

    fun logChangePassword()

    fun logLogin(method: Method)

    fun logCalledPlugin(pluginName: PluginName, pluginMethod: PluginMethod)

    fun logReportAnIssue(contentType: ContentType, dynamicId: String)

    fun logAcceptLoyaltyConsent()

    /**
     * The defaulted errorCode sits between the required errorMessage and displayType, so leaving
     * it out needs displayType passed by name.
     */
    fun logErrorShown(errorId: ErrorId,
        errorMessage: String,
        errorCode: String? = null,
        displayType: DisplayType,
        dynamicId: String? = null,
    )

    fun logSelectOrderRestaurant(affiliation: String,
        restaurantName: String,
        restaurantStatus: RestaurantStatus? = null,
    )

    /**
     * pod is optional here, while logRemoveFromCart, logViewItem, logCustomizeItem and logViewCart
     * require it; itemListId and itemListName are also only accepted by this cart event.
     */
    fun logAddToCart(affiliation: String,
        restaurantName: String,
        delivery: Boolean,
        itemListId: String? = null,
        itemListName: String? = null,
        value: Int,
        currency: String,
        items: List<Items>,
        pod: Pod? = null,
    )

    fun logRemoveFromCart(affiliation: String,
        restaurantName: String,
        delivery: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>,
    )

    fun logViewItem(affiliation: String,
        restaurantName: String,
        delivery: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>,
    )

    fun logCustomizeItem(affiliation: String,
        restaurantName: String,
        delivery: Boolean,
        pod: Pod,
        items: List<Items>,
    )

    fun logViewItemList(items: List<Items>,
        itemListName: String,
        itemListId: String,
        currency: String,
        delivery: Boolean,
        affiliation: String? = null,
        restaurantName: String? = null,
        value: Int,
        pod: Pod? = null,
    )

    /**
     * delivery is nullable here, while the other item and cart events take it as a required
     * Boolean.
     */
    fun logSelectItem(itemListName: String,
        itemListId: String,
        delivery: Boolean? = null,
        affiliation: String? = null,
        restaurantName: String? = null,
        currency: String,
        pod: Pod? = null,
        items: List<Items>,
    )

    /**
     * The optional podNumber comes before the required pod, so logSelectPod(pod = p) is the form
     * that leaves it out.
     */
    fun logSelectPod(podNumber: String? = null, pod: Pod)

    fun logViewCart(affiliation: String,
        restaurantName: String,
        delivery: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>,
    )

    fun logAddShippingInfo(shippingTier: ShippingTier)

    fun logStartOrderFlow()

    fun logTutorialBegin(tutorialId: TutorialId, isPunchcard: String)

    fun logTutorialComplete(tutorialId: TutorialId, isPunchcard: String)

    fun logViewOffer(offerType: OfferType, offerId: String, offerName: String)

    fun logSelectOffer(offerType: OfferType, offerId: String, offerName: String)

    fun logReserveOffer(offerType: OfferType,
        offerId: String,
        offerName: String,
        delivery: Boolean,
    )

    fun logRedeemOffer(offerId: String, offerName: String, offerType: OfferType)

    fun logAddExternalCampaignOffer(offerType: OfferType, offerId: String)

    fun logSpendVirtualCurrency(virtualCurrencyName: VirtualCurrencyName, itemName: String, value: Int)

    /**
     * numberOfSearchResults and zeroSearchResults are passed separately and nothing here ties them
     * together, so the caller must keep them consistent, for example 0 with the ZeroSearchResults
     * value for no results.
     */
    fun logSearch(searchTerm: String? = null,
        numberOfSearchResults: Int,
        zeroSearchResults: ZeroSearchResults,
    )

    fun logRestaurantDetailOpen(affiliation: String)

    fun logRestaurantDetailClosed(affiliation: String)

    /**
     * deeplinkUrl is the only required parameter and comes last, so every call names it, while the
     * seven session and UTM values each default to null.
     */
    fun logDeeplinkFirstOpen(medsSessionId: String? = null,
        medsLinkCode: String? = null,
        utmSource: String? = null,
        utmMedium: String? = null,
        utmCampaign: String? = null,
        utmTerm: String? = null,
        utmContent: String? = null,
        deeplinkUrl: String,
    )

    /**
     * Same parameters and defaults as logDeeplinkFirstOpen, so one argument set can be passed to
     * either event.
     */
    fun logDeeplinkAppOpen(medsSessionId: String? = null,
        medsLinkCode: String? = null,
        utmSource: String? = null,
        utmMedium: String? = null,
        utmCampaign: String? = null,
        utmTerm: String? = null,
        utmContent: String? = null,
        deeplinkUrl: String,
    )

    fun logSwitchMarket(fromId: String, toId: String)

    /**
     * Each set method takes exactly one value; the ones with a nullable parameter and null default
     * can be called with no argument.
     */
    fun setStartOrderFlowIsRedesigned(isRedesigned: Boolean)

    fun setMcdLanguage(language: String)

    fun setAppIsRedesign(isRedesign: Boolean)

    fun setPushNotifications(enabled: Boolean? = null)

    fun setEmailAccepted(accepted: Boolean)

    fun setReceiveEmailOn(enabled: Boolean)

    fun setSmsNotificationsOn(enabled: Boolean)

    fun setImLovinIt(accepted: Boolean)

    fun setPersonalizedAdsAccepted(accepted: Boolean)

    fun setAcceptAdStorage(accepted: Boolean)

    fun setAcceptAdUserData(accepted: Boolean)

    fun setAcceptAdPersonalize(accepted: Boolean)

    fun setProfilingAccepted(accepted: Boolean)

    fun setLoyaltyAccepted(accepted: Boolean)

    fun setAcceptCamera(enabled: Boolean? = null)

    fun setAcceptAnalyticsStorage(accepted: Boolean)

    fun setSelectedRestaurant(restaurantId: String)

    fun setRegisteredUser(registered: Boolean)

    fun setLoyaltySystem(systemType: LoyaltySystem)

    fun setIsMop(enabled: Boolean)

    fun setIsMds(enabled: Boolean)

    fun setIsClr(enabled: Boolean)

    fun setAccessibilityVoiceover(enabled: Boolean)

    fun setMarketId(marketId: String)

    fun setAcceptAdvertId(accepted: Boolean? = null)

    fun setAcceptGoogleAdvertId(accepted: Boolean? = null)

    fun setKochava(enabled: Boolean? = null)

    fun setLocationSettings(enabled: Boolean? = null)

    fun setLocationTrackingActive(active: Boolean)

    fun setLoggedIn(loggedIn: Boolean)

    fun setLoginState(loginState: LoginState)

    /**
     * logVideoStart and logVideoPause have identical signatures, while logVideoProgress swaps
     * videoCurrentTime for videoPercent and drops videoTargetUrl and videoDuration.
     */
    fun logVideoStart(videoTitle: String,
        videoId: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoDuration: Int,
        videoUrl: String,
    )

    fun logVideoPause(videoTitle: String,
        videoId: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoDuration: Int,
        videoUrl: String,
    )

    fun logVideoProgress(videoTitle: String,
        videoId: Int,
        videoPercent: Int,
        videoAutostart: String,
        videoUrl: String,
    )

    /**
     * Unlike start and pause, completion takes videoDuration but no videoCurrentTime.
     */
    fun logVideoComplete(videoTitle: String,
        videoId: Int,
        videoDuration: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoUrl: String,
    )
}
