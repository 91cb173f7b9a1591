package mcdonalds.dataprovider.me.api

import com.c78
import com.k40
import com.ow2
import com.r26
import com.y43

interface MEAuthenticationApi {

    /**
     * This is the only call here that sends a body.
     */
    @r26("oauth2/code")
    fun getAuthorizationCode(
            @k40 authCodeBody: AuthCodeBody
    ): c78<AuthCodeResponse>

    @ow2("authorization/authorizationcode")
    fun getAuthorizationTokenFromAccessToken(): c78<JwtAuthorization>

    /**
     * The refresh token is sent in the refreshToken header, not in the body or query.
     */
    @ow2("authorization/accesstoken")
    fun getAccessTokenFromRefreshToken(
            @y43("refreshToken") refreshToken: String
    ): c78<JwtTokenPair>

    @ow2("authorization/activitytokens")
    fun getActivityTokenFromAccessToken(): c78<JwtTokenPair>
}
