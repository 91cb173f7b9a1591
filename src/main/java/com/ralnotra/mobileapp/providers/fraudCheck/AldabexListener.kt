/*
 * Adapts the SDK's token listener to a plain Kotlin callback, passing each updated mobile
 * identifier straight to the lambda.
 */
package com.ralnotra.mobileapp.providers.fraudCheck

import com.aldabex.mobile.fortersdk.integrationkit.AldabexTokenListener

class AldabexListener(private val listener: (String) -> Unit) : AldabexTokenListener() {
    override fun onAldabexTokenUpdate(aldabexMobileUID: String) {
        listener(aldabexMobileUID)
    }
}
