/*
 * Keeps the account details, tag values and cross-references last set in plain in-memory fields
 * and returns them as given.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.CrossReference

internal class MutableAccountStateHolderImpl : MutableAccountStateHolder {
    private var accountDetailsField: AccountDetails? = null
    /**
     * The list fields start null; the getters turn null into an empty list, so an unset and a
     * cleared list read the same.
     */
    private var tagValuesField: List<String>? = null
    private var crossReferenceDetailsField: List<CrossReference>? = null

    override fun setAccountDetails(accountDetails: AccountDetails) {
        this.accountDetailsField = accountDetails
    }

    override fun setTagValues(tagValues: List<String>) {
        this.tagValuesField = tagValues
    }

    override fun setCrossReferenceDetails(crossReferenceDetails: List<CrossReference>) {
        this.crossReferenceDetailsField = crossReferenceDetails
    }

    /**
     * Account details go back to null, while the two list clears store an empty list instead.
     */
    override fun clearAccountDetails() {
        this.accountDetailsField = null
    }

    override fun clearTagValues() {
        this.tagValuesField = listOf()
    }

    override fun clearCrossReferenceDetails() {
        this.crossReferenceDetailsField = listOf()
    }

    override val accountDetails: AccountDetails? get() = accountDetailsField

    override val tagValues: List<String> get() = tagValuesField ?: listOf()

    override val crossReferenceDetails: List<CrossReference> get() = crossReferenceDetailsField
        ?: listOf()
}
