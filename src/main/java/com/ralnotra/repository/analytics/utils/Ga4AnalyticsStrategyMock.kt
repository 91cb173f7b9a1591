/*
 * Implements Ga4AnalyticsStrategy so that no call on it ever returns normally. Each interface
 * override passes its arguments unchanged, in declaration order, to a public companion method with
 * the same name plus a _2 suffix. A companion does one of two things. It either throws
 * ArgumentsExtractedException carrying a list made of this receiver followed by every argument, or
 * it calls mokkeryRuntimeError, whose Nothing return type means it must throw. In this class the
 * 21 companions that extract arguments are exactly those with at least one nullable parameter; the
 * rest take only non-null parameters or none, and raise the error. The class holds no state, so
 * calls need no setup and no particular order.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.DisplayType
import com.ralnotra.repository.analytics.generated.ErrorId
import com.ralnotra.repository.analytics.generated.Items
import com.ralnotra.repository.analytics.generated.LoginState
import com.ralnotra.repository.analytics.generated.LoyaltySystem
import com.ralnotra.repository.analytics.generated.MenuType
import com.ralnotra.repository.analytics.generated.Method
import com.ralnotra.repository.analytics.generated.OfferType
import com.ralnotra.repository.analytics.generated.PluginMethod
import com.ralnotra.repository.analytics.generated.PluginName
import com.ralnotra.repository.analytics.generated.Pod
import com.ralnotra.repository.analytics.generated.RestaurantStatus
import com.ralnotra.repository.analytics.generated.ShippingTier
import com.ralnotra.repository.analytics.generated.TutorialId
import com.ralnotra.repository.analytics.generated.UserProfileType
import com.ralnotra.repository.analytics.generated.VirtualCurrencyName
import com.ralnotra.repository.analytics.generated.ZeroSearchResults
import com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy
import dev.mokkery.internal.defaults.ArgumentsExtractedException
import dev.mokkery.internal.utils.mokkeryRuntimeError

// Default-argument extractor for Ga4AnalyticsStrategy: calls of methods with default
// parameters report their arguments via ArgumentsExtractedException, all others fail.
class Ga4AnalyticsStrategyMock : Ga4AnalyticsStrategy {
    /**
     * An interface caller reaches initialize_2 through this call, and that companion returns
     * Nothing, so the error thrown there propagates out of initialize unchanged.
     */
    override fun initialize() {
        initialize_2()
    }

    /**
     * No arguments to forward; the companion raises the fixed mokkeryRuntimeError message.
     */
    override fun logAcceptLoyaltyConsent() {
        logAcceptLoyaltyConsent_2()
    }

    /**
     * Both arguments are non-null, and logAddExternalCampaignOffer_2 raises the error whatever
     * their values, so only the signature shape matters here.
     */
    override fun logAddExternalCampaignOffer(offerType: OfferType, offerId: String) {
        logAddExternalCampaignOffer_2(offerType, offerId)
    }

    /**
     * Single non-null enum-typed argument; this falls on the erroring path like the other
     * one-argument non-null methods.
     */
    override fun logAddShippingInfo(shippingTier: ShippingTier) {
        logAddShippingInfo_2(shippingTier)
    }

    /**
     * Nine arguments are forwarded by position. logAddToCart_2 turns them into a ten-element list
     * with the receiver at index 0, so affiliation lands at index 1 and pod at index 9.
     */
    override fun logAddToCart(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        detail: String?,
        extraDetail: String?,
        value: Int,
        currency: String,
        items: List<Items>,
        pod: Pod?
    ) {
        // detail and extraDetail are both String?, so swapping them here would still compile. It
        // would, however, silently exchange their positions in the extracted list.
        logAddToCart_2(affiliation, restaurantName, flag, detail, extraDetail, value, currency, items, pod)
    }

    /**
     * The plugin name and method pair is non-null on both sides, so the companion errors rather
     * than capturing them.
     */
    override fun logCalledPlugin(pluginName: PluginName, pluginMethod: PluginMethod) {
        logCalledPlugin_2(pluginName, pluginMethod)
    }

    /**
     * A single non-null MenuType argument; the erroring companion does not inspect it.
     */
    override fun logChangeMenu(menuType: MenuType) {
        logChangeMenu_2(menuType)
    }

    override fun logChangePassword() {
        logChangePassword_2()
    }

    /**
     * All five parameters are non-null and logCustomizeItem_2 errors. So this call fails even
     * though its parameters largely overlap logAddToCart's, which extracts.
     */
    override fun logCustomizeItem(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        items: List<Items>
    ) {
        logCustomizeItem_2(affiliation, restaurantName, flag, pod, items)
    }

    /**
     * Seven String? arguments followed by a non-null deeplinkUrl. Every one reaches
     * logDeeplinkAppOpen_2 and is captured, null entries included.
     */
    override fun logDeeplinkAppOpen(
        source: String?,
        medium: String?,
        campaign: String?,
        term: String?,
        content: String?,
        campaignId: String?,
        linkId: String?,
        deeplinkUrl: String
    ) {
        // The compiler accepts any reordering of the seven same-typed String? arguments. Only this
        // exact order keeps each list position matched to its parameter name.
        logDeeplinkAppOpen_2(source, medium, campaign, term, content, campaignId, linkId, deeplinkUrl)
    }

    /**
     * Signature and forwarding mirror logDeeplinkAppOpen; the extracted list from
     * logDeeplinkFirstOpen_2 has the same nine-element layout.
     */
    override fun logDeeplinkFirstOpen(
        source: String?,
        medium: String?,
        campaign: String?,
        term: String?,
        content: String?,
        campaignId: String?,
        linkId: String?,
        deeplinkUrl: String
    ) {
        logDeeplinkFirstOpen_2(source, medium, campaign, term, content, campaignId, linkId, deeplinkUrl)
    }

    /**
     * contentId is nullable and precedes contentType. In the extracted list, index 1 may therefore
     * hold null, while index 2 holds a ContentType.
     */
    override fun logDismissContent(
        contentId: ContentId?,
        contentType: ContentType,
        label: String?,
        location: String?,
        link: String?
    ) {
        logDismissContent_2(contentId, contentType, label, location, link)
    }

    /**
     * errorCode and errorSource are the nullable arguments. Their presence puts this method on the
     * extracting path, even though errorId, errorMessage and displayType are required.
     */
    override fun logErrorShown(
        errorId: ErrorId,
        errorMessage: String,
        errorCode: String?,
        displayType: DisplayType,
        errorSource: String?
    ) {
        logErrorShown_2(errorId, errorMessage, errorCode, displayType, errorSource)
    }

    /**
     * Argument-free event; like every no-argument method here, its companion errors.
     */
    override fun logForgotPasswordStart() {
        logForgotPasswordStart_2()
    }

    /**
     * Method is non-null, so logLogin_2 errors; logSignUp below takes the same single argument and
     * behaves the same.
     */
    override fun logLogin(method: Method) {
        logLogin_2(method)
    }

    /**
     * No arguments; the call ends in logLogout_2's error.
     */
    override fun logLogout() {
        logLogout_2()
    }

    override fun logMfaDone() {
        logMfaDone_2()
    }

    override fun logMfaSetupStart() {
        logMfaSetupStart_2()
    }

    /**
     * pushType is the only nullable argument. The four String arguments before it are non-null,
     * yet all five are captured in order by logPushOpen_2.
     */
    override fun logPushOpen(
        pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        pushType: String?
    ) {
        logPushOpen_2(pushTitle, pushId, pushTime, pushDeviceTime, pushType)
    }

    /**
     * Same five-argument layout as logPushOpen, forwarded to logPushReceive_2, which builds an
     * identical list shape.
     */
    override fun logPushReceive(
        pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        pushType: String?
    ) {
        logPushReceive_2(pushTitle, pushId, pushTime, pushDeviceTime, pushType)
    }

    /**
     * The parameter order here is offerId, offerName, offerType, unlike logSelectOffer and
     * logViewOffer, which start with offerType. The companion errors, so no list position depends
     * on this order.
     */
    override fun logRedeemOffer(offerId: String, offerName: String, offerType: OfferType) {
        logRedeemOffer_2(offerId, offerName, offerType)
    }

    /**
     * Shares its seven non-null parameters with logViewCart and logViewItem, and all three
     * companions error.
     */
    override fun logRemoveFromCart(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ) {
        logRemoveFromCart_2(affiliation, restaurantName, flag, pod, value, currency, items)
    }

    /**
     * dynamicId and contentType are both required, so logReportAnIssue_2 errors.
     */
    override fun logReportAnIssue(contentType: ContentType, dynamicId: String) {
        logReportAnIssue_2(contentType, dynamicId)
    }

    /**
     * Four non-null arguments including a Boolean flag, all forwarded to an erroring companion.
     */
    override fun logReserveOffer(offerType: OfferType, offerId: String, offerName: String, flag: Boolean) {
        logReserveOffer_2(offerType, offerId, offerName, flag)
    }

    /**
     * Takes only affiliation, which is non-null; the companion errors, as does
     * logRestaurantDetailOpen's.
     */
    override fun logRestaurantDetailClosed(affiliation: String) {
        logRestaurantDetailClosed_2(affiliation)
    }

    override fun logRestaurantDetailOpen(affiliation: String) {
        logRestaurantDetailOpen_2(affiliation)
    }

    /**
     * No arguments; the call ends in logScanQrCode_2's error.
     */
    override fun logScanQrCode() {
        logScanQrCode_2()
    }

    /**
     * type is nullable and comes first, while screenName and contentGroup are required. The
     * extracted list therefore has six elements with the receiver at 0 and type at 1.
     */
    override fun logScreenView(
        type: UserProfileType?,
        screenName: String,
        contentGroup: String,
        label: String?,
        location: String?
    ) {
        logScreenView_2(type, screenName, contentGroup, label, location)
    }

    /**
     * For example, logSearch(null, 0, z) throws with [this, null, 0, z]. resultCount is captured
     * as given, with no check against zeroSearchResults.
     */
    override fun logSearch(searchTerm: String?, resultCount: Int, zeroSearchResults: ZeroSearchResults) {
        logSearch_2(searchTerm, resultCount, zeroSearchResults)
    }

    /**
     * Eight arguments, six of them nullable (id, label, location, link, status, detail and
     * extraDetail apart from contentType). All pass through, and logSelectContent_2 captures them
     * after the receiver.
     */
    override fun logSelectContent(
        contentType: ContentType,
        id: ContentId?,
        label: String?,
        location: String?,
        link: String?,
        status: RestaurantStatus?,
        detail: String?,
        extraDetail: String?
    ) {
        logSelectContent_2(contentType, id, label, location, link, status, detail, extraDetail)
    }

    /**
     * flag is Boolean? here, whereas logAddToCart and logViewItemList take a non-null Boolean
     * flag. Any of flag, label, location or pod may arrive as null in the list.
     */
    override fun logSelectItem(
        itemListName: String,
        itemListId: String,
        flag: Boolean?,
        label: String?,
        location: String?,
        currency: String,
        pod: Pod?,
        items: List<Items>
    ) {
        logSelectItem_2(itemListName, itemListId, flag, label, location, currency, pod, items)
    }

    /**
     * Three non-null offer arguments; the companion errors, as logViewOffer's does for the same
     * parameter list.
     */
    override fun logSelectOffer(offerType: OfferType, offerId: String, offerName: String) {
        logSelectOffer_2(offerType, offerId, offerName)
    }

    /**
     * status is the one nullable argument, so this extracts a four-element list: receiver,
     * affiliation, restaurantName and status.
     */
    override fun logSelectOrderRestaurant(affiliation: String, restaurantName: String, status: RestaurantStatus?) {
        logSelectOrderRestaurant_2(affiliation, restaurantName, status)
    }

    /**
     * For example, logSelectPod(null, p) throws with [this, null, p]. The null label keeps its
     * slot, so pod stays at index 2.
     */
    override fun logSelectPod(label: String?, pod: Pod) {
        logSelectPod_2(label, pod)
    }

    /**
     * Same single Method argument as logLogin, and likewise an erroring companion.
     */
    override fun logSignUp(method: Method) {
        logSignUp_2(method)
    }

    override fun logSignUpFlowComplete() {
        logSignUpFlowComplete_2()
    }

    /**
     * value is a plain Int passed on untouched; the companion errors before any use of it.
     */
    override fun logSpendVirtualCurrency(virtualCurrencyName: VirtualCurrencyName, itemName: String, value: Int) {
        logSpendVirtualCurrency_2(virtualCurrencyName, itemName, value)
    }

    override fun logStartOrderFlow() {
        logStartOrderFlow_2()
    }

    /**
     * Both market identifiers are non-null Strings forwarded to an erroring companion.
     */
    override fun logSwitchMarket(fromId: String, toId: String) {
        logSwitchMarket_2(fromId, toId)
    }

    /**
     * isPunchcard is a String, not a Boolean, and non-null; logTutorialComplete has the same shape
     * and also errors.
     */
    override fun logTutorialBegin(tutorialId: TutorialId, isPunchcard: String) {
        logTutorialBegin_2(tutorialId, isPunchcard)
    }

    override fun logTutorialComplete(tutorialId: TutorialId, isPunchcard: String) {
        logTutorialComplete_2(tutorialId, isPunchcard)
    }

    /**
     * None of the four video methods has a nullable parameter, so all their companions error. This
     * one lacks videoPercent, which logVideoPause and logVideoStart carry.
     */
    override fun logVideoComplete(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoUrl: String
    ) {
        logVideoComplete_2(videoTitle, videoDuration, videoCurrentTime, videoAutostart, videoTargetUrl, videoUrl)
    }

    /**
     * videoPercent sits between videoTargetUrl and videoUrl, matching logVideoStart's layout
     * exactly.
     */
    override fun logVideoPause(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoPercent: Int,
        videoUrl: String
    ) {
        logVideoPause_2(videoTitle, videoDuration, videoCurrentTime, videoAutostart, videoTargetUrl, videoPercent, videoUrl)
    }

    /**
     * The shortest video signature, with neither videoTargetUrl nor videoPercent; it is forwarded
     * to an erroring companion like the others.
     */
    override fun logVideoProgress(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoUrl: String
    ) {
        logVideoProgress_2(videoTitle, videoDuration, videoCurrentTime, videoAutostart, videoUrl)
    }

    override fun logVideoStart(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoPercent: Int,
        videoUrl: String
    ) {
        logVideoStart_2(videoTitle, videoDuration, videoCurrentTime, videoAutostart, videoTargetUrl, videoPercent, videoUrl)
    }

    /**
     * Identical parameter list to logViewItem and logRemoveFromCart; the call ends in the
     * logViewCart_2 error.
     */
    override fun logViewCart(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ) {
        logViewCart_2(affiliation, restaurantName, flag, pod, value, currency, items)
    }

    /**
     * contentId, label, location, link and detail are nullable; logViewContent_2 captures all six
     * arguments behind the receiver.
     */
    override fun logViewContent(
        contentId: ContentId?,
        contentType: ContentType,
        label: String?,
        location: String?,
        link: String?,
        detail: String?
    ) {
        logViewContent_2(contentId, contentType, label, location, link, detail)
    }

    /**
     * Every parameter is non-null, so logViewItem_2 errors rather than extracting.
     */
    override fun logViewItem(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ) {
        logViewItem_2(affiliation, restaurantName, flag, pod, value, currency, items)
    }

    /**
     * items is the first parameter here, unlike logAddToCart where it comes near the end. In the
     * extracted list, items is therefore at index 1.
     */
    override fun logViewItemList(
        items: List<Items>,
        itemListName: String,
        itemListId: String,
        currency: String,
        flag: Boolean,
        label: String?,
        location: String?,
        value: Int,
        pod: Pod?
    ) {
        logViewItemList_2(items, itemListName, itemListId, currency, flag, label, location, value, pod)
    }

    override fun logViewOffer(offerType: OfferType, offerId: String, offerName: String) {
        logViewOffer_2(offerType, offerId, offerName)
    }

    /**
     * Non-null Boolean setters such as this one all reach an erroring companion, whether the value
     * is true or false.
     */
    override fun setAcceptAdPersonalize(value: Boolean) {
        setAcceptAdPersonalize_2(value)
    }

    override fun setAcceptAdStorage(value: Boolean) {
        setAcceptAdStorage_2(value)
    }

    override fun setAcceptAdUserData(value: Boolean) {
        setAcceptAdUserData_2(value)
    }

    /**
     * value is Boolean?, so setAcceptAdvertId_2 extracts. The list always has two elements, for
     * example [this, null] when value is null.
     */
    override fun setAcceptAdvertId(value: Boolean?) {
        setAcceptAdvertId_2(value)
    }

    override fun setAcceptAnalyticsStorage(value: Boolean) {
        setAcceptAnalyticsStorage_2(value)
    }

    /**
     * Nullable Boolean like setAcceptAdvertId, so it extracts [this, value] too.
     */
    override fun setAcceptCamera(value: Boolean?) {
        setAcceptCamera_2(value)
    }

    /**
     * Another nullable-Boolean setter on the extracting path, with the same two-element list.
     */
    override fun setAcceptGoogleAdvertId(value: Boolean?) {
        setAcceptGoogleAdvertId_2(value)
    }

    override fun setAccessibilityVoiceover(value: Boolean) {
        setAccessibilityVoiceover_2(value)
    }

    /**
     * Non-null Boolean; the error is raised whichever value is passed.
     */
    override fun setAnalyticsEnabled(value: Boolean) {
        setAnalyticsEnabled_2(value)
    }

    override fun setAppIsRedesign(value: Boolean) {
        setAppIsRedesign_2(value)
    }

    /**
     * The consent map is forwarded as the same reference. The companion errors whatever its
     * contents, including an empty map.
     */
    override fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        setConsent_2(consents)
    }

    /**
     * A Map<String, Any> with non-null values; it is non-nullable itself, so this setter is on the
     * erroring path.
     */
    override fun setDefaultEventParameters(parameters: Map<String, Any>) {
        setDefaultEventParameters_2(parameters)
    }

    override fun setEmailAccepted(value: Boolean) {
        setEmailAccepted_2(value)
    }

    override fun setImLovinIt(value: Boolean) {
        setImLovinIt_2(value)
    }

    override fun setIsClr(value: Boolean) {
        setIsClr_2(value)
    }

    override fun setIsMds(value: Boolean) {
        setIsMds_2(value)
    }

    override fun setIsMop(value: Boolean) {
        setIsMop_2(value)
    }

    /**
     * Nullable Boolean, so the companion extracts [this, value] instead of erroring.
     */
    override fun setKochava(value: Boolean?) {
        setKochava_2(value)
    }

    /**
     * Nullable Boolean; setLocationSettings_2 extracts, while the neighbouring
     * setLocationTrackingActive takes a non-null Boolean and errors.
     */
    override fun setLocationSettings(value: Boolean?) {
        setLocationSettings_2(value)
    }

    override fun setLocationTrackingActive(value: Boolean) {
        setLocationTrackingActive_2(value)
    }

    override fun setLoggedIn(value: Boolean) {
        setLoggedIn_2(value)
    }

    /**
     * LoginState is non-null, so setLoginState_2 errors, as does setLoggedIn's Boolean counterpart
     * above.
     */
    override fun setLoginState(loginState: LoginState) {
        setLoginState_2(loginState)
    }

    override fun setLoyaltyAccepted(value: Boolean) {
        setLoyaltyAccepted_2(value)
    }

    /**
     * systemType is a non-null LoyaltySystem; the companion errors.
     */
    override fun setLoyaltySystem(systemType: LoyaltySystem) {
        setLoyaltySystem_2(systemType)
    }

    override fun setMarketId(marketId: String) {
        setMarketId_2(marketId)
    }

    override fun setMcdLanguage(language: String) {
        setMcdLanguage_2(language)
    }

    /**
     * emailAddress is passed to a companion that errors before doing anything else with it, so
     * this class keeps no copy of the value.
     */
    override fun setOnDeviceConversionMeasurement(emailAddress: String) {
        setOnDeviceConversionMeasurement_2(emailAddress)
    }

    override fun setPersonalizedAdsAccepted(value: Boolean) {
        setPersonalizedAdsAccepted_2(value)
    }

    override fun setProfilingAccepted(value: Boolean) {
        setProfilingAccepted_2(value)
    }

    /**
     * The last of the six nullable-Boolean setters; setPushNotifications_2 extracts [this, value].
     */
    override fun setPushNotifications(value: Boolean?) {
        setPushNotifications_2(value)
    }

    override fun setReceiveEmailOn(value: Boolean) {
        setReceiveEmailOn_2(value)
    }

    override fun setRegisteredUser(value: Boolean) {
        setRegisteredUser_2(value)
    }

    /**
     * restaurantId is a non-null String; the call ends in the companion's error.
     */
    override fun setSelectedRestaurant(restaurantId: String) {
        setSelectedRestaurant_2(restaurantId)
    }

    override fun setSmsNotificationsOn(value: Boolean) {
        setSmsNotificationsOn_2(value)
    }

    /**
     * Final override, with the same non-null Boolean erroring pattern as the other flag setters.
     */
    override fun setStartOrderFlowIsRedesigned(value: Boolean) {
        setStartOrderFlowIsRedesigned_2(value)
    }

    /**
     * The expression body needs no throw keyword because mokkeryRuntimeError returns Nothing. The
     * message is the same for every erroring companion, so only the stack trace shows which method
     * was hit.
     */
    fun initialize_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logAcceptLoyaltyConsent_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logAddExternalCampaignOffer_2(offerType: OfferType, offerId: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logAddShippingInfo_2(shippingTier: ShippingTier): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The extracted list has this layout: 0 receiver, 1 affiliation, 2 restaurantName, 3 flag, 4
     * detail, 5 extraDetail, 6 value, 7 currency, 8 items, 9 pod.
     */
    fun logAddToCart_2(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        detail: String?,
        extraDetail: String?,
        value: Int,
        currency: String,
        items: List<Items>,
        pod: Pod?
    ): Nothing {
        // listOf keeps null entries in place. A call with detail = null and pod = null still
        // yields ten elements, with nulls at indices 4 and 9.
        throw ArgumentsExtractedException(
            listOf(this, affiliation, restaurantName, flag, detail, extraDetail, value, currency, items, pod)
        )
    }

    /**
     * Both arguments are non-null, and the shared error message is raised.
     */
    fun logCalledPlugin_2(pluginName: PluginName, pluginMethod: PluginMethod): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logChangeMenu_2(menuType: MenuType): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logChangePassword_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The parameters match those the override receives. They are declared only to keep the
     * signatures aligned, since the error is raised regardless of their values.
     */
    fun logCustomizeItem_2(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        items: List<Items>
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The layout is receiver at 0, then source through linkId at 1 to 7, and deeplinkUrl at 8.
     * deeplinkUrl is the only element besides the receiver that is never null.
     */
    fun logDeeplinkAppOpen_2(
        source: String?,
        medium: String?,
        campaign: String?,
        term: String?,
        content: String?,
        campaignId: String?,
        linkId: String?,
        deeplinkUrl: String
    ): Nothing {
        // Reordering entries inside listOf would change which position each value occupies without
        // any compile error, because seven of them share the type String?.
        throw ArgumentsExtractedException(
            listOf(this, source, medium, campaign, term, content, campaignId, linkId, deeplinkUrl)
        )
    }

    fun logDeeplinkFirstOpen_2(
        source: String?,
        medium: String?,
        campaign: String?,
        term: String?,
        content: String?,
        campaignId: String?,
        linkId: String?,
        deeplinkUrl: String
    ): Nothing {
        // Same nine-element list as logDeeplinkAppOpen_2; nothing in the list itself tells the two
        // events apart.
        throw ArgumentsExtractedException(
            listOf(this, source, medium, campaign, term, content, campaignId, linkId, deeplinkUrl)
        )
    }

    fun logDismissContent_2(
        contentId: ContentId?,
        contentType: ContentType,
        label: String?,
        location: String?,
        link: String?
    ): Nothing {
        // Six elements: receiver, contentId (nullable), contentType, then label, location and
        // link, each possibly null.
        throw ArgumentsExtractedException(listOf(this, contentId, contentType, label, location, link))
    }

    fun logErrorShown_2(
        errorId: ErrorId,
        errorMessage: String,
        errorCode: String?,
        displayType: DisplayType,
        errorSource: String?
    ): Nothing {
        // errorCode lands at index 3 and errorSource at index 5, and both may be null.
        // errorMessage at index 2 is always a String.
        throw ArgumentsExtractedException(listOf(this, errorId, errorMessage, errorCode, displayType, errorSource))
    }

    fun logForgotPasswordStart_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logLogin_2(method: Method): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logLogout_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logMfaDone_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logMfaSetupStart_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * pushType, the only nullable value, ends up last at index 5.
     */
    fun logPushOpen_2(
        pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        pushType: String?
    ): Nothing {
        // The four String arguments are captured as given; no format check is applied to pushTime
        // or pushDeviceTime.
        throw ArgumentsExtractedException(listOf(this, pushTitle, pushId, pushTime, pushDeviceTime, pushType))
    }

    fun logPushReceive_2(
        pushTitle: String,
        pushId: String,
        pushTime: String,
        pushDeviceTime: String,
        pushType: String?
    ): Nothing {
        // Same six-element layout as logPushOpen_2.
        throw ArgumentsExtractedException(listOf(this, pushTitle, pushId, pushTime, pushDeviceTime, pushType))
    }

    fun logRedeemOffer_2(offerId: String, offerName: String, offerType: OfferType): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Seven non-null parameters matching logViewCart_2 and logViewItem_2, and all three raise the
     * same error.
     */
    fun logRemoveFromCart_2(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logReportAnIssue_2(contentType: ContentType, dynamicId: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logReserveOffer_2(offerType: OfferType, offerId: String, offerName: String, flag: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logRestaurantDetailClosed_2(affiliation: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logRestaurantDetailOpen_2(affiliation: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logScanQrCode_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * type at index 1 may be null, while screenName at 2 and contentGroup at 3 are never null.
     */
    fun logScreenView_2(
        type: UserProfileType?,
        screenName: String,
        contentGroup: String,
        label: String?,
        location: String?
    ): Nothing {
        throw ArgumentsExtractedException(listOf(this, type, screenName, contentGroup, label, location))
    }

    fun logSearch_2(searchTerm: String?, resultCount: Int, zeroSearchResults: ZeroSearchResults): Nothing {
        // resultCount is boxed into the list as an Int unchanged, so zero and negative counts are
        // captured alike.
        throw ArgumentsExtractedException(listOf(this, searchTerm, resultCount, zeroSearchResults))
    }

    fun logSelectContent_2(
        contentType: ContentType,
        id: ContentId?,
        label: String?,
        location: String?,
        link: String?,
        status: RestaurantStatus?,
        detail: String?,
        extraDetail: String?
    ): Nothing {
        // The list has nine elements: the receiver, then contentType at index 1 and extraDetail at
        // index 8.
        throw ArgumentsExtractedException(
            listOf(this, contentType, id, label, location, link, status, detail, extraDetail)
        )
    }

    fun logSelectItem_2(
        itemListName: String,
        itemListId: String,
        flag: Boolean?,
        label: String?,
        location: String?,
        currency: String,
        pod: Pod?,
        items: List<Items>
    ): Nothing {
        // flag is Boolean?, so index 3 may be null. items is last at index 8.
        throw ArgumentsExtractedException(
            listOf(this, itemListName, itemListId, flag, label, location, currency, pod, items)
        )
    }

    fun logSelectOffer_2(offerType: OfferType, offerId: String, offerName: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logSelectOrderRestaurant_2(affiliation: String, restaurantName: String, status: RestaurantStatus?): Nothing {
        // Four elements, with status at index 3 and possibly null.
        throw ArgumentsExtractedException(listOf(this, affiliation, restaurantName, status))
    }

    fun logSelectPod_2(label: String?, pod: Pod): Nothing {
        // The shortest extracting list among the log methods: receiver, label and pod.
        throw ArgumentsExtractedException(listOf(this, label, pod))
    }

    fun logSignUp_2(method: Method): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logSignUpFlowComplete_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Non-null parameters only, so the fixed error is raised.
     */
    fun logSpendVirtualCurrency_2(virtualCurrencyName: VirtualCurrencyName, itemName: String, value: Int): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logStartOrderFlow_2(): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logSwitchMarket_2(fromId: String, toId: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The tutorial pair both error; no TutorialId value changes that.
     */
    fun logTutorialBegin_2(tutorialId: TutorialId, isPunchcard: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logTutorialComplete_2(tutorialId: TutorialId, isPunchcard: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logVideoComplete_2(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoUrl: String
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Seven non-null parameters; the error is raised before any argument is looked at.
     */
    fun logVideoPause_2(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoPercent: Int,
        videoUrl: String
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logVideoProgress_2(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoUrl: String
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Same parameters as logVideoPause_2 and the same error path.
     */
    fun logVideoStart_2(
        videoTitle: String,
        videoDuration: Int,
        videoCurrentTime: Int,
        videoAutostart: String,
        videoTargetUrl: String,
        videoPercent: Int,
        videoUrl: String
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun logViewCart_2(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Seven elements, with detail last at index 6. Every position except the receiver and
     * contentType at index 2 may hold null.
     */
    fun logViewContent_2(
        contentId: ContentId?,
        contentType: ContentType,
        label: String?,
        location: String?,
        link: String?,
        detail: String?
    ): Nothing {
        throw ArgumentsExtractedException(listOf(this, contentId, contentType, label, location, link, detail))
    }

    fun logViewItem_2(
        affiliation: String,
        restaurantName: String,
        flag: Boolean,
        pod: Pod,
        value: Int,
        currency: String,
        items: List<Items>
    ): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Layout: 0 receiver, 1 items, 2 itemListName, 3 itemListId, 4 currency, 5 flag, 6 label, 7
     * location, 8 value, 9 pod. Only label, location and pod can be null.
     */
    fun logViewItemList_2(
        items: List<Items>,
        itemListName: String,
        itemListId: String,
        currency: String,
        flag: Boolean,
        label: String?,
        location: String?,
        value: Int,
        pod: Pod?
    ): Nothing {
        // listOf preserves this exact order, so a list read back by position must use these
        // indices rather than logAddToCart_2's.
        throw ArgumentsExtractedException(
            listOf(this, items, itemListName, itemListId, currency, flag, label, location, value, pod)
        )
    }

    fun logViewOffer_2(offerType: OfferType, offerId: String, offerName: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setAcceptAdPersonalize_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setAcceptAdStorage_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setAcceptAdUserData_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The list always has two elements. value may be true, false or null, and each is captured as
     * is.
     */
    fun setAcceptAdvertId_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    fun setAcceptAnalyticsStorage_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Same two-element extraction as setAcceptAdvertId_2.
     */
    fun setAcceptCamera_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    fun setAcceptGoogleAdvertId_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    fun setAccessibilityVoiceover_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setAnalyticsEnabled_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setAppIsRedesign_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The consent map is non-nullable, so this companion errors instead of capturing the map.
     */
    fun setConsent_2(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setDefaultEventParameters_2(parameters: Map<String, Any>): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setEmailAccepted_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setImLovinIt_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setIsClr_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setIsMds_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setIsMop_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Extracts [this, value], with value possibly null.
     */
    fun setKochava_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    /**
     * Extracts [this, value] like the other nullable-Boolean companions.
     */
    fun setLocationSettings_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    fun setLocationTrackingActive_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setLoggedIn_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setLoginState_2(loginState: LoginState): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setLoyaltyAccepted_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setLoyaltySystem_2(systemType: LoyaltySystem): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setMarketId_2(marketId: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setMcdLanguage_2(language: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The error is raised regardless of the emailAddress passed.
     */
    fun setOnDeviceConversionMeasurement_2(emailAddress: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setPersonalizedAdsAccepted_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setProfilingAccepted_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * The last extracting companion in the class, with the two-element [this, value] layout.
     */
    fun setPushNotifications_2(value: Boolean?): Nothing {
        throw ArgumentsExtractedException(listOf(this, value))
    }

    fun setReceiveEmailOn_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setRegisteredUser_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setSelectedRestaurant_2(restaurantId: String): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    fun setSmsNotificationsOn_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")

    /**
     * Final erroring companion; its non-null Boolean parameter matches its override's signature.
     */
    fun setStartOrderFlowIsRedesigned_2(value: Boolean): Nothing =
        mokkeryRuntimeError("This method does not have defaults and should not be called!")
}
