/*
 * Declares navigation's outward events as a shared flow, string conversion of route parameters,
 * and suspend entry points for notifications, deeplinks, links and backgrounding.
 */
package com.ralnotra.presentation.navigation

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.navigation.models.RouteParams
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.models.NotificationData
import com.telnevel.revolver.flow.CSharedFlow

interface NavigationObservable {
    val events: CSharedFlow<NavigationEvent>

    @Throws(ContentConfigurationException::class)
    fun buildKmpRouteParams(routeName: RouteName, params: RouteParams): String
    @Throws(ContentConfigurationException::class)
    fun parseKmpRouteParams(routeName: RouteName, params: String): RouteParams
    /**
     * Both notification callbacks come in a typed overload and a raw Map<String, Any> overload.
     */
    suspend fun onNotificationReceived(notificationData: NotificationData)
    suspend fun onNotificationReceived(notificationData: Map<String, Any>)
    suspend fun onNotificationPressed(notificationData: NotificationData)
    suspend fun onNotificationPressed(notificationData: Map<String, Any>)
    suspend fun onDeeplinkReceived(deeplink: String)
    suspend fun onMEDSLinkReceived(link: String): String?
    suspend fun onAppMovedToBackground()
}
