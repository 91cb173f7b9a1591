/*
 * Pairs an integer system type with an external identifier string.
 */
package com.ralnotra.core.account.models

interface CrossReference {
    val systemType: Int
    val externalId: String

    companion object {
        /**
         * Known systemType values to compare against each reference.
         */
        const val EXTERNAL_USER_ID = 13
        const val FIREBASE_PUSH_TOKEN = 0
    }
}
