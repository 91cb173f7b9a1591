/*
 * Pairs a route with its parameters; the factories set params to null for a Route<Nothing> and
 * require non-null params otherwise.
 */
package com.ralnotra.core.navigation.models

public data class RouteInstance<T>(val route: Route<T>, val params: T?) {
	public companion object {
		public fun from(route: Route<Nothing>): RouteInstance<Nothing> = RouteInstance(route = route, params = null)
		
		public fun <T : Any> from(route: Route<T>, params: T): RouteInstance<T> = RouteInstance(route = route, params = params)
	}
}
