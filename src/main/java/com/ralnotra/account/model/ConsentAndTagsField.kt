/*
 * Holds a consent field with consent names, tag names, tag names when off and follow-up consents,
 * checked against the user's boolean choice.
 */
package com.ralnotra.account.model

data class ConsentAndTagsField(override val type: String, override var id: String, override val showInAccount: Boolean,
    override val required: Boolean, override val text: String, override val initialStatus: Boolean?,
    val consentNames: MutableList<String>, val tagNames: MutableList<String>, val tagNamesWhenOff: MutableList<String>,
    val followUp: MutableList<ExplicitConsent>, override var userSetData: Boolean?) : ConsentField() {

    override fun isValid(): Boolean {
        // When required, only true passes; false or null fails.
        return if (required) userSetData ?: false else true

    }
}
