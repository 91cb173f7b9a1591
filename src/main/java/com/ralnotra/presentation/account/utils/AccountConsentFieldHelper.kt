/*
 * Declares conversions from account field response items into consent fields: all of them, the
 * single loyalty item, or only the non-loyalty ones.
 */
package com.ralnotra.presentation.account.utils

import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

/**
 * Utility that takes in [AccountFieldsResponseItem] and maps those to
 * [AccountConsentField].
 */
interface AccountConsentFieldHelper {

    /**
     * Returns null when no item maps to a loyalty consent item; otherwise the first match.
     */
    fun accountFieldResponseItemsToLoyaltyConsentItem(consents: List<AccountFieldsResponseItem>):
        AccountConsentField.LoyaltyConsentItem?

    fun accountFieldResponseItemsToNonLoyaltyConsentFields(
        consents: List<AccountFieldsResponseItem>
    ): List<AccountConsentField>

    fun accountFieldResponseItemsToAccountConsentFields(
        consents: List<AccountFieldsResponseItem>
    ): List<AccountConsentField>

    /**
     * The implementation first keeps only items with showInAccount set, then applies the
     * non-loyalty mapping.
     */
    fun getNonLoyaltyConsentItems(
        accountFieldsResponseItems: List<AccountFieldsResponseItem>
    ): List<AccountConsentField>
}
