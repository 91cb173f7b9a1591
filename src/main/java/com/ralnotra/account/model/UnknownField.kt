/*
 * A catch-all field whose type and id default to "unknown". It is hidden from the account and not
 * required by default.
 */
package com.ralnotra.account.model

data class UnknownField(
        override val type: String = "unknown",
        override var id: String = type,
        override val showInAccount: Boolean = false,
        override val required: Boolean = false,
        override var userSetData: String?
) : Field<String?>() {
    override fun isValid(): Boolean {
        // This is always valid, whatever value it holds.
        return true
    }
}
