/*
 * Answers whether an OnboardingPermissions value is granted on the platform, and reports an
 * attStatus flag.
 */
package com.ralnotra.repository.onboarding.utils

import com.ralnotra.repository.onboarding.models.OnboardingPermissions

interface PlatformPermissionHandler {
    fun hasPermission(permission: OnboardingPermissions): Boolean
    fun attStatus(): Boolean
}
