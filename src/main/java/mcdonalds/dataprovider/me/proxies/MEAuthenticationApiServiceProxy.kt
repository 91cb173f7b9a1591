/*
 * Implements MEAuthenticationApi by handing each of its four token and authorization-code requests
 * to the object from the inherited proxy(), cast to that interface. proxy() is called afresh on
 * every request. The returned Single goes back untouched, and the caller must subscribe to it.
 */
package mcdonalds.dataprovider.me.proxies

import io.reactivex.Single
import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.AuthCodeBody
import mcdonalds.dataprovider.me.api.AuthCodeResponse
import mcdonalds.dataprovider.me.api.JwtAuthorization
import mcdonalds.dataprovider.me.api.JwtTokenPair
import mcdonalds.dataprovider.me.api.MEAuthenticationApi

/** API Service proxy */
class MEAuthenticationApiServiceProxy(factory: ServiceFactory) : ServiceProxy(factory),
    MEAuthenticationApi {

    override fun getAuthorizationTokenFromAccessToken(): Single<JwtAuthorization> =
        (proxy() as MEAuthenticationApi).getAuthorizationTokenFromAccessToken()

    override fun getActivityTokenFromAccessToken(): Single<JwtTokenPair> =
        (proxy() as MEAuthenticationApi).getActivityTokenFromAccessToken()

    /**
     * The refresh token is forwarded as given, with no check.
     */
    override fun getAccessTokenFromRefreshToken(refreshToken: String): Single<JwtTokenPair> =
        (proxy() as MEAuthenticationApi).getAccessTokenFromRefreshToken(refreshToken)

    override fun getAuthorizationCode(authCodeBody: AuthCodeBody): Single<AuthCodeResponse> =
        (proxy() as MEAuthenticationApi).getAuthorizationCode(authCodeBody)
}
