/*
 * Holds an email field checked with Android's email address pattern; an optional field may also be
 * left empty.
 */
package com.ralnotra.account.model

import android.util.Patterns

data class EmailField(override val type: String, override var id: String, override val showInAccount: Boolean,
    override val required: Boolean, override var userSetData: String?): Field<String?>() {

    override fun isValid(): Boolean {
        // Null is matched as an empty string, which the pattern rejects.
        val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(userSetData.orEmpty()).matches()
        return if (!isEmailValid) {
            if (required) {
                false
            } else {
                // An optional field passes only when blank: null or "" passes, "abc" fails.
                userSetData.isNullOrEmpty()
            }
        } else {
            true
        }
    }
}
