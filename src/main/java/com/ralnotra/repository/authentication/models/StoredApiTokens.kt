/*
 * Groups saved tokens: the access token is required, and the activity and authorization tokens may
 * be absent.
 */
package com.ralnotra.repository.authentication.models

data class StoredApiTokens(val accessToken: AccessToken, val activityToken: ActivityToken?, val authorizationToken: AuthorizationToken?)
