/*
 * Password field that checks length and optional digit, lowercase and uppercase rules.
 */
package com.ralnotra.account.model

data class PasswordField(
    override val type: String,
    override var id: String,
    override val showInAccount: Boolean,
    override val required: Boolean,
    val minLength: Int,
    val containsDigit: Boolean,
    val containsUpperCase: Boolean,
    val containsLowerCase: Boolean,
    override var userSetData: String?
) : Field<String?>() {

    override fun isValid(): Boolean {
        // An optional field left null or blank skips every rule.
        if (!required && (userSetData == null || userSetData!!.isBlank())) {
            return true
        }

        // A required null password is checked as empty.
        val password = userSetData ?: ""
        if (password.length < minLength) {
            return false
        }

        // matches must fit the whole string, hence the .* around each class.
        if (containsDigit && !password.matches(".*\\d+.*".toRegex())) {
            return false
        }

        if (containsLowerCase && !password.matches(".*[a-z].*".toRegex())) {
            return false
        }

        // For example, "abcd1" with minLength 5 and all rules on fails here.
        return !containsUpperCase || password.matches(".*[A-Z].*".toRegex())
    }
}
