/*
 * Stands in for PlexureAnalyticsStrategy in Mokkery tests by sending each interface call to the
 * Mokkery interceptor taken from the instance context. The constructor creates that context from
 * the parent scope and optional mock mode. It then fires the instantiation listener and lets
 * answerProvider configure the instance before any call is made. Every method returns Unit and
 * passes its own name and arguments as a blocking call scope. Matching, answering and recording
 * are therefore left to the interceptor.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.repository.analytics.generated.ActivityOfferType
import com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy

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

class PlexureMockStub(parent: MokkeryScope, mockMode: MockMode?, answerProvider: ((PlexureAnalyticsStrategy) -> Any?)?) : PlexureAnalyticsStrategy, MokkeryInstanceScope {
	/**
	 * Built in the property initializer, so it is ready before init runs. The string and class
	 * list name PlexureAnalyticsStrategy as the mocked type, and the empty inner list gives that
	 * class no type arguments.
	 */
	override val mokkeryContext: MokkeryContext = createInstanceContext(parent, "com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy", listOf(PlexureAnalyticsStrategy::class), listOf(emptyList()), this, mockMode)
	
	/**
	 * Listeners see the instance first. Then answerProvider, when not null, runs with this so it
	 * can set answers up during construction.
	 */
	init {
		invokeInstantiationListener(this, this)
		answerProvider?.invoke(this)
	}
	
	/**
	 * Uses the Mokkery instance id so test output can tell mocks apart.
	 */
	override fun toString(): String {
		return getInstanceIdString(this)
	}
	
	/**
	 * Arguments go in declaration order, each with its name and KClass; the Int adId is tagged
	 * Int::class so matchers can compare it by type.
	 */
	override fun logAdClick(adId: Int, channelCode: String, placementCode: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logAdClick", Unit::class, listOf(CallArgument(adId, "adId", Int::class, false), CallArgument(channelCode, "channelCode", String::class, false), CallArgument(placementCode, "placementCode", String::class, false)))) }
	
	override fun logAdImpression(adId: Int, channelCode: String, placementCode: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logAdImpression", Unit::class, listOf(CallArgument(adId, "adId", Int::class, false), CallArgument(channelCode, "channelCode", String::class, false), CallArgument(placementCode, "placementCode", String::class, false)))) }
	
	override fun logInstall() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logInstall", Unit::class, emptyList())) }
	
	/**
	 * Single-argument calls keep the parameter name, so a matcher set for id on
	 * logNotificationClicked is bound to that method's name as well.
	 */
	override fun logLoyaltyCardImpression(loyaltyCardId: Int) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logLoyaltyCardImpression", Unit::class, listOf(CallArgument(loyaltyCardId, "loyaltyCardId", Int::class, false)))) }
	
	override fun logNotificationClicked(id: Int) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logNotificationClicked", Unit::class, listOf(CallArgument(id, "id", Int::class, false)))) }
	
	override fun logNotificationReceived(id: Int) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logNotificationReceived", Unit::class, listOf(CallArgument(id, "id", Int::class, false)))) }
	
	/**
	 * offerType is passed with ActivityOfferType::class, so matchers on these two methods compare
	 * it as that type next to the Int offerId.
	 */
	override fun logOfferClick(offerId: Int, offerType: ActivityOfferType) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logOfferClick", Unit::class, listOf(CallArgument(offerId, "offerId", Int::class, false), CallArgument(offerType, "offerType", ActivityOfferType::class, false)))) }
	
	override fun logOfferImpression(offerId: Int, offerType: ActivityOfferType) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logOfferImpression", Unit::class, listOf(CallArgument(offerId, "offerId", Int::class, false), CallArgument(offerType, "offerType", ActivityOfferType::class, false)))) }
	
	/**
	 * Like logInstall, this sends an empty argument list, so only the method name tells the calls
	 * apart.
	 */
	override fun logStart() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<PlexureAnalyticsStrategy, Unit>(this, "logStart", Unit::class, emptyList())) }
}
