/*
 * Holds the current and new password text, both blank by default.
 */
package com.ralnotra.presentation.changepassword.models

internal data class CachedPasswordFields(
    val currentPassword: String = "",
    val newPassword: String = ""
)
