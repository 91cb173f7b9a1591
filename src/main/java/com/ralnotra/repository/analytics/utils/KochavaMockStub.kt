/*
 * Stands in for KochavaAnalyticsStrategy in Mokkery tests and sends every interface call to the
 * Mokkery interceptor, so no analytics code runs. Construction builds an instance context from the
 * parent scope and mock mode. It then notifies the instantiation listeners and runs the optional
 * answer provider on the new instance. Each override wraps its name, Unit return class and named
 * arguments in a blocking call scope for the interceptor to answer.
 */
package com.ralnotra.repository.analytics.utils

import com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy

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

class KochavaMockStub(parent: MokkeryScope, mockMode: MockMode?, answerProvider: ((KochavaAnalyticsStrategy) -> Any?)?) : KochavaAnalyticsStrategy, MokkeryInstanceScope {
	/**
	 * Declared before init so the context exists when the init block runs. It identifies the mock
	 * by the interface's qualified name and its single KClass, with an empty type-argument list
	 * for that class.
	 */
	override val mokkeryContext: MokkeryContext = createInstanceContext(parent, "com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy", listOf(KochavaAnalyticsStrategy::class), listOf(emptyList()), this, mockMode)
	
	/**
	 * The listener runs first, then answerProvider receives this, so answers set up there are in
	 * place before the caller gets the instance. A null provider skips the setup.
	 */
	init {
		invokeInstantiationListener(this, this)
		answerProvider?.invoke(this)
	}
	
	/**
	 * Gives the Mokkery instance id rather than the default object string.
	 */
	override fun toString(): String {
		return getInstanceIdString(this)
	}
	
	/**
	 * Calls with no arguments pass an empty argument list, so the interceptor matches them by
	 * method name alone.
	 */
	override fun logCompletedRegistration() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logCompletedRegistration", Unit::class, emptyList())) }
	
	/**
	 * logDeepLink and logDeeplink send different names, so an answer set up for one never applies
	 * to the other.
	 */
	override fun logDeepLink(uri: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logDeepLink", Unit::class, listOf(CallArgument(uri, "uri", String::class, false)))) }
	
	override fun logDeeplink(uri: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logDeeplink", Unit::class, listOf(CallArgument(uri, "uri", String::class, false)))) }
	
	override fun logHomeScreen() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logHomeScreen", Unit::class, emptyList())) }
	
	override fun logOfferDetails(offerId: String, category: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logOfferDetails", Unit::class, listOf(CallArgument(offerId, "offerId", String::class, false), CallArgument(category, "category", String::class, false)))) }
	
	override fun logOfferMain() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logOfferMain", Unit::class, emptyList())) }
	
	override fun logRedeemedOffer(offerId: String, category: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "logRedeemedOffer", Unit::class, listOf(CallArgument(offerId, "offerId", String::class, false), CallArgument(category, "category", String::class, false)))) }
	
	override fun shutdown() { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "shutdown", Unit::class, emptyList())) }
	
	override fun startWithAppGuid(guid: String) { mokkeryContext.require(ContextCallInterceptor.Key).intercept(createBlockingCallScope<KochavaAnalyticsStrategy, Unit>(this, "startWithAppGuid", Unit::class, listOf(CallArgument(guid, "guid", String::class, false)))) }
}
