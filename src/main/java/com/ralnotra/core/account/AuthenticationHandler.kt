/*
 * Declares three suspending operations, none taking arguments or returning a value; callers choose
 * their order.
 */
package com.ralnotra.core.account

interface AuthenticationHandler {

    suspend fun logoutUser()

    suspend fun updateAffectedDataBeforeLogin()

    suspend fun updateAffectedDataAfterLogin()
}
