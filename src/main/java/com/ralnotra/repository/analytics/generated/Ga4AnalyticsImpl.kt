/*
 * Turns each typed analytics call into exactly one call on the injected adapter. Event methods
 * build a parameter map under fixed snake_case keys and pass it, with a fixed event name, to
 * logEvent. Setter methods pass one value under a fixed key to setUserProperty. Enum-like
 * arguments are sent as their key property rather than as the object, and each Items entry is
 * converted through toMap. Nullable event arguments are left out of the map instead of being
 * stored as null. The class holds no state besides the adapter, so calls may come in any order.
 */
package com.ralnotra.repository.analytics.generated

import com.ralnotra.repository.analytics.adapters.AnalyticsAdapter

/**
 * GA4 implementation of [Ga4Analytics] that forwards events and user properties to the [AnalyticsAdapter].
 */
public class Ga4AnalyticsImpl(
  public val adapter: AnalyticsAdapter,
) : Ga4Analytics {
  /**
   * Events without parameters still pass a map, an empty one, so logEvent is given a map on every
   * call. The same pattern is used by logChangePassword, logLogout, the MFA events, logScanQrCode
   * and the other no-argument events.
   */
  override fun logAcceptLoyaltyConsent() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("accept_loyalty_consent", params)
  }

  /**
   * The event name and the parameter keys are the strings the adapter receives. Renaming a Kotlin
   * parameter changes nothing that is reported, but editing one of these literals changes what is
   * logged.
   */
  override fun logAddExternalCampaignOffer(offerType: OfferType, offerId: String) {
    val params = mapOf<String, Any?>(
      "offer_type" to offerType.key,
      "offer_id" to offerId
    )
    adapter.logEvent("add_external_campaign_offer", params)
  }

  override fun logAddShippingInfo(shippingTier: ShippingTier) {
    val params = mapOf<String, Any?>("shipping_tier" to shippingTier.key)
    adapter.logEvent("add_shipping_info", params)
  }

  override fun logAddToCart(
    affiliation: String,
    restaurantName: String,
    delivery: Boolean,
    itemListId: String?,
    itemListName: String?,
    `value`: Int,
    currency: String,
    items: List<Items>,
    pod: Pod?,
  ) {
    // buildMap lets the three optional arguments be skipped entirely. For example, with itemListId
    // and pod null and itemListName set, the map holds seven keys in this order: affiliation,
    // restaurant_name, delivery, item_list_name, value, currency, items.
    val params = buildMap<String, Any?> {
      put("affiliation", affiliation)
      put("restaurant_name", restaurantName)
      put("delivery", delivery)
      if (itemListId != null) put("item_list_id", itemListId)
      if (itemListName != null) put("item_list_name", itemListName)
      put("value", `value`)
      put("currency", currency)
      // Each Items element becomes its own map, so "items" carries a list of maps. An empty items
      // list still produces the key, with an empty list as its value.
      put("items", items.map { it.toMap() })
      if (pod != null) put("pod", pod.key)
    }
    adapter.logEvent("add_to_cart", params)
  }

  override fun logCalledPlugin(pluginName: PluginName, pluginMethod: PluginMethod) {
    val params = mapOf<String, Any?>(
      "plugin_name" to pluginName.key,
      "plugin_method" to pluginMethod.key
    )
    adapter.logEvent("called_plugin", params)
  }

  override fun logChangeMenu(menuType: MenuType) {
    val params = mapOf<String, Any?>("menu_type" to menuType.key)
    adapter.logEvent("change_menu", params)
  }

  override fun logChangePassword() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("change_password", params)
  }

  override fun logCustomizeItem(
    affiliation: String,
    restaurantName: String,
    delivery: Boolean,
    pod: Pod,
    items: List<Items>,
  ) {
    // Every argument here is non-null, so a plain mapOf is used and pod is required. In
    // logAddToCart, by contrast, pod is optional.
    val params = mapOf<String, Any?>(
      "affiliation" to affiliation,
      "restaurant_name" to restaurantName,
      "delivery" to delivery,
      "pod" to pod.key,
      "items" to items.map { it.toMap() }
    )
    adapter.logEvent("customize_item", params)
  }

  override fun logDeeplinkAppOpen(
    medsSessionId: String?,
    medsLinkCode: String?,
    utmSource: String?,
    utmMedium: String?,
    utmCampaign: String?,
    utmTerm: String?,
    utmContent: String?,
    deeplinkUrl: String,
  ) {
    // Each of the seven tracking fields is added only when non-null, and deeplink_url is always
    // present. If all seven are null, the map holds just deeplink_url.
    val params = buildMap<String, Any?> {
      if (medsSessionId != null) put("meds_session_id", medsSessionId)
      if (medsLinkCode != null) put("meds_link_code", medsLinkCode)
      if (utmSource != null) put("utm_source", utmSource)
      if (utmMedium != null) put("utm_medium", utmMedium)
      if (utmCampaign != null) put("utm_campaign", utmCampaign)
      if (utmTerm != null) put("utm_term", utmTerm)
      if (utmContent != null) put("utm_content", utmContent)
      put("deeplink_url", deeplinkUrl)
    }
    adapter.logEvent("deeplink_app_open", params)
  }

  override fun logDeeplinkFirstOpen(
    medsSessionId: String?,
    medsLinkCode: String?,
    utmSource: String?,
    utmMedium: String?,
    utmCampaign: String?,
    utmTerm: String?,
    utmContent: String?,
    deeplinkUrl: String,
  ) {
    // Builds the same map, key for key, as logDeeplinkAppOpen; only the event name differs. An
    // edit to one method's parameters leaves the two events reporting different shapes unless it
    // is repeated in the other.
    val params = buildMap<String, Any?> {
      if (medsSessionId != null) put("meds_session_id", medsSessionId)
      if (medsLinkCode != null) put("meds_link_code", medsLinkCode)
      if (utmSource != null) put("utm_source", utmSource)
      if (utmMedium != null) put("utm_medium", utmMedium)
      if (utmCampaign != null) put("utm_campaign", utmCampaign)
      if (utmTerm != null) put("utm_term", utmTerm)
      if (utmContent != null) put("utm_content", utmContent)
      put("deeplink_url", deeplinkUrl)
    }
    adapter.logEvent("deeplink_first_open", params)
  }

  override fun logDismissContent(
    contentId: ContentId?,
    contentType: ContentType,
    clickUrl: String?,
    contentName: String?,
    dynamicId: String?,
  ) {
    // content_type is the only key that is always sent. content_id, when given, is sent as
    // ContentId's key, not as the object.
    val params = buildMap<String, Any?> {
      if (contentId != null) put("content_id", contentId.key)
      put("content_type", contentType.key)
      if (clickUrl != null) put("click_url", clickUrl)
      if (contentName != null) put("content_name", contentName)
      if (dynamicId != null) put("dynamic_id", dynamicId)
    }
    adapter.logEvent("dismiss_content", params)
  }

  override fun logErrorShown(
    errorId: ErrorId,
    errorMessage: String,
    errorCode: String?,
    displayType: DisplayType,
    dynamicId: String?,
  ) {
    // error_id, error_message and display_type are always present. error_code and dynamic_id
    // appear only when the caller supplies them.
    val params = buildMap<String, Any?> {
      put("error_id", errorId.key)
      put("error_message", errorMessage)
      if (errorCode != null) put("error_code", errorCode)
      put("display_type", displayType.key)
      if (dynamicId != null) put("dynamic_id", dynamicId)
    }
    adapter.logEvent("error_shown", params)
  }

  override fun logForgotPasswordStart() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("forgot_password_start", params)
  }

  /**
   * The Method argument is sent as its key under "method". logSignUp uses the same key, so both
   * events report the method the same way.
   */
  override fun logLogin(method: Method) {
    val params = mapOf<String, Any?>("method" to method.key)
    adapter.logEvent("login", params)
  }

  override fun logLogout() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("logout", params)
  }

  override fun logMfaDone() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("mfa_done", params)
  }

  override fun logMfaSetupStart() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("mfa_setup_start", params)
  }

  override fun logPushOpen(
    pushTitle: String,
    pushId: String,
    pushTime: String,
    pushDeviceTime: String,
    clickUrl: String?,
  ) {
    // All four timing and identity fields are forwarded exactly as the strings passed in; no
    // parsing or formatting happens here. click_url is added only when non-null.
    val params = buildMap<String, Any?> {
      put("push_title", pushTitle)
      put("push_id", pushId)
      put("push_time", pushTime)
      put("push_device_time", pushDeviceTime)
      if (clickUrl != null) put("click_url", clickUrl)
    }
    adapter.logEvent("push_open", params)
  }

  override fun logPushReceive(
    pushTitle: String,
    pushId: String,
    pushTime: String,
    pushDeviceTime: String,
    clickUrl: String?,
  ) {
    // Builds the same map as logPushOpen under a different event name.
    val params = buildMap<String, Any?> {
      put("push_title", pushTitle)
      put("push_id", pushId)
      put("push_time", pushTime)
      put("push_device_time", pushDeviceTime)
      if (clickUrl != null) put("click_url", clickUrl)
    }
    adapter.logEvent("push_receive", params)
  }

  override fun logRedeemOffer(
    offerId: String,
    offerName: String,
    offerType: OfferType,
  ) {
    // All three fields are required, so mapOf is enough; offer_type is sent as OfferType's key.
    val params = mapOf<String, Any?>(
      "offer_id" to offerId,
      "offer_name" to offerName,
      "offer_type" to offerType.key
    )
    adapter.logEvent("redeem_offer", params)
  }

  override fun logRemoveFromCart(
    affiliation: String,
    restaurantName: String,
    delivery: Boolean,
    pod: Pod,
    `value`: Int,
    currency: String,
    items: List<Items>,
  ) {
    // remove_from_cart, view_cart and view_item build identical seven-key maps and all require
    // pod. logAddToCart differs from them by making pod optional and adding the item-list fields.
    val params = mapOf<String, Any?>(
      "affiliation" to affiliation,
      "restaurant_name" to restaurantName,
      "delivery" to delivery,
      "pod" to pod.key,
      "value" to value,
      "currency" to currency,
      "items" to items.map { it.toMap() }
    )
    adapter.logEvent("remove_from_cart", params)
  }

  override fun logReportAnIssue(contentType: ContentType, dynamicId: String) {
    // Here dynamic_id is a required parameter and is always sent. In logDismissContent,
    // logErrorShown, logSelectContent and logViewContent it is optional.
    val params = mapOf<String, Any?>(
      "content_type" to contentType.key,
      "dynamic_id" to dynamicId
    )
    adapter.logEvent("report_an_issue", params)
  }

  override fun logReserveOffer(
    offerType: OfferType,
    offerId: String,
    offerName: String,
    delivery: Boolean,
  ) {
    // Uses the same offer fields as logSelectOffer and logViewOffer, plus the delivery flag.
    val params = mapOf<String, Any?>(
      "offer_type" to offerType.key,
      "offer_id" to offerId,
      "offer_name" to offerName,
      "delivery" to delivery
    )
    adapter.logEvent("reserve_offer", params)
  }

  override fun logRestaurantDetailClosed(affiliation: String) {
    // Sends only the affiliation string. logRestaurantDetailOpen sends the same single key under
    // the opening event's name.
    val params = mapOf<String, Any?>("affiliation" to affiliation)
    adapter.logEvent("restaurant_detail_closed", params)
  }

  override fun logRestaurantDetailOpen(affiliation: String) {
    val params = mapOf<String, Any?>("affiliation" to affiliation)
    adapter.logEvent("restaurant_detail_open", params)
  }

  override fun logScanQrCode() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("scan_qr_code", params)
  }

  override fun logScreenView(
    userProfileType: UserProfileType?,
    screenName: String,
    contentGroup: String,
    affiliation: String?,
    restaurantName: String?,
  ) {
    // screen_name and content_group are always sent. user_profile_type, affiliation and
    // restaurant_name are added only when non-null, and user_profile_type is sent as its key.
    val params = buildMap<String, Any?> {
      if (userProfileType != null) put("user_profile_type", userProfileType.key)
      put("screen_name", screenName)
      put("content_group", contentGroup)
      if (affiliation != null) put("affiliation", affiliation)
      if (restaurantName != null) put("restaurant_name", restaurantName)
    }
    adapter.logEvent("screen_view", params)
  }

  override fun logSearch(
    searchTerm: String?,
    numberOfSearchResults: Int,
    zeroSearchResults: ZeroSearchResults,
  ) {
    // zero_search_results comes from the caller's argument and is not derived from
    // numberOfSearchResults. A call reporting 0 results must therefore pass the matching
    // ZeroSearchResults value itself. A null searchTerm leaves search_term out, while the count is
    // always sent.
    val params = buildMap<String, Any?> {
      if (searchTerm != null) put("search_term", searchTerm)
      put("number_of_search_results", numberOfSearchResults)
      put("zero_search_results", zeroSearchResults.key)
    }
    adapter.logEvent("search", params)
  }

  override fun logSelectContent(
    contentType: ContentType,
    contentId: ContentId?,
    affiliation: String?,
    restaurantName: String?,
    clickUrl: String?,
    restaurantStatus: RestaurantStatus?,
    contentName: String?,
    dynamicId: String?,
  ) {
    // Of up to eight keys, only content_type is guaranteed. content_id and restaurant_status are
    // sent as their keys, and the free-text fields are added only when non-null.
    val params = buildMap<String, Any?> {
      put("content_type", contentType.key)
      if (contentId != null) put("content_id", contentId.key)
      if (affiliation != null) put("affiliation", affiliation)
      if (restaurantName != null) put("restaurant_name", restaurantName)
      if (clickUrl != null) put("click_url", clickUrl)
      if (restaurantStatus != null) put("restaurant_status", restaurantStatus.key)
      if (contentName != null) put("content_name", contentName)
      if (dynamicId != null) put("dynamic_id", dynamicId)
    }
    adapter.logEvent("select_content", params)
  }

  override fun logSelectItem(
    itemListName: String,
    itemListId: String,
    delivery: Boolean?,
    affiliation: String?,
    restaurantName: String?,
    currency: String,
    pod: Pod?,
    items: List<Items>,
  ) {
    // delivery is nullable here and may be omitted. logViewItemList and the cart-shaped events
    // always send it.
    val params = buildMap<String, Any?> {
      put("item_list_name", itemListName)
      put("item_list_id", itemListId)
      if (delivery != null) put("delivery", delivery)
      if (affiliation != null) put("affiliation", affiliation)
      if (restaurantName != null) put("restaurant_name", restaurantName)
      put("currency", currency)
      if (pod != null) put("pod", pod.key)
      put("items", items.map { it.toMap() })
    }
    adapter.logEvent("select_item", params)
  }

  override fun logSelectOffer(
    offerType: OfferType,
    offerId: String,
    offerName: String,
  ) {
    val params = mapOf<String, Any?>(
      "offer_type" to offerType.key,
      "offer_id" to offerId,
      "offer_name" to offerName
    )
    adapter.logEvent("select_offer", params)
  }

  override fun logSelectOrderRestaurant(
    affiliation: String,
    restaurantName: String,
    restaurantStatus: RestaurantStatus?,
  ) {
    // affiliation and restaurant_name are always present. restaurant_status is added, as its key,
    // only when given.
    val params = buildMap<String, Any?> {
      put("affiliation", affiliation)
      put("restaurant_name", restaurantName)
      if (restaurantStatus != null) put("restaurant_status", restaurantStatus.key)
    }
    adapter.logEvent("select_order_restaurant", params)
  }

  override fun logSelectPod(podNumber: String?, pod: Pod) {
    // pod is always sent as its key. pod_number is added only when non-null.
    val params = buildMap<String, Any?> {
      if (podNumber != null) put("pod_number", podNumber)
      put("pod", pod.key)
    }
    adapter.logEvent("select_pod", params)
  }

  override fun logSignUp(method: Method) {
    val params = mapOf<String, Any?>("method" to method.key)
    adapter.logEvent("sign_up", params)
  }

  override fun logSignUpFlowComplete() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("sign_up_flow_complete", params)
  }

  override fun logSpendVirtualCurrency(
    virtualCurrencyName: VirtualCurrencyName,
    itemName: String,
    `value`: Int,
  ) {
    // virtual_currency_name is sent as its key. item_name and value are forwarded unchanged.
    val params = mapOf<String, Any?>(
      "virtual_currency_name" to virtualCurrencyName.key,
      "item_name" to itemName,
      "value" to value
    )
    adapter.logEvent("spend_virtual_currency", params)
  }

  override fun logStartOrderFlow() {
    val params = emptyMap<String, Any>()
    adapter.logEvent("start_order_flow", params)
  }

  override fun logSwitchMarket(fromId: String, toId: String) {
    // Both market ids are sent as given; nothing here checks whether they differ.
    val params = mapOf<String, Any?>("from_id" to fromId, "to_id" to toId)
    adapter.logEvent("switch_market", params)
  }

  override fun logTutorialBegin(tutorialId: TutorialId, isPunchcard: String) {
    // is_punchcard is forwarded as a String, not a Boolean. logTutorialComplete sends the same two
    // keys under its own event name.
    val params = mapOf<String, Any?>(
      "tutorial_id" to tutorialId.key,
      "is_punchcard" to isPunchcard
    )
    adapter.logEvent("tutorial_begin", params)
  }

  override fun logTutorialComplete(tutorialId: TutorialId, isPunchcard: String) {
    val params = mapOf<String, Any?>(
      "tutorial_id" to tutorialId.key,
      "is_punchcard" to isPunchcard
    )
    adapter.logEvent("tutorial_complete", params)
  }

  override fun logVideoComplete(
    videoTitle: String,
    videoId: Int,
    videoDuration: Int,
    videoAutostart: String,
    videoTargetUrl: String,
    videoUrl: String,
  ) {
    // The id and duration are sent as Int values and video_autostart as a String. This event
    // carries no current-time key.
    val params = mapOf<String, Any?>(
      "video_title" to videoTitle,
      "video_id" to videoId,
      "video_duration" to videoDuration,
      "video_autostart" to videoAutostart,
      "video_target_url" to videoTargetUrl,
      "video_url" to videoUrl
    )
    adapter.logEvent("video_complete", params)
  }

  override fun logVideoPause(
    videoTitle: String,
    videoId: Int,
    videoCurrentTime: Int,
    videoAutostart: String,
    videoTargetUrl: String,
    videoDuration: Int,
    videoUrl: String,
  ) {
    // Builds the same seven-key map as logVideoStart; only the event name differs.
    val params = mapOf<String, Any?>(
      "video_title" to videoTitle,
      "video_id" to videoId,
      "video_current_time" to videoCurrentTime,
      "video_autostart" to videoAutostart,
      "video_target_url" to videoTargetUrl,
      "video_duration" to videoDuration,
      "video_url" to videoUrl
    )
    adapter.logEvent("video_pause", params)
  }

  override fun logVideoProgress(
    videoTitle: String,
    videoId: Int,
    videoPercent: Int,
    videoAutostart: String,
    videoUrl: String,
  ) {
    // Carries video_percent where pause and start carry video_current_time. It also omits the
    // target URL and the duration, so only five keys are sent.
    val params = mapOf<String, Any?>(
      "video_title" to videoTitle,
      "video_id" to videoId,
      "video_percent" to videoPercent,
      "video_autostart" to videoAutostart,
      "video_url" to videoUrl
    )
    adapter.logEvent("video_progress", params)
  }

  override fun logVideoStart(
    videoTitle: String,
    videoId: Int,
    videoCurrentTime: Int,
    videoAutostart: String,
    videoTargetUrl: String,
    videoDuration: Int,
    videoUrl: String,
  ) {
    val params = mapOf<String, Any?>(
      "video_title" to videoTitle,
      "video_id" to videoId,
      "video_current_time" to videoCurrentTime,
      "video_autostart" to videoAutostart,
      "video_target_url" to videoTargetUrl,
      "video_duration" to videoDuration,
      "video_url" to videoUrl
    )
    adapter.logEvent("video_start", params)
  }

  override fun logViewCart(
    affiliation: String,
    restaurantName: String,
    delivery: Boolean,
    pod: Pod,
    `value`: Int,
    currency: String,
    items: List<Items>,
  ) {
    val params = mapOf<String, Any?>(
      "affiliation" to affiliation,
      "restaurant_name" to restaurantName,
      "delivery" to delivery,
      "pod" to pod.key,
      "value" to value,
      "currency" to currency,
      "items" to items.map { it.toMap() }
    )
    adapter.logEvent("view_cart", params)
  }

  override fun logViewContent(
    contentId: ContentId?,
    contentType: ContentType,
    contentName: String?,
    clickUrl: String?,
    contentListPosition: String?,
    dynamicId: String?,
  ) {
    // content_type is the only guaranteed key. content_list_position is forwarded as a String, and
    // content_id is sent as its key when present.
    val params = buildMap<String, Any?> {
      if (contentId != null) put("content_id", contentId.key)
      put("content_type", contentType.key)
      if (contentName != null) put("content_name", contentName)
      if (clickUrl != null) put("click_url", clickUrl)
      if (contentListPosition != null) put("content_list_position", contentListPosition)
      if (dynamicId != null) put("dynamic_id", dynamicId)
    }
    adapter.logEvent("view_content", params)
  }

  override fun logViewItem(
    affiliation: String,
    restaurantName: String,
    delivery: Boolean,
    pod: Pod,
    `value`: Int,
    currency: String,
    items: List<Items>,
  ) {
    val params = mapOf<String, Any?>(
      "affiliation" to affiliation,
      "restaurant_name" to restaurantName,
      "delivery" to delivery,
      "pod" to pod.key,
      "value" to value,
      "currency" to currency,
      "items" to items.map { it.toMap() }
    )
    adapter.logEvent("view_item", params)
  }

  override fun logViewItemList(
    items: List<Items>,
    itemListName: String,
    itemListId: String,
    currency: String,
    delivery: Boolean,
    affiliation: String?,
    restaurantName: String?,
    `value`: Int,
    pod: Pod?,
  ) {
    // items is put first, and value and delivery are required. With affiliation, restaurantName
    // and pod all null, six keys remain: items, item_list_name, item_list_id, currency, delivery,
    // value.
    val params = buildMap<String, Any?> {
      put("items", items.map { it.toMap() })
      put("item_list_name", itemListName)
      put("item_list_id", itemListId)
      put("currency", currency)
      put("delivery", delivery)
      if (affiliation != null) put("affiliation", affiliation)
      if (restaurantName != null) put("restaurant_name", restaurantName)
      put("value", value)
      if (pod != null) put("pod", pod.key)
    }
    adapter.logEvent("view_item_list", params)
  }

  override fun logViewOffer(
    offerType: OfferType,
    offerId: String,
    offerName: String,
  ) {
    // Sends the same three offer keys as logSelectOffer, under the view_offer event name.
    val params = mapOf<String, Any?>(
      "offer_type" to offerType.key,
      "offer_id" to offerId,
      "offer_name" to offerName
    )
    adapter.logEvent("view_offer", params)
  }

  override fun setAcceptAdPersonalize(accepted: Boolean) {
    // Each setter forwards one value under a fixed property key without changing it. The keys mix
    // snake_case and camelCase and are passed verbatim, so changing a key's spelling or case
    // changes which property is set.
    adapter.setUserProperty("accept_ad_personalize", accepted)
  }

  override fun setAcceptAdStorage(accepted: Boolean) {
    adapter.setUserProperty("accept_ad_storage", accepted)
  }

  override fun setAcceptAdUserData(accepted: Boolean) {
    adapter.setUserProperty("accept_ad_user_data", accepted)
  }

  override fun setAcceptAdvertId(accepted: Boolean?) {
    // Nullable setters pass null straight through to setUserProperty; how null is handled depends
    // on the adapter.
    adapter.setUserProperty("acceptAdvertId", accepted)
  }

  override fun setAcceptAnalyticsStorage(accepted: Boolean) {
    adapter.setUserProperty("accept_analytics_storage", accepted)
  }

  override fun setAcceptCamera(enabled: Boolean?) {
    adapter.setUserProperty("acceptCamera", enabled)
  }

  override fun setAcceptGoogleAdvertId(accepted: Boolean?) {
    adapter.setUserProperty("acceptGoogleAdvertId", accepted)
  }

  override fun setAccessibilityVoiceover(enabled: Boolean) {
    adapter.setUserProperty("accessibility_voiceover", enabled)
  }

  override fun setAppIsRedesign(isRedesign: Boolean) {
    adapter.setUserProperty("app_is_redesign", isRedesign)
  }

  override fun setEmailAccepted(accepted: Boolean) {
    adapter.setUserProperty("emailAccepted", accepted)
  }

  override fun setImLovinIt(accepted: Boolean) {
    adapter.setUserProperty("im_lovin_it", accepted)
  }

  override fun setIsClr(enabled: Boolean) {
    adapter.setUserProperty("is_clr", enabled)
  }

  override fun setIsMds(enabled: Boolean) {
    adapter.setUserProperty("is_mds", enabled)
  }

  override fun setIsMop(enabled: Boolean) {
    adapter.setUserProperty("is_mop", enabled)
  }

  override fun setKochava(enabled: Boolean?) {
    adapter.setUserProperty("kochava", enabled)
  }

  override fun setLocationSettings(enabled: Boolean?) {
    adapter.setUserProperty("locationSettings", enabled)
  }

  override fun setLocationTrackingActive(active: Boolean) {
    adapter.setUserProperty("location_tracking_active", active)
  }

  override fun setLoggedIn(loggedIn: Boolean) {
    adapter.setUserProperty("logged_in", loggedIn)
  }

  override fun setLoginState(loginState: LoginState) {
    // LoginState is sent as its key rather than as the object, the same as LoyaltySystem in
    // setLoyaltySystem.
    adapter.setUserProperty("login_state", loginState.key)
  }

  override fun setLoyaltyAccepted(accepted: Boolean) {
    adapter.setUserProperty("loyaltyAccepted", accepted)
  }

  override fun setLoyaltySystem(systemType: LoyaltySystem) {
    adapter.setUserProperty("loyaltySystem", systemType.key)
  }

  override fun setMarketId(marketId: String) {
    // The market id is sent as the raw string the caller passes, with no lookup or validation.
    adapter.setUserProperty("marketId", marketId)
  }

  override fun setMcdLanguage(language: String) {
    adapter.setUserProperty("mcdLanguage", language)
  }

  override fun setPersonalizedAdsAccepted(accepted: Boolean) {
    adapter.setUserProperty("personalizedAdsAccepted", accepted)
  }

  override fun setProfilingAccepted(accepted: Boolean) {
    adapter.setUserProperty("profilingAccepted", accepted)
  }

  override fun setPushNotifications(enabled: Boolean?) {
    adapter.setUserProperty("pushNotifications", enabled)
  }

  override fun setReceiveEmailOn(enabled: Boolean) {
    adapter.setUserProperty("receive_email_on", enabled)
  }

  override fun setRegisteredUser(registered: Boolean) {
    adapter.setUserProperty("registered_user", registered)
  }

  override fun setSelectedRestaurant(restaurantId: String) {
    // The restaurant id string is stored under "selectedRestaurant" exactly as given.
    adapter.setUserProperty("selectedRestaurant", restaurantId)
  }

  override fun setSmsNotificationsOn(enabled: Boolean) {
    adapter.setUserProperty("sms_notifications_on", enabled)
  }

  override fun setStartOrderFlowIsRedesigned(isRedesigned: Boolean) {
    adapter.setUserProperty("start_order_flow_is_redesigned", isRedesigned)
  }
}
