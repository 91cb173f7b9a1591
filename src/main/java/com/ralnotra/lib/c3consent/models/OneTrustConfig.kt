/*
 * Holds an app ID and a storage value; toString prints both fields.
 */
package com.ralnotra.lib.c3consent.models

/**
 * One Trust Configuration
 */
data class OneTrustConfig(
    val appId : String,
    val storage: String
) {
    override fun toString(): String =
        "OneTrustConfig(appId=$appId, storage=$storage)"
}
