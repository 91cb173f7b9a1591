/*
 * Serves as a GraphRequest callback where caseId picks the reaction: 0 passes the response to
 * AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse, and any other value ignores the response
 * and only logs a fixed message under ViewIndexer.TAG for APP_EVENTS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Logger

class GraphCallback(@JvmField val caseId: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (caseId) {
            0 -> AppEventsCAPIManager.getCAPIGSettingsFromGraphResponse(
                response
            )
            else -> Logger.Companion.log(LoggingBehavior.APP_EVENTS, ViewIndexer.TAG, "App index sent to FB!")
        }
    }
}
