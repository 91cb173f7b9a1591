/*
 * Retrofit contract for token exchanges: a POST that trades an AuthCodeBody for a code, and GET
 * calls that return JWTs from an access or refresh token.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header

interface MEAuthenticationApi {

    @POST("oauth2/code")
    fun getAuthorizationCode(
            @Body authCodeBody: AuthCodeBody
    ): Single<AuthCodeResponse>

    @GET("authorization/authorizationcode")
    fun getAuthorizationTokenFromAccessToken(): Single<JwtAuthorization>

    /**
     * The refresh token travels as a request header named refreshToken, not in a body or query.
     */
    @GET("authorization/accesstoken")
    fun getAccessTokenFromRefreshToken(
            @Header("refreshToken") refreshToken: String
    ): Single<JwtTokenPair>

    @GET("authorization/activitytokens")
    fun getActivityTokenFromAccessToken(): Single<JwtTokenPair>
}
