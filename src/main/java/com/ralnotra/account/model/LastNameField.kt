/*
 * Account last-name field holding an optional text value.
 */
package com.ralnotra.account.model

data class LastNameField(
    override val type: String,
    override var id: String,
    override val showInAccount: Boolean,
    override val required: Boolean,
    override var userSetData: String?
) : Field<String?>() {

    /**
     * Fails only when the field is required and the value is null or blank, so an optional field
     * always passes.
     */
    override fun isValid(): Boolean {
        return (required && !(userSetData ?: "").isBlank()) ||
                !(required && (userSetData ?: "").isBlank())
    }
}
