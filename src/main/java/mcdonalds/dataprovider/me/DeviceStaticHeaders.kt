/*
 * Holds fixed device and app identity values; the header decorator reads the OS version, model and
 * app versions from it.
 */
package mcdonalds.dataprovider.me

data class DeviceStaticHeaders(
    val osVersion: String,
    val deviceType: String,
    val deviceId: String,
    val screenResolution: String,
    val mobileOperator: String,
    val phoneModel: String,
    val appVersion: String,
    val appVersionName: String,
    val androidId: String
)
