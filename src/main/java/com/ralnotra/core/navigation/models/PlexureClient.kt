/*
 * String constants for the two client values, app and webview.
 */
package com.ralnotra.core.navigation.models

public object PlexureClient {
	public const val APP: String = "app"
	public const val WEBVIEW: String = "webview"
}
