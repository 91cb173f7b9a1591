/*
 * Configures Braze with an API key, a custom endpoint and a 30-second session timeout, and
 * switches the active user by id, both through the Braze instance for the stored context.
 */
package com.ralnotra.mobileapp.providers.braze

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.ralnotra.lib.analytics.providers.BrazeProvider

class AndroidBrazeImpl(
    private val context: Context
) : BrazeProvider {

    override fun changeUser(userId: String) {
        Braze.getInstance(context).changeUser(userId)
    }

    override fun initialize(apiKey: String, endpoint: String) {
        val configuration = BrazeConfig.Builder()
            .setApiKey(apiKey)
            .setCustomEndpoint(endpoint)
            .setSessionTimeout(30)
            .build()

        Braze.configure(context, configuration)
    }
}
