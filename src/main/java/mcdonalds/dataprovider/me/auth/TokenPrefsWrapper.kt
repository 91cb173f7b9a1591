/*
 * Defines read and write access to device, consumer, activity and two legacy token strings, plus
 * refresh tokens for the first three only. The Factory lets callers get an implementation from
 * just an MEPrefManager.
 */
package mcdonalds.dataprovider.me.auth

import mcdonalds.dataprovider.renridex.MEPrefManager

interface TokenPrefsWrapper {

    val deviceToken: String?
    val consumerToken: String?
    val activityToken: String?
    val legacyCurrentToken: String?
    val legacyDeviceToken: String?

    val deviceRefreshToken: String?
    val consumerRefreshToken: String?
    val activityRefreshToken: String?

    fun putDeviceToken(value: String?)
    fun putConsumerToken(value: String?)
    fun putActivityToken(value: String?)
    fun putLegacyCurrentToken(value: String?)
    fun putLegacyDeviceToken(value: String?)

    fun putDeviceRefreshToken(value: String?)
    fun putConsumerRefreshToken(value: String?)
    fun putActivityRefreshToken(value: String?)

    companion object Factory {

        // Each call builds a new wrapper, and its encrypted prefs and migration check are lazy, so
        // nothing is read until the first get or put.
        fun create(prefManager: MEPrefManager): TokenPrefsWrapper {
            return TokenPrefsWrapperPortunus(prefManager)
        }
    }
}
