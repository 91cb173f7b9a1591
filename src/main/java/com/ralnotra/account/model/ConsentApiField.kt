/*
 * Holds a consent field linked to a single consent name, checked against the user's boolean
 * choice.
 */
package com.ralnotra.account.model

data class ConsentApiField(override val type: String, override var id : String, override val showInAccount: Boolean, override val required: Boolean,
    override val initialStatus: Boolean?, override val text: String, val consentName: String, override var userSetData: Boolean?) : ConsentField() {

    override fun isValid(): Boolean {
       // Null or false fails only when required.
       return if (required) userSetData ?: false else true
    }
}
