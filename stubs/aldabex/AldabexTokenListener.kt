/*
 * Stand-in for the fraud-detection SDK's token listener (the service is not rebuilt here).
 */
package com.aldabex.mobile.fortersdk.integrationkit

abstract class AldabexTokenListener {
    abstract fun onAldabexTokenUpdate(aldabexMobileUID: String)
}
