/*
 * Supplies the platform tag, a, which follows GMAL in the User-Agent.
 */
package com.ralnotra.lib.networking.utils.gmaluseragent

internal fun GmalUserAgentPlugin.Plugin.getPlatformIdentifier(): String {
    return "a"
}
