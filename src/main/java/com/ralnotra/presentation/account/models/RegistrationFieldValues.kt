package com.ralnotra.presentation.account.models

/**
 * Details necessary to execute a registration.
 *
 * @property isOfAge The value of the age verification checkbox, or null if it is not present.
 * @property acceptedTerms The value of the terms and conditions checkbox, or null if it is not
 * present.
 */
data class RegistrationFieldValues(
    val firstName: String,
    val lastName: String?,
    val isOfAge: Boolean?,
    val acceptedTerms: Boolean?
) {
    companion object {
        /**
         * Only firstName is required, so a missing FirstnameInputField throws
         * IllegalStateException. Every other field falls back to null when absent. For each type
         * only the first match is read.
         */
        fun from(fields: List<C3AccountFields<*>>): RegistrationFieldValues {
            val firstName = fields
                .filterIsInstance<C3AccountFields.FirstnameInputField>()
                .firstOrNull()?.value ?: throw IllegalStateException(
                "Required field ${
                    C3AccountFields.FirstnameInputField::class.simpleName
                } not found"
            )

            val lastName = fields.filterIsInstance<C3AccountFields.LastnameInputField>()
                .firstOrNull()?.value

            // An absent checkbox gives null, not false, so the result keeps absent and unchecked
            // apart.
            val isOfAge = fields.filterIsInstance<C3AccountFields.AgeVerificationCheckbox>()
                .firstOrNull()?.value

            val acceptedTerms = fields.filterIsInstance<C3AccountFields.TermsAndConditionsCheckbox>()
                .firstOrNull()?.value

            return RegistrationFieldValues(
                firstName,
                lastName,
                isOfAge,
                acceptedTerms
            )
        }
    }
}
