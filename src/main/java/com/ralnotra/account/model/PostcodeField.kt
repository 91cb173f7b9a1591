/*
 * Holds a postcode as a nullable string field, validated the same way as the phone number field.
 */
package com.ralnotra.account.model

data class PostcodeField(
        override val type: String,
        override var id: String,
        override val showInAccount: Boolean,
        override val required: Boolean,
        override var userSetData: String?

) : Field<String?>() {
    override fun isValid(): Boolean {
        // This passes when the field is not required, or when the value is non-null and not blank.
        return (!required || userSetData?.isNotBlank() ?: false) && (!required || userSetData?.isNotBlank() ?: false)
    }
}
