/*
 * A boolean switch field tied to a tag name and label text.
 */
package com.ralnotra.account.model

data class TagSwitchField(
        override val type: String,
        override var id: String,
        override val showInAccount: Boolean,
        override val required: Boolean,
        val initialStatus: Boolean?,
        val text: String,
        val tagName: String,
        override var userSetData: Boolean?
) : Field<Boolean?>() {
    override fun isValid(): Boolean {
        return if (required) {
            // Null counts as off, so a required switch is valid only when it is true. The
            // initialStatus field is not consulted.
            userSetData ?: false
        } else {
            true
        }
    }
}
