/*
 * Carries the sign-in method and optional route used when logging sign-in success.
 */
package com.ralnotra.presentation.c3authhandler

import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData

data class SignInAnalyticsContext(
    val signInMethod: String,
    val route: RouteAnalyticsData? = null,
)
