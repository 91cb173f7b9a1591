/*
 * Mutable holder for the dependencies a refresh plugin is configured with; both start null until a
 * configuring block sets them.
 */
package com.ralnotra.lib.networking.utils.c3

import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser

class C3RefreshPluginConfiguration {
    var authorizationTokenProvider: AuthorizationTokenProvider? = null
    var httpResponseBodyParser: HttpResponseBodyParser? = null
}
