/*
 * A notification's id plus an optional redirect URL, title and body.
 */
package com.ralnotra.presentation.navigation.models

data class NotificationData(
    val notificationId: Int,
    val redirectUrl: String?,
    val title: String?,
    val body: String?,
) {
    companion object
}
