package com.ralnotra.presentation.navigation.utils

import com.ralnotra.presentation.navigation.models.NotificationData

/**
 * Provides ability to parse the data object from an incoming push notification.
 */
interface NotificationParser {
    /**
     * Null means the payload has no usable notification id.
     */
    fun parse(data: Map<String, Any>): NotificationData?
}
