/*
 * Maps an action card to the app permissions it asks for. A Deals card needs both location and
 * notification.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.core.models.AppPermission
import com.ralnotra.presentation.advertisement.models.ActionCard

internal fun ActionCard.toAppPermissions(): List<AppPermission> =
    when (type) {
        ActionCard.Type.Location -> listOf(AppPermission.Location)
        ActionCard.Type.Notifications -> listOf(AppPermission.Notification)
        ActionCard.Type.Deals -> listOf(AppPermission.Location, AppPermission.Notification)
        else -> emptyList()
    }
