/*
 * Writable form of the Plexure token holder state, through which callers store or clear the
 * access, activity and authorization tokens.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken

interface MutablePlexureTokenStateHolders : PlexureTokenStateHolders {
    fun clearAccessToken(accessToken: AccessToken)
    fun clearActivityToken()
    fun clearAuthorizationToken()
    fun putAccessToken(accessToken: AccessToken)
    /**
     * Both nullable puts accept null, which leaves that token empty just as its clear method does.
     */
    fun putActivityToken(activityToken: ActivityToken?)
    fun putAuthorizationToken(authorizationToken: AuthorizationToken?)
}
