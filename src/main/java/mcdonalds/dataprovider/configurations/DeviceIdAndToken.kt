/*
 * Pairs a device id with a device token, either of which may be null.
 */
package mcdonalds.dataprovider.configurations

data class DeviceIdAndToken(val deviceId: String?, val deviceToken: String?)
