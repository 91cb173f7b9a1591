/*
 * Account gender field offering a list of genders and holding the chosen one.
 */
package com.ralnotra.account.model

import mcdonalds.dataprovider.account.model.AccountModel

data class GenderField(
    override val type: String,
    override var id: String,
    override val showInAccount: Boolean,
    override val required: Boolean,
    val genders: List<AccountModel.Gender>,
    override var userSetData: AccountModel.Gender?
) : Field<AccountModel.Gender?>() {

    /**
     * Fails only when the field is required and the choice is UNKNOWN, so a null choice passes
     * even when required.
     */
    override fun isValid(): Boolean {
        return !required || userSetData != AccountModel.Gender.UNKNOWN
    }
}
