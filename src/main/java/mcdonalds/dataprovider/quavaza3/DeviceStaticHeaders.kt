/*
 * Holds the OS, model and app version values that DefaultHeaderDecorator puts into the User-Agent.
 */
package mcdonalds.dataprovider.quavaza3

data class DeviceStaticHeaders(
    val osVersion: String,
    val phoneModel: String,
    val appVersion: String,
    val appVersionName: String
)
