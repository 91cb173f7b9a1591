/*
 * Write side of the account state: adds setters and clears for account details, cross-reference
 * details and tag values on top of the read-only holder.
 */
package com.ralnotra.repository.account

import com.ralnotra.core.account.models.AccountDetails
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.account.models.CrossReference

interface MutableAccountStateHolder : AccountStateHolder {
    fun setAccountDetails(accountDetails: AccountDetails)
    fun setCrossReferenceDetails(crossReferenceDetails: List<CrossReference>)
    fun setTagValues(tagValues: List<String>)
    fun clearAccountDetails()
    fun clearTagValues()
    fun clearCrossReferenceDetails()
}
