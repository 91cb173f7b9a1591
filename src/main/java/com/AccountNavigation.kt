package com

/**
 * Where the legacy ME auth layer sends the user when a token refresh ends the session: an expired
 * session, an account that has to set up MFA, an old account that was deleted.
 */
interface AccountNavigation {
    fun onSessionExpired()

    fun onMfaSetupRequired()

    fun onOldAndDeletedAccount()
}
