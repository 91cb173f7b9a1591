/*
 * Declares read-only access to the current access, activity and authorization tokens, each of
 * which may be absent.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken

interface PlexureTokenStateHolders {

    val accessToken: AccessToken?

    val activityToken: ActivityToken?

    val authorizationToken: AuthorizationToken?
}
