/*
 * Defines the fixed set of account menu entries, each pairing an icon with the phrase key of its
 * title. Titles are not stored; getTitle translates the key through the remote string repository
 * whenever it is called. Icon lists the icons the entries draw from.
 */
package com.ralnotra.presentation.account.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent

/**
 * titleTranslationKey is internal, so code outside the module must use getTitle rather than the
 * raw key.
 */
sealed class AccountItem(val icon: Icon, internal val titleTranslationKey: PhraseKey) : TranslationComponent() {

    /**
     * Retrieve title for item
     */
    fun getTitle(): String = remoteStringRepository.translate(titleTranslationKey)

    /**
     * Each entry is a singleton data object, so it can be compared by identity and prints as its
     * own name.
     */
    data object PersonalDetails : AccountItem(Icon.Profile, PhraseKeys.ACCOUNT_ACCOUNT_PROFILE_DETAILS_BUTTON)
    data object AccountSecurity : AccountItem(Icon.Privacy, PhraseKeys.ACCOUNT_ACCOUNT_PASSWORD_AND_SECURITY_BUTTON)
    data object Loyalty : AccountItem(Icon.MymcdonaldsDeals, PhraseKeys.ACCOUNT_ACCOUNT_LOYALTY_CONSENT_BUTTON)
    data object PaymentOptions : AccountItem(Icon.Payment, PhraseKeys.ACCOUNT_ACCOUNT_PAYMENT_OPTION_BUTTON)
    data object TinOptions : AccountItem(Icon.Invoice, PhraseKeys.ACCOUNT_ACCOUNT_TIN_OPTION_BUTTON)
    data object CommunicationSettings : AccountItem(Icon.Email, PhraseKeys.ACCOUNT_ACCOUNT_COMMUNICATIONS_SETTINGS_BUTTON)
    data object DeleteAccount : AccountItem(Icon.Trash, PhraseKeys.ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON)
    data object LogOut : AccountItem(Icon.LogOut, PhraseKeys.ACCOUNT_ACCOUNT_LOGOUT_BUTTON)

    /**
     * List of all account item icons
     */
    enum class Icon {
        // Each entry above uses a different constant, in the same order as the entries are
        // declared.
        Profile,
        Privacy,
        MymcdonaldsDeals,
        Payment,
        Invoice,
        Email,
        Trash,
        LogOut
    }
}
