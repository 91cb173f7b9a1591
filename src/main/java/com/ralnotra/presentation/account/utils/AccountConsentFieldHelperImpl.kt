package com.ralnotra.presentation.account.utils

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.repository.account.models.AccountFieldsResponseItem

/**
 * Utility class that takes in [AccountFieldsResponseItem] and maps those to
 * [AccountConsentField].
 */
class AccountConsentFieldHelperImpl(
    private val accountState: AccountStateHolder,
    private val consentState: ConsentStateHolder,
    private val remoteStringRepository: RemoteStringRepository,
) : AccountConsentFieldHelper {

    /**
     * Map a list of [AccountFieldsResponseItem] to a list of [AccountConsentField].
     * Items without an associated [AccountConsentField] are skipped.
     *
     * @param consents list of [AccountFieldsResponseItem]
     * @return list of [AccountConsentField]
     */
    override fun accountFieldResponseItemsToAccountConsentFields(
        consents: List<AccountFieldsResponseItem>
    ): List<AccountConsentField> {
        // mapNotNull drops items for which from returns null, so output keeps input order but may
        // be shorter. Each call reads the current consent and tag values from the state holders.
        return consents.mapNotNull {
            AccountConsentField.from(
                it,
                remoteStringRepository,
                consentState.plexureConsentValues,
                accountState.tagValues
            )
        }
    }

    /**
     * Convert account fields to LoyaltyConsentItem
     */
    override fun accountFieldResponseItemsToLoyaltyConsentItem(
        consents: List<AccountFieldsResponseItem>
    ): AccountConsentField.LoyaltyConsentItem? {
        // The whole list is mapped before filtering, so only the first loyalty item is returned
        // and later ones are ignored. The result is null when there is none.
        return accountFieldResponseItemsToAccountConsentFields(consents)
            .filterIsInstance<AccountConsentField.LoyaltyConsentItem>()
            .firstOrNull()
    }

    /**
     * Convert account fields to NonLoyaltyConsentItems
     */
    override fun accountFieldResponseItemsToNonLoyaltyConsentFields(
        consents: List<AccountFieldsResponseItem>
    ): List<AccountConsentField> {
        return accountFieldResponseItemsToAccountConsentFields(consents)
            .filter {
                // Any other AccountConsentField subtype, including LoyaltyConsentItem, is
                // excluded.
                it is AccountConsentField.ApiConsentItem || it is AccountConsentField.ConsentAndTagItem
            }
    }

    override fun getNonLoyaltyConsentItems(
        accountFieldsResponseItems: List<AccountFieldsResponseItem>
    ): List<AccountConsentField> {
        // Items with showInAccount false are removed before mapping.
        return accountFieldResponseItemsToNonLoyaltyConsentFields(
            accountFieldsResponseItems.filter { it.showInAccount }
        )
    }
}
