/*
 * Turns Plexure token responses into token models. Each JWT string is split with JwtDecoder, and
 * its header and payload are Base64url-decoded and parsed into a DecodedJwt<PlexureJwtPayload>.
 * The result is then wrapped with the response's token type and the given AuthType. For the
 * combined response, an object is returned that decodes each token only on first access, so a
 * missing or malformed token fails only when that token is read. Every JWT-based token except the
 * OAuth2 code is rejected if its subject names the other AuthType. Failures in this file surface
 * as IllegalArgumentException.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AccessTokenResponseComponent
import com.ralnotra.core.authentication.models.ActivityTokenResponseComponent
import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.authentication.models.AuthorizationTokenResponseComponent
import com.ralnotra.core.authentication.models.LegacyAccessTokenResponseComponent
import com.ralnotra.core.authentication.models.MfaTokenResponseComponent
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.jwt.models.DecodedJwt
import com.ralnotra.lib.jwt.models.JwtPayload
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureOauth2CodeResponse
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.models.PlexureJwtPayload
import com.ralnotra.repository.authentication.models.PlexureTokenBundle

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

internal class PlexureTokenResponseDecoderImpl(private val jwtDecoder: JwtDecoder) : PlexureTokenResponseDecoder
{
    override fun decode(
        response : AuthenticationTokenResponseComponents,
        authType : AuthType
    ) : DecodedAuthenticationTokens
    {
        // A new object is built on every call, and its lazily decoded tokens are cached only
        // within that object.
        return object :  DecodedAuthenticationTokens
        {
            // Presence of the MFA token is read once, when the object is created.
            private val hasMfaToken : Boolean = response.jwtMfaToken != null
            // With the standard lazy, an initializer that throws leaves the value unset, so the
            // next read retries the decode and throws again.
            private val accessTokenLazy = lazy {
                decodeAccessToken(response, authType)
            }

            private val activityTokenLazy = lazy {
                getActivityToken(response, authType)
            }

            private val mfaTokenLazy = lazy {
                getMfaToken(response, authType)
            }

            private val authorizationTokenLazy = lazy {
                getAuthorizationToken(response, authType)
            }

            override val accessToken: AccessToken
                get() = accessTokenLazy.value


            override val activityToken: ActivityToken
                get() = activityTokenLazy.value

            override val authorizationToken: AuthorizationToken
                get() = authorizationTokenLazy.value

            // These flags only test for a non-null string. Reading authorizationToken when the
            // flag is false still throws from decodeJwt's null path.
            override val hasAuthorizationToken: Boolean = response.jwtAuthorizationToken != null

            override val hasLegacyAccessToken: Boolean = response.legacyAccessToken != null
            // Not cached: each read builds a new LegacyAccessToken. When hasLegacyAccessToken is
            // false, a read throws IllegalArgumentException from requireNotNull.
            override val legacyAccessToken: LegacyAccessToken
                get() {
                    return getLegacyAccessToken(response)

                }

            override val mfaToken: MfaToken
                get() = mfaTokenLazy.value

            // Reports true when an MFA token string is present, even if that string would fail to
            // decode.
            override fun isMfaResponse(): Boolean =  hasMfaToken

        }
    }

    override fun decode(response: AccessTokenResponseComponent, authType: AuthType): AccessToken {
   return decodeAccessToken(response,authType)
    }

    override fun decode(
        response: ActivityTokenResponseComponent,
        authType: AuthType
    ): ActivityToken {
        // decodeJwt returns null for a null string, so a missing activity token and an undecodable
        // one raise the same IllegalArgumentException.
        return response.jwtActivityToken.let {
            ActivityToken(
                decodeJwt(it) ?: throw IllegalArgumentException(
                    "Failed to decode jwtActivityToken from the plexure response"
                ),
                response.tokenType,
                authType
            )
        }.also { checkAuthTypeMatchesSubject(it, authType) }
    }

    override fun decode(response: AuthorizationTokenResponseComponent, authType: AuthType): AuthorizationToken {
        return response.jwtAuthorizationToken.let {
            AuthorizationToken(
                decodeJwt(it) ?: throw IllegalArgumentException(
                    "Failed to decode jwtAuthorizationToken from the plexure response"
                ),
                response.tokenType,
                authType
            )
        }.also { checkAuthTypeMatchesSubject(it, authType) }
    }

    // The OAuth2 code is decoded as a JWT, but its subject is not checked against any AuthType.
    override fun decode(response: PlexureOauth2CodeResponse): Oauth2Code {
        return decodeJwt(response.code)?.let {
            Oauth2Code(
                it
            )
        } ?: throw IllegalArgumentException(
            "Failed to decode oauth2 code from the plexure response"
        )
    }

    override fun decode(response: LegacyAccessTokenResponseComponent): LegacyAccessToken {
        // requireNotNull throws IllegalArgumentException when the legacy token is absent.
        return LegacyAccessToken(response.tokenType, requireNotNull(response.legacyAccessToken))
    }


    private fun getActivityToken(
        response: ActivityTokenResponseComponent, authType: AuthType
    ): ActivityToken {
        val tokenType = response.tokenType
        return ActivityToken(
            decodeJwt(response.jwtActivityToken) ?: throw IllegalArgumentException(
                "Failed to decode jwtActivityToken from the plexure response"
            ),
            tokenType,
            authType
        ).also { checkAuthTypeMatchesSubject(it, authType) }
    }

    private fun getAuthorizationToken(
        response: AuthorizationTokenResponseComponent, authType: AuthType
    ): AuthorizationToken {
        val tokenType = response.tokenType
        return AuthorizationToken(
            decodeJwt(response.jwtAuthorizationToken) ?: throw IllegalArgumentException(
                "Failed to decode jwtAuthorizationToken from the plexure response"
            ),
            tokenType,
            authType
        ).also { checkAuthTypeMatchesSubject(it, authType) }
    }

    private fun getLegacyAccessToken(response: LegacyAccessTokenResponseComponent): LegacyAccessToken {
        return LegacyAccessToken(response.tokenType, requireNotNull(response.legacyAccessToken))
    }

    private fun getMfaToken(
        response: MfaTokenResponseComponent, authType: AuthType
    ): MfaToken {
        val tokenType = response.tokenType
        return MfaToken(
            decodeJwt(response.jwtMfaToken) ?: throw IllegalArgumentException(
                "Failed to decode jwtMfaToken from the plexure response"
            ),
            tokenType,
            authType
        ).also { checkAuthTypeMatchesSubject(it, authType) }
    }


    // The refresh token is decoded before the access token, so if both are bad, the error names
    // jwtRefreshToken.
    private fun decodeAccessToken(
        response: AccessTokenResponseComponent, authType: AuthType
    ): AccessToken = response.jwtRefreshToken.let { refreshJwtString ->
        val type = response.tokenType
        val refreshToken = decodeJwt(refreshJwtString) ?: throw IllegalArgumentException(
            "Failed to decode jwtRefreshToken from the plexure response"
        )
        AccessToken(
            token = decodeJwt(response.jwtAccessToken) ?: throw IllegalArgumentException(
                "Failed to decode jwtAccessToken from the plexure response"
            ),
            type = type,
            authType = authType,
            refreshToken = refreshToken
        )
    }.also {
        // Only the access token's subject is checked, since the bundle's token is the access JWT
        // and refreshToken is not inspected.
        checkAuthTypeMatchesSubject(it, authType)
    }


    // Rejects a token whose JWT subject belongs to the other auth type
    private fun checkAuthTypeMatchesSubject(bundle: PlexureTokenBundle, type: AuthType)
    {
        // For example, with type Device, a subject equal to AuthType.Consumer.jwtSubjectValue is
        // rejected. Any subject that is not the other type's value passes, including one that
        // matches neither type.
        val subjectMatchesOtherType = when (type)
        {
            AuthType.Device -> bundle.token.subject == AuthType.Consumer.jwtSubjectValue
            AuthType.Consumer -> bundle.token.subject == AuthType.Device.jwtSubjectValue
        }
        require(!subjectMatchesOtherType) { "Provided authType: '$type' does not match JWT subject of '${bundle.token.subject}'" }
    }



    // A null string gives null, which callers turn into their own IllegalArgumentException.
    // Padding is optional, so segments with or without trailing '=' decode alike. Invalid Base64
    // makes decode throw IllegalArgumentException.
    @OptIn(ExperimentalEncodingApi::class, InternalSerializationApi::class)
    private fun decodeJwt(string: String?) : DecodedJwt<PlexureJwtPayload>? = string?.let{
        // Run inside with(jwtDecoder) because toJwtComponents is an extension declared as a member
        // of JwtDecoder.
        val jwt = with(jwtDecoder) { it.toJwtComponents() }
        val payload = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwt.payload).decodeToString()
        val header =Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwt.header).decodeToString()
        // Keeps the original JWT string and passes the signature segment through unchanged.
        DecodedJwt(it,
            jwtDecoder.decodeHeaderJwtComponent(header),
            jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), payload),
            jwt.signature)
    }

}
