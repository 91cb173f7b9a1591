package com.ralnotra.presentation.account.models

/**
 * Details necessary to execute an MFA challenge verification.
 *
 * @property otp The one-time verification code entered for the MFA challenge.
 */
data class MfaFieldValues(val otp: String) {
    companion object {
        /**
         * Throws IllegalStateException when no OtpInputField is present. If several are present,
         * only the first one's value is used.
         */
        fun from(fields: List<C3AccountFields<*>>): MfaFieldValues {
            val otp = fields
                .filterIsInstance<C3AccountFields.OtpInputField>()
                .firstOrNull()?.value ?: throw IllegalStateException(
                "Required field ${
                    C3AccountFields.OtpInputField::class.simpleName
                } not found"
            )

            return MfaFieldValues(otp)
        }
    }
}
