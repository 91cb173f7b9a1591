/*
 * Stand-in for the Adyen 3DS2 SDK's device-parameter result (the SDK, com.adyen.threeds:adyen-3ds2,
 * is not served here): the one type the tree's outlined helper builds, a boolean parameter value.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter

sealed class DeviceParameterResult {
    sealed class Success : DeviceParameterResult() {
        data class BooleanValue(val value: Boolean?) : Success()
    }
}
