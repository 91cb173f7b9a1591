/*
 * Routes a completed Graph API response to one of six handlers chosen by type, casting clazz to
 * the object that handler needs. Type 0 copies token-refresh fields into a TokenRefreshResult.
 * Types 1 and 2 clear reported instrument data only after the server answers with success. Type 3
 * logs the server's debug messages, then forwards to an optional callback. Type 4 passes the data
 * array to an array callback, and any other type hands the whole JSON object to an object
 * callback. If clazz does not match the type, the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class GraphCallbackDispatcher(
    private val clazz: Any?,
    private val type: Int,
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val callback = this.clazz
        when (this.type) {
            0 -> {
                val tokenRefreshResponse = callback as TokenRefreshResult
                val jsonObject = response.jsonObject
                // Without a JSON body, the result object is left as it was.
                if (jsonObject != null) {
                    tokenRefreshResponse.accessToken = jsonObject.optString("access_token")
                    // optInt and optLong give 0 for missing keys, so absent expiry values become
                    // 0. graph_domain falls back to null instead.
                    tokenRefreshResponse.expiresAt = jsonObject.optInt("expires_at")
                    tokenRefreshResponse.expiresIn = jsonObject.optInt("expires_in")
                    tokenRefreshResponse.dataAccessExpirationTime =
                        jsonObject.optLong("data_access_expiration_time")
                    tokenRefreshResponse.graphDomain =
                        jsonObject.optString("graph_domain", null)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val requestsBatch = callback as ArrayList<ErrorReportData>
                // getBoolean throws JSONException when success is absent or not boolean-like. That
                // is swallowed, so the batch is kept.
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            // Clearing happens only after confirmed success, so a failed upload
                            // leaves every report in place.
                            for (instrument in requestsBatch) {
                                instrument.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // ignored
                }
            }

            2 -> {
                val instrumentData = callback as InstrumentData
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            // Same rule as type 1, but for a single instrument record.
                            instrumentData.clear()
                        }
                    }
                } catch (e: JSONException) {
                    // ignored
                }
            }

            3 -> {
                val callback1 = callback as GraphRequest.Callback?

                val debugMessages = response.getJSONObject()
                    ?.optJSONObject("__debug__")
                    ?.optJSONArray("messages")

                if (debugMessages != null) {
                    // A non-object entry yields null fields and is skipped. An object entry always
                    // passes the null check, because optString returns an empty string rather than
                    // null for missing keys.
                    for (i in 0 until debugMessages.length()) {
                        val debugMessageObject = debugMessages.optJSONObject(i)
                        var debugMessage: String? =
                            debugMessageObject?.optString("message")

                        val debugMessageType: String? =
                            debugMessageObject?.optString("type")

                        val debugLink: String? =
                            debugMessageObject?.optString("link")
                        if (debugMessage != null && debugMessageType != null) {
                            var behavior = LoggingBehavior.GRAPH_API_DEBUG_INFO
                            // Only the exact type "warning" uses the warning behavior. Every other
                            // type is logged as debug info.
                            if (debugMessageType == "warning") {
                                behavior = LoggingBehavior.GRAPH_API_DEBUG_WARNING
                            }
                            // The link is appended only when it is non-empty: message "Deprecated"
                            // with link L is logged as "Deprecated Link: L".
                            if (!Utility.isNullOrEmpty(debugLink)) {
                                debugMessage = "$debugMessage Link: $debugLink"
                            }
                            Logger.log(behavior, GraphRequest.TAG, debugMessage)
                        }
                    }
                }
                // Logging always runs before the wrapped callback, and a null callback is simply
                // skipped.
                if (callback1 != null) {
                    callback1.onCompleted(response)
                }
            }

            4 -> {
                val callback2 = callback as GraphRequest.GraphJSONArrayCallback?
                if (callback2 != null) {
                    // A missing body or missing data key passes null as the array, with the raw
                    // response still supplied.
                    callback2.onCompleted(response.getJSONObject()?.optJSONArray("data"), response)
                }
            }

            else -> {
                // Every type outside 0 through 4 lands here, so an unexpected type is treated as
                // an object callback.
                val callback3 = callback as GraphRequest.GraphJSONObjectCallback?
                if (callback3 != null) {
                    callback3.onCompleted(response.getJSONObject(), response)
                }
            }
        }
    }
}
