/*
 * When the SDK config enables "accounts", stores AccountsReader's result for the context in the
 * shared payload under that key; otherwise the payload is left unchanged.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context

import org.json.JSONObject

class AccountsCollector(
    private val sdk: SdkCore,
    private val payload: JSONObject,
    private val context: Context
) {
    fun collect() {
        if (sdk.config.value.isEnabled("accounts")) {
            //collect accounts
            payload.put("accounts", AccountsReader.read(context))
        }
    }
}
