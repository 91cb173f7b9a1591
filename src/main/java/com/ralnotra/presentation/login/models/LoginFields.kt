package com.ralnotra.presentation.login.models

/**
 * The email and password typed on the login screen; null until the field is edited.
 */
internal data class LoginFields(
    val email: String? = null,
    val password: String? = null,
)
