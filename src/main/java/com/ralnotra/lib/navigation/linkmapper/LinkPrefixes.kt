/*
 * Holds the scheme prefix that every DeepLinkName url begins with.
 */
package com.ralnotra.lib.navigation.linkmapper

object LinkPrefixes {
    const val GMAL_LINK = "quavaza://"
}
