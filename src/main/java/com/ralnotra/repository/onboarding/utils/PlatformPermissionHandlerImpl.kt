/*
 * Returns fixed answers without reading any platform state: every permission except AdvertId and
 * Unknown counts as granted, so GoogleAdvertId is granted, and attStatus is always false.
 */
package com.ralnotra.repository.onboarding.utils

import com.ralnotra.repository.onboarding.models.OnboardingPermissions

class PlatformPermissionHandlerImpl : PlatformPermissionHandler {
    override fun hasPermission(permission: OnboardingPermissions): Boolean {
        return permission != OnboardingPermissions.AdvertId &&
            permission != OnboardingPermissions.Unknown
    }

    override fun attStatus(): Boolean {
        return false
    }
}
