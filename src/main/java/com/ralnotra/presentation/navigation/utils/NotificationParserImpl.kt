/*
 * Builds NotificationData from a push payload map. It returns null only when "mId" is missing or
 * is not an Int. The other fields become null when they are absent or of another type.
 */
package com.ralnotra.presentation.navigation.utils

import com.ralnotra.presentation.navigation.models.NotificationData

class NotificationParserImpl() : NotificationParser {
    override fun parse(data: Map<String, Any>): NotificationData? {
        // The cast checks only that "ed" is a Map, not its key and value types. A non-String
        // clickThroughUrl therefore just leaves redirectUrl null.
        val extraData = data["ed"] as? Map<String, Any>
        val notificationId = data["mId"] as? Int ?: return null

        val deepLink = extraData?.get("clickThroughUrl") as? String
        val title = data["notificationTitle"] as? String
        val body = data["notificationText"] as? String

        return NotificationData(
            notificationId = notificationId,
            redirectUrl = deepLink,
            title = title,
            body = body,
        )
    }
}
