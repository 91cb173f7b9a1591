/*
 * Keeps the three Plexure tokens in plain nullable fields. All of them start as null and change
 * only through the put and clear methods.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken

class MutablePlexureTokenStateHoldersImpl : MutablePlexureTokenStateHolders {
    /**
     * The setters are private, so readers through the interface can see the tokens but only these
     * methods can replace them.
     */
    override var activityToken: ActivityToken? = null
        private set
    override var authorizationToken: AuthorizationToken? = null
        private set
    override var accessToken: AccessToken? = null
        private set

    override fun clearAccessToken(accessToken: AccessToken) {
        this.accessToken = null
    }

    override fun clearActivityToken() {
        this.activityToken = null
    }

    override fun clearAuthorizationToken() {
        this.authorizationToken = null
    }

    override fun putAccessToken(accessToken: AccessToken) {
        this.accessToken = accessToken
    }

    /**
     * Passing null here has the same effect as clearActivityToken.
     */
    override fun putActivityToken(activityToken: ActivityToken?) {
        this.activityToken = activityToken
    }

    override fun putAuthorizationToken(authorizationToken: AuthorizationToken?) {
        this.authorizationToken = authorizationToken
    }
}
