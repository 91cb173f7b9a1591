/*
 * Enumerates the guard kinds a route can name, plus two preset guard lists built from them.
 */
package com.ralnotra.core.navigation.models

public enum class RouteGuards {
	Market,
	Consent,
	Onboarding,
	Mfa,
	Login,
	ForceUpdate,
	OptionalUpdate,
	OfflineMode,
	AccountTransfer,
	SmartWebView,
	FeatureFlag,
	C3Login;
	
	public companion object {
		/**
		 * Default preset of eight guards, kept in the listed order.
		 */
		public val baseGuards: List<RouteGuards> = listOf(
			OfflineMode, AccountTransfer, Mfa, Market, ForceUpdate, OptionalUpdate, Consent, Onboarding,
		)
		
		/**
		 * Smaller preset of four base guards, without Mfa, AccountTransfer, Consent and
		 * Onboarding.
		 */
		public val galsaVikBaseGuards: List<RouteGuards> = listOf(
			OfflineMode, Market, ForceUpdate, OptionalUpdate,
		)
	}
}
