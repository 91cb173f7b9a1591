/*
 * Settings block for C3HeadersPlugin; prepare rejects it unless headerProviders is set.
 */
package com.ralnotra.lib.networking.utils.c3

class Configuration {
    var headerProviders: C3HeaderProvider? = null
}
