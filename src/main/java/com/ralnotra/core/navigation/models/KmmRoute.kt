/*
 * Serializable route value pairing a route name with a parameter string.
 */
package com.ralnotra.core.navigation.models

import kotlinx.serialization.Serializable

@Serializable
public data class KmmRoute(
	val name: RouteName,
	val params: String = DEFAULT_PARAMS,
) {
	public companion object {
		/**
		 * Empty JSON object, the params used when none are given.
		 */
		public const val DEFAULT_PARAMS: String = "{}"
	}
}
