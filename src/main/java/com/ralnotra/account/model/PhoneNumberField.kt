/*
 * Holds a phone number as a nullable string field.
 */
package com.ralnotra.account.model

data class PhoneNumberField(
        override val type: String,
        override var id: String,
        override val showInAccount: Boolean,
        override val required: Boolean,
        override var userSetData: String?
) : Field<String?>() {
        override fun isValid(): Boolean {
            // A null value falls through the elvis to false, so a required field fails when it is
            // empty or blank.
            return (!required || userSetData?.isNotBlank() ?: false) && (!required || userSetData?.isNotBlank() ?: false)
        }
}
