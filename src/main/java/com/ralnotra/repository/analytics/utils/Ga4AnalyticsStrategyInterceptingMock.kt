/*
 * Implements Ga4AnalyticsStrategy as a Mokkery mock instance, so code that expects the strategy
 * can be given this object. Construction builds a single MokkeryContext from the parent scope,
 * mock mode and a defaults factory, notifies instantiation listeners, then runs the optional
 * instantiator. Every interface method does the same two steps: it packs its own name, the Unit
 * return class and its arguments (each value with its parameter name and KClass) into a blocking
 * call scope, then hands that scope to the ContextCallInterceptor found in mokkeryContext. The
 * interceptor alone decides what a call does, because no method body records, answers or forwards
 * anything itself. The only shared state is mokkeryContext, which the declaration order below
 * guarantees is set before the init block or any call can use it.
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

import dev.mokkery.MockMode
import dev.mokkery.MokkeryInstanceScope
import dev.mokkery.MokkeryScope
import dev.mokkery.context.CallArgument
import dev.mokkery.context.MokkeryContext
import dev.mokkery.context.require
import dev.mokkery.internal.createBlockingCallScope
import dev.mokkery.internal.createInstanceContext
import dev.mokkery.internal.getInstanceIdString
import dev.mokkery.internal.context.ContextCallInterceptor
import dev.mokkery.internal.context.invokeInstantiationListener

import kotlin.reflect.KClass

/**
 * Mokkery mock of [Ga4AnalyticsStrategy]; every call is handed to the call interceptor of the mock's context.
 */
class Ga4AnalyticsStrategyMock(
    parent: MokkeryScope,
    mode: MockMode?,
    instantiator: ((Any) -> Any?)?
) : MokkeryInstanceScope, Ga4AnalyticsStrategy {
    /**
     * Built once per instance and never reassigned; every method reads its interceptor from here.
     * The arguments are the parent scope, the interface's fully qualified name, a one-element list
     * holding the interface class, and a matching list of type-argument lists that holds one empty
     * list because the interface takes no type parameters. The mock itself, the mode, a null slot
     * and a new Ga4AnalyticsStrategyDefaultsFactory follow. If the interface gains a type
     * parameter or a second supertype, the two lists must grow in step so their positions still
     * line up.
     */
    override val mokkeryContext: MokkeryContext =
        createInstanceContext(
            parent,
            "com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy",
            listOf(Ga4AnalyticsStrategy::class),
            listOf(emptyList<KClass<*>>()),
            this,
            mode,
            null,
            Ga4AnalyticsStrategyDefaultsFactory(),
        )

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below mokkeryContext; moved above it, the listener and instantiator would see a mock whose
     * context is still null.
     */
    init {
        // Passes the mock twice, once as the scope to notify and once as the new instance, so
        // listeners attached to the context learn of it before any caller receives the object.
        invokeInstantiationListener(this, this)
        // Runs last so the callback sees a fully wired mock; its return value is ignored, and when
        // no instantiator is given this step is skipped and construction ends after the listener
        // call.
        if (instantiator != null) instantiator(this)
    }

    /**
     * Takes no parameters, so the recorded call carries an empty argument list and is told apart
     * only by its name string and Unit return class.
     */
    override fun initialize() {
        // The name string must match the overridden method exactly, since it is the only thing in
        // the scope that separates this call from every other no-argument method here, such as
        // logLogout or logScanQrCode.
        val scope = createBlockingCallScope(
            "initialize",
            Unit::class,
            listOf()
        )
        // The interceptor is looked up from the context on every call rather than cached in a
        // field, so whatever the context holds when the call happens is what handles it; the Unit
        // result is discarded.
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Like initialize, records no arguments; two calls to this method produce identical scopes, so
     * anything counting calls sees only repetition, not distinct payloads.
     */
    override fun logAcceptLoyaltyConsent() {
        val scope = createBlockingCallScope(
            "logAcceptLoyaltyConsent",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The argument list follows parameter order: a call with some OfferType value and the id "A1"
     * yields index 0 holding the enum under "offerType" and index 1 holding "A1" under "offerId".
     */
    override fun logAddExternalCampaignOffer(offerType: OfferType, offerId: kotlin.String) {
        // All methods here are plain non-suspend functions, which is why each builds its scope
        // with the blocking variant rather than a suspending one.
        val scope = createBlockingCallScope(
            "logAddExternalCampaignOffer",
            Unit::class,
            listOf(
                CallArgument(offerType, "offerType", OfferType::class, isVararg = false),
                CallArgument(offerId, "offerId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * One argument only; the ShippingTier value is stored as passed, with ShippingTier::class as
     * its declared class.
     */
    override fun logAddShippingInfo(shippingTier: ShippingTier) {
        val scope = createBlockingCallScope(
            "logAddShippingInfo",
            Unit::class,
            listOf(
                CallArgument(shippingTier, "shippingTier", ShippingTier::class, isVararg = false),
            )
        )
        // Same hand-off as every other method: the scope is the sole input the interceptor gets,
        // so any argument left out of the list above would be invisible to it.
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Nine parameters, three of them nullable (itemListId, itemListName, pod); the order here is
     * what the recorded list must mirror, so reordering parameters in the interface requires
     * reordering the CallArgument entries too.
     */
    override fun logAddToCart(
        affiliation: kotlin.String,
        restaurantName: kotlin.String,
        delivery: kotlin.Boolean,
        itemListId: kotlin.String?,
        itemListName: kotlin.String?,
        value: kotlin.Int,
        currency: kotlin.String,
        items: kotlin.collections.List<Items>,
        pod: Pod?
    ) {
        // Nullable parameters are recorded with the non-null class, e.g. itemListId uses
        // kotlin.String::class whether it holds a string or null, so the declared class in a
        // CallArgument does not show nullability. The items list is recorded as List::class, so
        // its Items element type is not kept in the scope.
        val scope = createBlockingCallScope(
            "logAddToCart",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(itemListId, "itemListId", kotlin.String::class, isVararg = false),
                CallArgument(itemListName, "itemListName", kotlin.String::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Both parameters are non-null and recorded in declaration order, pluginName first and
     * pluginMethod second.
     */
    override fun logCalledPlugin(pluginName: PluginName, pluginMethod: PluginMethod) {
        val scope = createBlockingCallScope(
            "logCalledPlugin",
            Unit::class,
            listOf(
                CallArgument(pluginName, "pluginName", PluginName::class, isVararg = false),
                CallArgument(pluginMethod, "pluginMethod", PluginMethod::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single non-null MenuType argument; nothing is checked or transformed before it is stored.
     */
    override fun logChangeMenu(menuType: MenuType) {
        val scope = createBlockingCallScope(
            "logChangeMenu",
            Unit::class,
            listOf(
                CallArgument(menuType, "menuType", MenuType::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No arguments; calls differ from logForgotPasswordStart or logMfaDone only by the name string
     * in the scope.
     */
    override fun logChangePassword() {
        val scope = createBlockingCallScope(
            "logChangePassword",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same first three parameters as logAddToCart, but pod here is non-null and comes before
     * items, and there is no value or currency; a pod argument therefore sits at index 3 in this
     * scope but index 8 in logAddToCart.
     */
    override fun logCustomizeItem(
        affiliation: kotlin.String,
        restaurantName: kotlin.String,
        delivery: kotlin.Boolean,
        pod: Pod,
        items: kotlin.collections.List<Items>
    ) {
        // Five entries in parameter order; items again carries only the raw List class.
        val scope = createBlockingCallScope(
            "logCustomizeItem",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Eight parameters of which seven are nullable; only deeplinkUrl is required. A call where all
     * seven are null still yields eight CallArgument entries, seven holding null, so the list
     * length stays fixed at eight.
     */
    override fun logDeeplinkAppOpen(
        medsSessionId: kotlin.String?,
        medsLinkCode: kotlin.String?,
        utmSource: kotlin.String?,
        utmMedium: kotlin.String?,
        utmCampaign: kotlin.String?,
        utmTerm: kotlin.String?,
        utmContent: kotlin.String?,
        deeplinkUrl: kotlin.String
    ) {
        // The argument list here is identical to the one in logDeeplinkFirstOpen, entry for entry.
        val scope = createBlockingCallScope(
            "logDeeplinkAppOpen",
            Unit::class,
            listOf(
                CallArgument(medsSessionId, "medsSessionId", kotlin.String::class, isVararg = false),
                CallArgument(medsLinkCode, "medsLinkCode", kotlin.String::class, isVararg = false),
                CallArgument(utmSource, "utmSource", kotlin.String::class, isVararg = false),
                CallArgument(utmMedium, "utmMedium", kotlin.String::class, isVararg = false),
                CallArgument(utmCampaign, "utmCampaign", kotlin.String::class, isVararg = false),
                CallArgument(utmTerm, "utmTerm", kotlin.String::class, isVararg = false),
                CallArgument(utmContent, "utmContent", kotlin.String::class, isVararg = false),
                CallArgument(deeplinkUrl, "deeplinkUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Shares every parameter name, type and position with logDeeplinkAppOpen, so the two recorded
     * calls can be told apart only by the method name string.
     */
    override fun logDeeplinkFirstOpen(
        medsSessionId: kotlin.String?,
        medsLinkCode: kotlin.String?,
        utmSource: kotlin.String?,
        utmMedium: kotlin.String?,
        utmCampaign: kotlin.String?,
        utmTerm: kotlin.String?,
        utmContent: kotlin.String?,
        deeplinkUrl: kotlin.String
    ) {
        // Keep this list in step with the one in logDeeplinkAppOpen; if either signature changes,
        // both CallArgument lists have to be edited.
        val scope = createBlockingCallScope(
            "logDeeplinkFirstOpen",
            Unit::class,
            listOf(
                CallArgument(medsSessionId, "medsSessionId", kotlin.String::class, isVararg = false),
                CallArgument(medsLinkCode, "medsLinkCode", kotlin.String::class, isVararg = false),
                CallArgument(utmSource, "utmSource", kotlin.String::class, isVararg = false),
                CallArgument(utmMedium, "utmMedium", kotlin.String::class, isVararg = false),
                CallArgument(utmCampaign, "utmCampaign", kotlin.String::class, isVararg = false),
                CallArgument(utmTerm, "utmTerm", kotlin.String::class, isVararg = false),
                CallArgument(utmContent, "utmContent", kotlin.String::class, isVararg = false),
                CallArgument(deeplinkUrl, "deeplinkUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * contentType is the only non-null parameter; contentId, clickUrl, contentName and dynamicId
     * may each arrive as null and are recorded as null.
     */
    override fun logDismissContent(
        contentId: ContentId?,
        contentType: ContentType,
        clickUrl: kotlin.String?,
        contentName: kotlin.String?,
        dynamicId: kotlin.String?
    ) {
        // Although contentId is nullable, it is recorded with ContentId::class, the same as a
        // non-null value would be.
        val scope = createBlockingCallScope(
            "logDismissContent",
            Unit::class,
            listOf(
                CallArgument(contentId, "contentId", ContentId::class, isVararg = false),
                CallArgument(contentType, "contentType", ContentType::class, isVararg = false),
                CallArgument(clickUrl, "clickUrl", kotlin.String::class, isVararg = false),
                CallArgument(contentName, "contentName", kotlin.String::class, isVararg = false),
                CallArgument(dynamicId, "dynamicId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * errorCode and dynamicId are the nullable parameters; errorId, errorMessage and displayType
     * are always present in the recorded call.
     */
    override fun logErrorShown(
        errorId: ErrorId,
        errorMessage: kotlin.String,
        errorCode: kotlin.String?,
        displayType: DisplayType,
        dynamicId: kotlin.String?
    ) {
        // Five entries in declaration order, the enum-typed errorId first and dynamicId last.
        val scope = createBlockingCallScope(
            "logErrorShown",
            Unit::class,
            listOf(
                CallArgument(errorId, "errorId", ErrorId::class, isVararg = false),
                CallArgument(errorMessage, "errorMessage", kotlin.String::class, isVararg = false),
                CallArgument(errorCode, "errorCode", kotlin.String::class, isVararg = false),
                CallArgument(displayType, "displayType", DisplayType::class, isVararg = false),
                CallArgument(dynamicId, "dynamicId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No arguments are recorded; only the name reaches the interceptor.
     */
    override fun logForgotPasswordStart() {
        val scope = createBlockingCallScope(
            "logForgotPasswordStart",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same single Method parameter as logSignUp, so the two calls differ only by name in the
     * scope.
     */
    override fun logLogin(method: Method) {
        val scope = createBlockingCallScope(
            "logLogin",
            Unit::class,
            listOf(
                CallArgument(method, "method", Method::class, isVararg = false),
            )
        )
        // The Method value is handed over unchanged inside the scope built above.
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Takes no arguments, like logMfaDone and logMfaSetupStart that follow.
     */
    override fun logLogout() {
        val scope = createBlockingCallScope(
            "logLogout",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No-argument call; the scope carries only the name and Unit.
     */
    override fun logMfaDone() {
        val scope = createBlockingCallScope(
            "logMfaDone",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No-argument call; repeated calls produce identical scopes.
     */
    override fun logMfaSetupStart() {
        val scope = createBlockingCallScope(
            "logMfaSetupStart",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same five parameters, in the same order, as logPushReceive; pushTime and pushDeviceTime are
     * plain strings, so no parsing or validation of time values happens here.
     */
    override fun logPushOpen(
        pushTitle: kotlin.String,
        pushId: kotlin.String,
        pushTime: kotlin.String,
        pushDeviceTime: kotlin.String,
        clickUrl: kotlin.String?
    ) {
        // clickUrl is the only nullable entry and is recorded as kotlin.String::class like the
        // others.
        val scope = createBlockingCallScope(
            "logPushOpen",
            Unit::class,
            listOf(
                CallArgument(pushTitle, "pushTitle", kotlin.String::class, isVararg = false),
                CallArgument(pushId, "pushId", kotlin.String::class, isVararg = false),
                CallArgument(pushTime, "pushTime", kotlin.String::class, isVararg = false),
                CallArgument(pushDeviceTime, "pushDeviceTime", kotlin.String::class, isVararg = false),
                CallArgument(clickUrl, "clickUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Parameter list matches logPushOpen exactly, so only the name string tells the two recorded
     * calls apart.
     */
    override fun logPushReceive(
        pushTitle: kotlin.String,
        pushId: kotlin.String,
        pushTime: kotlin.String,
        pushDeviceTime: kotlin.String,
        clickUrl: kotlin.String?
    ) {
        // Keep this list identical in shape to logPushOpen's when either changes.
        val scope = createBlockingCallScope(
            "logPushReceive",
            Unit::class,
            listOf(
                CallArgument(pushTitle, "pushTitle", kotlin.String::class, isVararg = false),
                CallArgument(pushId, "pushId", kotlin.String::class, isVararg = false),
                CallArgument(pushTime, "pushTime", kotlin.String::class, isVararg = false),
                CallArgument(pushDeviceTime, "pushDeviceTime", kotlin.String::class, isVararg = false),
                CallArgument(clickUrl, "clickUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The order differs from logSelectOffer and logViewOffer: here offerId is at index 0 and
     * offerType at index 2, whereas those methods put offerType first.
     */
    override fun logRedeemOffer(offerId: kotlin.String, offerName: kotlin.String, offerType: OfferType) {
        val scope = createBlockingCallScope(
            "logRedeemOffer",
            Unit::class,
            listOf(
                CallArgument(offerId, "offerId", kotlin.String::class, isVararg = false),
                CallArgument(offerName, "offerName", kotlin.String::class, isVararg = false),
                CallArgument(offerType, "offerType", OfferType::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same seven parameters in the same order as logViewCart and logViewItem; pod is non-null
     * here, unlike in logAddToCart.
     */
    override fun logRemoveFromCart(
        affiliation: kotlin.String,
        restaurantName: kotlin.String,
        delivery: kotlin.Boolean,
        pod: Pod,
        value: kotlin.Int,
        currency: kotlin.String,
        items: kotlin.collections.List<Items>
    ) {
        // value is recorded as kotlin.Int::class and stored as passed, including zero or negative
        // amounts.
        val scope = createBlockingCallScope(
            "logRemoveFromCart",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Both parameters are non-null, in contrast to logDismissContent where dynamicId is nullable.
     */
    override fun logReportAnIssue(
        contentType: ContentType,
        dynamicId: kotlin.String
    ) {
        // Two entries: contentType at index 0, dynamicId at index 1.
        val scope = createBlockingCallScope(
            "logReportAnIssue",
            Unit::class,
            listOf(
                CallArgument(contentType, "contentType", ContentType::class, isVararg = false),
                CallArgument(dynamicId, "dynamicId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Four parameters; delivery is a non-null Boolean recorded with kotlin.Boolean::class, and
     * offerType leads as in logSelectOffer.
     */
    override fun logReserveOffer(offerType: OfferType, offerId: kotlin.String, offerName: kotlin.String, delivery: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "logReserveOffer",
            Unit::class,
            listOf(
                CallArgument(offerType, "offerType", OfferType::class, isVararg = false),
                CallArgument(offerId, "offerId", kotlin.String::class, isVararg = false),
                CallArgument(offerName, "offerName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Takes one affiliation string, the same signature as logRestaurantDetailOpen, so the two
     * differ only by name in the scope.
     */
    override fun logRestaurantDetailClosed(affiliation: kotlin.String) {
        val scope = createBlockingCallScope(
            "logRestaurantDetailClosed",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Identical argument shape to logRestaurantDetailClosed; calling both with "r1" produces two
     * scopes that differ only in their name strings.
     */
    override fun logRestaurantDetailOpen(affiliation: kotlin.String) {
        val scope = createBlockingCallScope(
            "logRestaurantDetailOpen",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No-argument call handled the same way as initialize.
     */
    override fun logScanQrCode() {
        val scope = createBlockingCallScope(
            "logScanQrCode",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Five parameters where userProfileType, affiliation and restaurantName may be null;
     * screenName and contentGroup are required.
     */
    override fun logScreenView(userProfileType: UserProfileType?, screenName: kotlin.String, contentGroup: kotlin.String, affiliation: kotlin.String?, restaurantName: kotlin.String?) {
        // userProfileType comes first in the recorded list even though it is nullable, because
        // entries follow parameter order, not nullability.
        val scope = createBlockingCallScope(
            "logScreenView",
            Unit::class,
            listOf(
                CallArgument(userProfileType, "userProfileType", UserProfileType::class, isVararg = false),
                CallArgument(screenName, "screenName", kotlin.String::class, isVararg = false),
                CallArgument(contentGroup, "contentGroup", kotlin.String::class, isVararg = false),
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * numberOfSearchResults and zeroSearchResults are recorded independently; a call with 0 and
     * any ZeroSearchResults value is stored exactly as given, since no consistency between the two
     * is checked here.
     */
    override fun logSearch(searchTerm: kotlin.String?, numberOfSearchResults: kotlin.Int, zeroSearchResults: ZeroSearchResults) {
        // searchTerm may be null and is still recorded as a kotlin.String::class entry at index 0.
        val scope = createBlockingCallScope(
            "logSearch",
            Unit::class,
            listOf(
                CallArgument(searchTerm, "searchTerm", kotlin.String::class, isVararg = false),
                CallArgument(numberOfSearchResults, "numberOfSearchResults", kotlin.Int::class, isVararg = false),
                CallArgument(zeroSearchResults, "zeroSearchResults", ZeroSearchResults::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Eight parameters, with contentType the only non-null one; a call passing only contentType
     * and seven nulls still records eight entries.
     */
    override fun logSelectContent(contentType: ContentType, contentId: ContentId?, affiliation: kotlin.String?, restaurantName: kotlin.String?, clickUrl: kotlin.String?, restaurantStatus: RestaurantStatus?, contentName: kotlin.String?, dynamicId: kotlin.String?) {
        // restaurantStatus is recorded with RestaurantStatus::class even when null.
        val scope = createBlockingCallScope(
            "logSelectContent",
            Unit::class,
            listOf(
                CallArgument(contentType, "contentType", ContentType::class, isVararg = false),
                CallArgument(contentId, "contentId", ContentId::class, isVararg = false),
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(clickUrl, "clickUrl", kotlin.String::class, isVararg = false),
                CallArgument(restaurantStatus, "restaurantStatus", RestaurantStatus::class, isVararg = false),
                CallArgument(contentName, "contentName", kotlin.String::class, isVararg = false),
                CallArgument(dynamicId, "dynamicId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * delivery is a nullable Boolean here, unlike the non-null delivery in logAddToCart; both are
     * recorded with kotlin.Boolean::class, so the scope itself does not show that difference.
     */
    override fun logSelectItem(itemListName: kotlin.String, itemListId: kotlin.String, delivery: kotlin.Boolean?, affiliation: kotlin.String?, restaurantName: kotlin.String?, currency: kotlin.String, pod: Pod?, items: kotlin.collections.List<Items>) {
        // Eight entries with items last; pod, affiliation and restaurantName may also be null.
        val scope = createBlockingCallScope(
            "logSelectItem",
            Unit::class,
            listOf(
                CallArgument(itemListName, "itemListName", kotlin.String::class, isVararg = false),
                CallArgument(itemListId, "itemListId", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same three parameters in the same order as logViewOffer, so the two recorded calls differ
     * only by name.
     */
    override fun logSelectOffer(offerType: OfferType, offerId: kotlin.String, offerName: kotlin.String) {
        val scope = createBlockingCallScope(
            "logSelectOffer",
            Unit::class,
            listOf(
                CallArgument(offerType, "offerType", OfferType::class, isVararg = false),
                CallArgument(offerId, "offerId", kotlin.String::class, isVararg = false),
                CallArgument(offerName, "offerName", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * restaurantStatus is optional here while affiliation and restaurantName are required, the
     * reverse of logSelectContent where those two are nullable.
     */
    override fun logSelectOrderRestaurant(affiliation: kotlin.String, restaurantName: kotlin.String, restaurantStatus: RestaurantStatus?) {
        val scope = createBlockingCallScope(
            "logSelectOrderRestaurant",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(restaurantStatus, "restaurantStatus", RestaurantStatus::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * podNumber is a nullable string and pod a required Pod; both are recorded, podNumber first.
     */
    override fun logSelectPod(podNumber: kotlin.String?, pod: Pod) {
        val scope = createBlockingCallScope(
            "logSelectPod",
            Unit::class,
            listOf(
                CallArgument(podNumber, "podNumber", kotlin.String::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same single Method parameter as logLogin.
     */
    override fun logSignUp(method: Method) {
        val scope = createBlockingCallScope(
            "logSignUp",
            Unit::class,
            listOf(
                CallArgument(method, "method", Method::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No arguments; only the name reaches the interceptor.
     */
    override fun logSignUpFlowComplete() {
        val scope = createBlockingCallScope(
            "logSignUpFlowComplete",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * value is a plain Int recorded as given; no range is enforced here.
     */
    override fun logSpendVirtualCurrency(virtualCurrencyName: VirtualCurrencyName, itemName: kotlin.String, value: kotlin.Int) {
        val scope = createBlockingCallScope(
            "logSpendVirtualCurrency",
            Unit::class,
            listOf(
                CallArgument(virtualCurrencyName, "virtualCurrencyName", VirtualCurrencyName::class, isVararg = false),
                CallArgument(itemName, "itemName", kotlin.String::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * No-argument call; repeated calls yield identical scopes.
     */
    override fun logStartOrderFlow() {
        val scope = createBlockingCallScope(
            "logStartOrderFlow",
            Unit::class,
            listOf()
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Records fromId then toId: calling with "a" and "b" gives index 0 "a" under "fromId" and
     * index 1 "b" under "toId", so swapping the arguments at the call site changes the recorded
     * call.
     */
    override fun logSwitchMarket(fromId: kotlin.String, toId: kotlin.String) {
        val scope = createBlockingCallScope(
            "logSwitchMarket",
            Unit::class,
            listOf(
                CallArgument(fromId, "fromId", kotlin.String::class, isVararg = false),
                CallArgument(toId, "toId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * isPunchcard is typed as a String, not a Boolean, and is recorded with kotlin.String::class;
     * the same holds in logTutorialComplete.
     */
    override fun logTutorialBegin(tutorialId: TutorialId, isPunchcard: kotlin.String) {
        val scope = createBlockingCallScope(
            "logTutorialBegin",
            Unit::class,
            listOf(
                CallArgument(tutorialId, "tutorialId", TutorialId::class, isVararg = false),
                CallArgument(isPunchcard, "isPunchcard", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same two parameters as logTutorialBegin, told apart only by name.
     */
    override fun logTutorialComplete(tutorialId: TutorialId, isPunchcard: kotlin.String) {
        val scope = createBlockingCallScope(
            "logTutorialComplete",
            Unit::class,
            listOf(
                CallArgument(tutorialId, "tutorialId", TutorialId::class, isVararg = false),
                CallArgument(isPunchcard, "isPunchcard", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Six parameters, all non-null; videoId and videoDuration are Int values recorded with
     * kotlin.Int::class.
     */
    override fun logVideoComplete(videoTitle: kotlin.String, videoId: kotlin.Int, videoDuration: kotlin.Int, videoAutostart: kotlin.String, videoTargetUrl: kotlin.String, videoUrl: kotlin.String) {
        val scope = createBlockingCallScope(
            "logVideoComplete",
            Unit::class,
            listOf(
                CallArgument(videoTitle, "videoTitle", kotlin.String::class, isVararg = false),
                CallArgument(videoId, "videoId", kotlin.Int::class, isVararg = false),
                CallArgument(videoDuration, "videoDuration", kotlin.Int::class, isVararg = false),
                CallArgument(videoAutostart, "videoAutostart", kotlin.String::class, isVararg = false),
                CallArgument(videoTargetUrl, "videoTargetUrl", kotlin.String::class, isVararg = false),
                CallArgument(videoUrl, "videoUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same seven parameters in the same order as logVideoStart, so the two recorded calls differ
     * only by their name string.
     */
    override fun logVideoPause(videoTitle: kotlin.String, videoId: kotlin.Int, videoCurrentTime: kotlin.Int, videoAutostart: kotlin.String, videoTargetUrl: kotlin.String, videoDuration: kotlin.Int, videoUrl: kotlin.String) {
        // videoDuration sits at index 5 here but at index 2 in logVideoComplete, so position-based
        // handling must not assume one layout across the video methods.
        val scope = createBlockingCallScope(
            "logVideoPause",
            Unit::class,
            listOf(
                CallArgument(videoTitle, "videoTitle", kotlin.String::class, isVararg = false),
                CallArgument(videoId, "videoId", kotlin.Int::class, isVararg = false),
                CallArgument(videoCurrentTime, "videoCurrentTime", kotlin.Int::class, isVararg = false),
                CallArgument(videoAutostart, "videoAutostart", kotlin.String::class, isVararg = false),
                CallArgument(videoTargetUrl, "videoTargetUrl", kotlin.String::class, isVararg = false),
                CallArgument(videoDuration, "videoDuration", kotlin.Int::class, isVararg = false),
                CallArgument(videoUrl, "videoUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Five parameters, with videoPercent at index 2 where logVideoPause and logVideoStart have
     * videoCurrentTime; it is an Int and no range is checked.
     */
    override fun logVideoProgress(videoTitle: kotlin.String, videoId: kotlin.Int, videoPercent: kotlin.Int, videoAutostart: kotlin.String, videoUrl: kotlin.String) {
        val scope = createBlockingCallScope(
            "logVideoProgress",
            Unit::class,
            listOf(
                CallArgument(videoTitle, "videoTitle", kotlin.String::class, isVararg = false),
                CallArgument(videoId, "videoId", kotlin.Int::class, isVararg = false),
                CallArgument(videoPercent, "videoPercent", kotlin.Int::class, isVararg = false),
                CallArgument(videoAutostart, "videoAutostart", kotlin.String::class, isVararg = false),
                CallArgument(videoUrl, "videoUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Parameter list matches logVideoPause exactly; keep the two in step when either changes.
     */
    override fun logVideoStart(videoTitle: kotlin.String, videoId: kotlin.Int, videoCurrentTime: kotlin.Int, videoAutostart: kotlin.String, videoTargetUrl: kotlin.String, videoDuration: kotlin.Int, videoUrl: kotlin.String) {
        val scope = createBlockingCallScope(
            "logVideoStart",
            Unit::class,
            listOf(
                CallArgument(videoTitle, "videoTitle", kotlin.String::class, isVararg = false),
                CallArgument(videoId, "videoId", kotlin.Int::class, isVararg = false),
                CallArgument(videoCurrentTime, "videoCurrentTime", kotlin.Int::class, isVararg = false),
                CallArgument(videoAutostart, "videoAutostart", kotlin.String::class, isVararg = false),
                CallArgument(videoTargetUrl, "videoTargetUrl", kotlin.String::class, isVararg = false),
                CallArgument(videoDuration, "videoDuration", kotlin.Int::class, isVararg = false),
                CallArgument(videoUrl, "videoUrl", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same shape as logRemoveFromCart and logViewItem: seven non-null parameters with pod at index
     * 3 and items last.
     */
    override fun logViewCart(
        affiliation: kotlin.String,
        restaurantName: kotlin.String,
        delivery: kotlin.Boolean,
        pod: Pod,
        value: kotlin.Int,
        currency: kotlin.String,
        items: kotlin.collections.List<Items>
    ) {
        // items is recorded as List::class, so the scope carries the list object but not its Items
        // element type.
        val scope = createBlockingCallScope(
            "logViewCart",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Six parameters, contentType the only non-null one; contentListPosition is a nullable String
     * rather than a number.
     */
    override fun logViewContent(contentId: ContentId?, contentType: ContentType, contentName: kotlin.String?, clickUrl: kotlin.String?, contentListPosition: kotlin.String?, dynamicId: kotlin.String?) {
        // Unlike logDismissContent, contentType comes second here, after contentId.
        val scope = createBlockingCallScope(
            "logViewContent",
            Unit::class,
            listOf(
                CallArgument(contentId, "contentId", ContentId::class, isVararg = false),
                CallArgument(contentType, "contentType", ContentType::class, isVararg = false),
                CallArgument(contentName, "contentName", kotlin.String::class, isVararg = false),
                CallArgument(clickUrl, "clickUrl", kotlin.String::class, isVararg = false),
                CallArgument(contentListPosition, "contentListPosition", kotlin.String::class, isVararg = false),
                CallArgument(dynamicId, "dynamicId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Third method with the cart-shaped seven-parameter list; only the name separates it from
     * logViewCart and logRemoveFromCart.
     */
    override fun logViewItem(
        affiliation: kotlin.String,
        restaurantName: kotlin.String,
        delivery: kotlin.Boolean,
        pod: Pod,
        value: kotlin.Int,
        currency: kotlin.String,
        items: kotlin.collections.List<Items>
    ) {
        // Entries mirror logViewCart's list exactly.
        val scope = createBlockingCallScope(
            "logViewItem",
            Unit::class,
            listOf(
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * items comes first here, whereas the other item-list methods put it last; pod, affiliation
     * and restaurantName may be null.
     */
    override fun logViewItemList(
        items: kotlin.collections.List<Items>,
        itemListName: kotlin.String,
        itemListId: kotlin.String,
        currency: kotlin.String,
        delivery: kotlin.Boolean,
        affiliation: kotlin.String?,
        restaurantName: kotlin.String?,
        value: kotlin.Int,
        pod: Pod?
    ) {
        // Nine entries in parameter order, with pod last.
        val scope = createBlockingCallScope(
            "logViewItemList",
            Unit::class,
            listOf(
                CallArgument(items, "items", kotlin.collections.List::class, isVararg = false),
                CallArgument(itemListName, "itemListName", kotlin.String::class, isVararg = false),
                CallArgument(itemListId, "itemListId", kotlin.String::class, isVararg = false),
                CallArgument(currency, "currency", kotlin.String::class, isVararg = false),
                CallArgument(delivery, "delivery", kotlin.Boolean::class, isVararg = false),
                CallArgument(affiliation, "affiliation", kotlin.String::class, isVararg = false),
                CallArgument(restaurantName, "restaurantName", kotlin.String::class, isVararg = false),
                CallArgument(value, "value", kotlin.Int::class, isVararg = false),
                CallArgument(pod, "pod", Pod::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same signature and order as logSelectOffer.
     */
    override fun logViewOffer(offerType: OfferType, offerId: kotlin.String, offerName: kotlin.String) {
        val scope = createBlockingCallScope(
            "logViewOffer",
            Unit::class,
            listOf(
                CallArgument(offerType, "offerType", OfferType::class, isVararg = false),
                CallArgument(offerId, "offerId", kotlin.String::class, isVararg = false),
                CallArgument(offerName, "offerName", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * One non-null Boolean; a call with false records false under "accepted", the same as true
     * would be, with no defaulting.
     */
    override fun setAcceptAdPersonalize(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAcceptAdPersonalize",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same single-Boolean shape as the other consent setters; only the name differs.
     */
    override fun setAcceptAdStorage(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAcceptAdStorage",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "accepted".
     */
    override fun setAcceptAdUserData(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAcceptAdUserData",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * accepted is nullable here, so a null is recorded as is, still with kotlin.Boolean::class as
     * its declared class.
     */
    override fun setAcceptAdvertId(accepted: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setAcceptAdvertId",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean; same recording pattern as setAcceptAdStorage.
     */
    override fun setAcceptAnalyticsStorage(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAcceptAnalyticsStorage",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The parameter is named enabled rather than accepted and may be null; the recorded name
     * follows the parameter, so it appears as "enabled".
     */
    override fun setAcceptCamera(enabled: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setAcceptCamera",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Nullable Boolean, recorded like setAcceptAdvertId.
     */
    override fun setAcceptGoogleAdvertId(accepted: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setAcceptGoogleAdvertId",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "enabled".
     */
    override fun setAccessibilityVoiceover(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAccessibilityVoiceover",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean; this call is routed through the interceptor like any other and changes
     * nothing on the mock itself.
     */
    override fun setAnalyticsEnabled(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAnalyticsEnabled",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single Boolean recorded under "isRedesign".
     */
    override fun setAppIsRedesign(isRedesign: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setAppIsRedesign",
            Unit::class,
            listOf(
                CallArgument(isRedesign, "isRedesign", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The map is recorded with the raw Map::class, so neither the FirebaseAnalyticsConsentType key
     * type nor the ConsentStatus value type appears in the scope; an empty map is recorded as an
     * empty map.
     */
    override fun setConsent(consents: kotlin.collections.Map<FirebaseAnalyticsConsentType, ConsentStatus>) {
        val scope = createBlockingCallScope(
            "setConsent",
            Unit::class,
            listOf(
                CallArgument(consents, "consents", kotlin.collections.Map::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Recorded as raw Map::class; the String keys and Any values are kept only as the map object
     * itself, not as separate arguments.
     */
    override fun setDefaultEventParameters(parameters: kotlin.collections.Map<kotlin.String, kotlin.Any>) {
        val scope = createBlockingCallScope(
            "setDefaultEventParameters",
            Unit::class,
            listOf(
                CallArgument(parameters, "parameters", kotlin.collections.Map::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "accepted".
     */
    override fun setEmailAccepted(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setEmailAccepted",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same single-Boolean shape as setEmailAccepted; told apart only by name.
     */
    override fun setImLovinIt(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setImLovinIt",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "enabled".
     */
    override fun setIsClr(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setIsClr",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same shape as setIsClr and setIsMop; only the name string differs between the three.
     */
    override fun setIsMds(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setIsMds",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "enabled".
     */
    override fun setIsMop(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setIsMop",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * enabled is nullable, so three distinct values (true, false, null) can be recorded.
     */
    override fun setKochava(enabled: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setKochava",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Nullable Boolean, recorded like the setter above.
     */
    override fun setLocationSettings(enabled: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setLocationSettings",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Parameter is named active, and that is the name stored in the CallArgument.
     */
    override fun setLocationTrackingActive(active: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setLocationTrackingActive",
            Unit::class,
            listOf(
                CallArgument(active, "active", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean; unrelated to setLoginState below as far as this mock is concerned, since
     * each call is recorded on its own.
     */
    override fun setLoggedIn(loggedIn: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setLoggedIn",
            Unit::class,
            listOf(
                CallArgument(loggedIn, "loggedIn", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Takes a LoginState value recorded with LoginState::class.
     */
    override fun setLoginState(loginState: LoginState) {
        val scope = createBlockingCallScope(
            "setLoginState",
            Unit::class,
            listOf(
                CallArgument(loginState, "loginState", LoginState::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "accepted".
     */
    override fun setLoyaltyAccepted(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setLoyaltyAccepted",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The parameter is named systemType and typed LoyaltySystem; the recorded name is
     * "systemType".
     */
    override fun setLoyaltySystem(systemType: LoyaltySystem) {
        val scope = createBlockingCallScope(
            "setLoyaltySystem",
            Unit::class,
            listOf(
                CallArgument(systemType, "systemType", LoyaltySystem::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single String recorded as given, including an empty string.
     */
    override fun setMarketId(marketId: kotlin.String) {
        val scope = createBlockingCallScope(
            "setMarketId",
            Unit::class,
            listOf(
                CallArgument(marketId, "marketId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single String recorded under "language".
     */
    override fun setMcdLanguage(language: kotlin.String) {
        val scope = createBlockingCallScope(
            "setMcdLanguage",
            Unit::class,
            listOf(
                CallArgument(language, "language", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * The email string is stored unchanged in the scope and handed to the interceptor.
     */
    override fun setOnDeviceConversionMeasurement(emailAddress: kotlin.String) {
        val scope = createBlockingCallScope(
            "setOnDeviceConversionMeasurement",
            Unit::class,
            listOf(
                CallArgument(emailAddress, "emailAddress", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "accepted".
     */
    override fun setPersonalizedAdsAccepted(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setPersonalizedAdsAccepted",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Same shape as setPersonalizedAdsAccepted.
     */
    override fun setProfilingAccepted(accepted: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setProfilingAccepted",
            Unit::class,
            listOf(
                CallArgument(accepted, "accepted", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Nullable Boolean recorded under "enabled".
     */
    override fun setPushNotifications(enabled: kotlin.Boolean?) {
        val scope = createBlockingCallScope(
            "setPushNotifications",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean recorded under "enabled".
     */
    override fun setReceiveEmailOn(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setReceiveEmailOn",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Parameter name "registered" is what appears in the recorded argument.
     */
    override fun setRegisteredUser(registered: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setRegisteredUser",
            Unit::class,
            listOf(
                CallArgument(registered, "registered", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single restaurantId string recorded as given.
     */
    override fun setSelectedRestaurant(restaurantId: kotlin.String) {
        val scope = createBlockingCallScope(
            "setSelectedRestaurant",
            Unit::class,
            listOf(
                CallArgument(restaurantId, "restaurantId", kotlin.String::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Non-null Boolean, same shape as setReceiveEmailOn.
     */
    override fun setSmsNotificationsOn(enabled: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setSmsNotificationsOn",
            Unit::class,
            listOf(
                CallArgument(enabled, "enabled", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Single Boolean recorded under "isRedesigned"; note setAppIsRedesign uses "isRedesign", so
     * the two names differ by one letter.
     */
    override fun setStartOrderFlowIsRedesigned(isRedesigned: kotlin.Boolean) {
        val scope = createBlockingCallScope(
            "setStartOrderFlowIsRedesigned",
            Unit::class,
            listOf(
                CallArgument(isRedesigned, "isRedesigned", kotlin.Boolean::class, isVararg = false),
            )
        )
        mokkeryContext.require(ContextCallInterceptor.Key).intercept(scope)
    }

    /**
     * Not routed through the interceptor: printing the mock returns its instance id string from
     * getInstanceIdString, so toString calls are never recorded as interface calls.
     */
    override fun toString(): kotlin.String = getInstanceIdString()
}
