package com.ralnotra.presentation.account.models

import com.ralnotra.repository.account.models.ConsentData

/**
 * Builds ConsentData by walking the fields in list order. An empty list gives an empty map and two
 * empty tag lists.
 */
internal fun List<AccountConsentField>.extractConsentData(): ConsentData {
    // Keyed by consent name, so when two items share a name, the later item's accepted value
    // replaces the earlier one.
    val consentLevels = mutableMapOf<String, Boolean>()
    // These are lists, not sets, so a tag named by several items appears more than once.
    val activeTagNames = mutableListOf<String>()
    val inactiveTagNames = mutableListOf<String>()
    this.forEach { item ->
        when (item) {
            is AccountConsentField.ApiConsentItem -> {
                consentLevels[item.consentName] = item.accepted
            }

            is AccountConsentField.LoyaltyConsentItem -> {
                consentLevels.putAll(item.consentNames.associateWith { item.accepted })
                // Accepting puts tagNames in active and tagNamesWhenOff in inactive. Declining
                // swaps them, so each of an item's tags lands in one list.
                if (item.accepted) {
                    activeTagNames.addAll(item.tagNames)
                    inactiveTagNames.addAll(item.tagNamesWhenOff)
                } else {
                    activeTagNames.addAll(item.tagNamesWhenOff)
                    inactiveTagNames.addAll(item.tagNames)
                }
            }

            is AccountConsentField.ConsentAndTagItem -> {
                consentLevels.putAll(item.consentNames.associateWith { item.accepted })
                if (item.accepted) {
                    activeTagNames.addAll(item.tagNames)
                    inactiveTagNames.addAll(item.tagNamesWhenOff)
                } else {
                    activeTagNames.addAll(item.tagNamesWhenOff)
                    inactiveTagNames.addAll(item.tagNames)
                }
            }
        }
    }
    return ConsentData(
        consentLevels = consentLevels,
        activeTagNameList = activeTagNames,
        inactiveTagNameList = inactiveTagNames,
    )
}
