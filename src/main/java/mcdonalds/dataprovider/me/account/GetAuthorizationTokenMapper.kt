/*
 * Extracts the JWT string from a JwtAuthorization. If jwtAuthorizationToken is null, the !!
 * operator throws a NullPointerException instead of returning null.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.me.api.JwtAuthorization

internal object GetAuthorizationTokenMapper : (JwtAuthorization) -> String {
    override fun invoke(token: JwtAuthorization): String {
        return token.jwtAuthorizationToken!!
    }
}
