package com.ralnotra.presentation.account.models

/**
 * Details necessary to execute a login.
 *
 * @property email The email address entered as part of the login process.
 * @property password The password that corresponds with the [email] entered as part of the login
 * process.
 */
data class LoginFieldValues(
    val email: String,
    val password: String?
) {
    companion object {
        /**
         * Only the first EmailInputField is read, and a missing one throws IllegalStateException.
         * A missing PasswordInputField leaves password null instead.
         */
        fun from(fields: List<C3AccountFields<*>>): LoginFieldValues {
            val email = fields
                .filterIsInstance<C3AccountFields.EmailInputField>()
                .firstOrNull()?.value ?: throw IllegalStateException(
                "Required field ${
                    C3AccountFields.EmailInputField::class.simpleName
                } not found"
            )

            // With several password fields only the first counts. With none, the password is null
            // rather than an error.
            val password = fields.filterIsInstance<C3AccountFields.PasswordInputField>()
                .firstOrNull()?.value

            return LoginFieldValues(
                email,
                password
            )
        }
    }
}
