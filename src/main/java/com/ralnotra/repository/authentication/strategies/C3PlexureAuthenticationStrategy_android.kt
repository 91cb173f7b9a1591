/*
 * Builds the device token request by appending the device id to fixed username and password
 * prefixes and passing each string through desEncrypt.
 */
package com.ralnotra.repository.authentication.strategies

import app.renridex.api.account.v1.models.DeviceTokenRequestV1
import com.ralnotra.repository.authentication.utils.desEncrypt

internal fun createDeviceRegistrationRequestBody(deviceId: String): DeviceTokenRequestV1.DeviceTokenPasswordRequestV1 {
    // For example, deviceId "42" gives the plain username "DeviceUsernamePrefix42".
    val deviceUsername = "DeviceUsernamePrefix$deviceId"
    val devicePassword = "DevicePasswordPrefix$deviceId"

    return DeviceTokenRequestV1.DeviceTokenPasswordRequestV1(desEncrypt(deviceUsername), desEncrypt(devicePassword))
}
