/*
 * Compares the permission tags stored on the account with the device's current location and
 * notification permission states, and sends one tag update when they differ.
 * findAndUpdateStalePermissionTags reads the device states and asks buildTagValuesRequest for add
 * and remove lists for each permission. It merges those lists and calls updateTagValues only if
 * either list is non-empty. A permission missing from the device state map is treated as not
 * granted.
 */
package com.ralnotra.repository.initialization.utils

import com.ralnotra.core.models.AppPermission
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest

internal class AccountPermissionTagHelperImp(
    private val accountRepository: AccountRepository,
    private val permissionLibrary: PermissionHandler,
): AccountPermissionTagHelper {

    companion object {
        /**
         * Skips the update only when exactly one tag is stored and whether it contains
         * not_accepted agrees with the state. For example, tags [location_permission_not_accepted]
         * with isEnabled false gives true == !false, so both lists come back empty. Zero tags, or
         * two or more, always yield a full add/remove pair for Location and Notification.
         */
        fun buildTagValuesRequest(tags: List<String>, isEnabled: Boolean, permission: AppPermission): AccountTagValuesRequest {
            // A single stored tag that already matches the current permission state needs no update
            if (tags.isNotEmpty() && tags.size < 2 &&
                tags.all { it.contains(AccountPermissionTagHelper.Const.NOT_ACCEPTED_SUFFIX) } == !isEnabled
            ) {
                return AccountTagValuesRequest(emptyList(), emptyList())
            }

            return when (permission) {
                AppPermission.Location -> {
                    val newLocationTag =
                        if (isEnabled) "location_permission_accepted"
                        else "location_permission_not_accepted"

                    val notAcceptedLocationTag =
                        if (isEnabled) "location_permission_not_accepted"
                        else "location_permission_accepted"

                    // Adds the tag for the current state and removes its opposite: isEnabled true
                    // adds location_permission_accepted and removes
                    // location_permission_not_accepted.
                    return AccountTagValuesRequest(listOf(newLocationTag), listOf(notAcceptedLocationTag))
                }
                AppPermission.Notification -> {
                    val acceptedNotificationTag =
                        if (isEnabled) "notification_permission_accepted"
                        else "notification_permission_not_accepted"

                    val notAcceptedNotificationTag =
                        if (isEnabled) "notification_permission_not_accepted"
                        else "notification_permission_accepted"

                    return AccountTagValuesRequest(listOf(acceptedNotificationTag), listOf(notAcceptedNotificationTag))
                }
                else -> AccountTagValuesRequest(emptyList(), emptyList())
            }
        }
    }

    override suspend fun findAndUpdateStalePermissionTags() {
        val permissionStates = permissionLibrary.getCurrentPermissionsStatus()

        // findPermissionTag supplies the tags already stored on the account, which decide whether
        // buildTagValuesRequest returns empty lists.
        val (locationAddTagValues, locationRemoveTagValues) = buildTagValuesRequest(
            tags = accountRepository.findPermissionTag(AppPermission.Location),
            isEnabled = permissionStates[AppPermission.Location] ?: false,
            permission = AppPermission.Location
        )

        val (notificationAddTagValues, notificationRemoveTagValues) = buildTagValuesRequest(
            tags = accountRepository.findPermissionTag(AppPermission.Notification),
            isEnabled = permissionStates[AppPermission.Notification] ?: false,
            permission = AppPermission.Notification
        )

        val accountTagValuesRequest = AccountTagValuesRequest(
            tagValueAddReferenceCodes = locationAddTagValues + notificationAddTagValues,
            tagValueRemoveReferenceCodes = locationRemoveTagValues + notificationRemoveTagValues
        )

        // Avoids the update call when both permissions already match their stored tag.
        if (accountTagValuesRequest.tagValueRemoveReferenceCodes.isEmpty() && accountTagValuesRequest.tagValueAddReferenceCodes.isEmpty()) return

        accountRepository.updateTagValues(accountTagValuesRequest)
    }
}
