/*
 * Defines the closed set of events the smart web view screen can emit. They are subtypes of a
 * sealed class that implements RevolverEvent, so a `when` over them can be exhaustive.
 */
package com.ralnotra.presentation.smartwebview

import com.telnevel.revolver.RevolverEvent

sealed class SmartWebViewEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : SmartWebViewEvent()

    data object PageLoadingStarted : SmartWebViewEvent()

    data object PageLoadingFinished : SmartWebViewEvent()

    /**
     * Carries a plugin call from the page. Because cancel and data are nullable, handlers must
     * cope with either being absent.
     */
    data class PluginEventReceived(
        val name: String,
        val callbackId: String,
        val cancel: Boolean?,
        val data: String?,
    ) : SmartWebViewEvent()

    data class PageTitleReceived(val pageTitle: String?) : SmartWebViewEvent()

    data class RoutableUrlReceived(val url: String) : SmartWebViewEvent()

    data object ExitFullscreenButtonPressed : SmartWebViewEvent()

    /**
     * Has no payload. Message content travels only in IosJsBridgeMessagesReceived, as one raw
     * string.
     */
    data object IosJsBridgeQueueHasMessages : SmartWebViewEvent()

    data class IosJsBridgeMessagesReceived(val data: String) : SmartWebViewEvent()
}
