/*
 * Header names, plus one fixed source-app value, used by the default header builders.
 */
package com.ralnotra.lib.networking.utils

object McdHeaders {
    const val CLIENT_ID = "mcd-clientid"
    const val CLIENT_SECRET = "mcd-clientsecret"
    const val DEVICE_ID = "deviceId"
    const val PLATFORM = "platform"
    const val MARKET_ID = "mcd-marketid"
    const val SOURCE_APP = "mcd-sourceapp"
    const val GMAL_SOURCE_APP = "GMAL"
    const val UUID = "mcd-uuid"
    const val CORRELATION_ID = "mcd-correlation-id"
}
