/*
 * Turns token responses from the Plexure account API into typed, decoded token models and writes
 * them into the matching storage data sources. Each decodeAndStoreResponse overload picks an
 * AuthType and passes the raw JWT strings through a build method. The build method decodes them
 * with decodeJwt, checks the subject with checkAuthType, and the result is stored in device or
 * consumer storage. Optional DS tokens go to DS storage, with an expiry computed from the injected
 * clock. Building and storing are interleaved, so an exception from a later build leaves the
 * earlier tokens already stored.
 */
package com.ralnotra.repository.authentication.utils.c3

import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RegisterResponseV1

import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.jwt.models.DecodedJwt
import com.ralnotra.lib.jwt.models.JwtPayload
import com.ralnotra.repository.authentication.datasources.ds.DsTokenStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureConsumerStorageDataSource
import com.ralnotra.repository.authentication.datasources.plexure.PlexureDeviceStorageDataSource
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.PlexureJwtPayload
import com.ralnotra.repository.authentication.models.PlexureTokenBundle

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

@OptIn(ExperimentalEncodingApi::class, InternalSerializationApi::class)
internal class C3PlexureTokenResponseDecoderImpl(
    private val jwtDecoder: JwtDecoder,
    private val dsTokenStorage: DsTokenStorageDataSource,
    private val consumerTokenStorage: PlexureConsumerStorageDataSource,
    private val deviceTokenStorage: PlexureDeviceStorageDataSource,
    private val clock: Clock
) : C3PlexureTokenResponseDecoder {
    /**
     * Device responses store only access and activity tokens; this path has no authorization,
     * legacy or MFA token.
     */
    override fun decodeAndStoreResponse(response: DeviceTokenResponseV1.DeviceTokenPlexureResponse) {
        val authType = AuthType.Device
        deviceTokenStorage.putAccessToken(
            buildAccessToken(authType, response.plexureRefreshToken, response.plexureAccessToken)
        )
        deviceTokenStorage.putActivityToken(
            buildActivityToken(authType, response.plexureActivityToken)
        )

        // When dsTokens is null, DS storage is left untouched; for a device only the anonymous
        // token is stored, and no refresh token is written.
        response.dsTokens?.apply {
            dsTokenStorage.putAccessToken(
                buildDsTokenBundle(anonymousToken, expiry)
            )
        }
    }

    /**
     * Consumer login stores four Plexure tokens in a fixed order; the register and MFA token
     * handlers below take the same steps with their own response types.
     */
    override fun decodeAndStoreResponse(response: LoginResponseV1.PlexureTokensResponse) {
        val authType = AuthType.Consumer
        consumerTokenStorage.putAccessToken(
            buildAccessToken(authType, response.plexureRefreshToken, response.plexureAccessToken)
        )
        consumerTokenStorage.putActivityToken(
            buildActivityToken(authType, response.plexureActivityToken)
        )
        consumerTokenStorage.putAuthorizationToken(
            buildAuthorizationToken(authType, response.plexureAuthorizationToken)
        )
        // The legacy token is stored as the raw string under the Bearer type, with no JWT decoding
        // and no subject check.
        consumerTokenStorage.putLegacyAccessToken(
            LegacyAccessToken(
                type = "Bearer",
                token = response.plexureLegacyAccessToken
            )
        )

        // Inside apply, accessToken, expiry and refreshToken refer to the DS token fields, and the
        // refresh token is stored as given.
        response.dsTokens?.apply {
            dsTokenStorage.putAccessToken(
                buildDsTokenBundle(accessToken, expiry)
            )
            dsTokenStorage.putRefreshToken(refreshToken)
        }
    }

    /**
     * An MFA challenge stores only the MFA token; the access and DS tokens already in storage are
     * not touched.
     */
    override fun decodeAndStoreResponse(response: LoginResponseV1.PlexureMfaResponse) {
        consumerTokenStorage.putMfaToken(buildMfaToken(response.plexureMfaToken))
    }

    override fun decodeAndStoreResponse(response: RegisterResponseV1.PlexureTokensResponse) {
        val authType = AuthType.Consumer
        consumerTokenStorage.putAccessToken(
            buildAccessToken(authType, response.plexureRefreshToken, response.plexureAccessToken)
        )
        consumerTokenStorage.putActivityToken(
            buildActivityToken(authType, response.plexureActivityToken)
        )
        consumerTokenStorage.putAuthorizationToken(
            buildAuthorizationToken(authType, response.plexureAuthorizationToken)
        )
        consumerTokenStorage.putLegacyAccessToken(
            LegacyAccessToken(
                type = "Bearer",
                token = response.plexureLegacyAccessToken
            )
        )

        response.dsTokens?.apply {
            dsTokenStorage.putAccessToken(
                buildDsTokenBundle(accessToken, expiry)
            )
            dsTokenStorage.putRefreshToken(refreshToken)
        }
    }

    override fun decodeAndStoreResponse(response: RegisterResponseV1.PlexureMfaRequiredResponse) {
        consumerTokenStorage.putMfaToken(buildMfaToken(response.plexureMfaToken))
    }

    override fun decodeAndStoreResponse(response: MfaResponseV1.PlexureTokensResponse) {
        val authType = AuthType.Consumer
        consumerTokenStorage.putAccessToken(
            buildAccessToken(authType, response.plexureRefreshToken, response.plexureAccessToken)
        )
        consumerTokenStorage.putActivityToken(
            buildActivityToken(authType, response.plexureActivityToken)
        )
        consumerTokenStorage.putAuthorizationToken(
            buildAuthorizationToken(authType, response.plexureAuthorizationToken)
        )
        consumerTokenStorage.putLegacyAccessToken(
            LegacyAccessToken(
                type = "Bearer",
                token = response.plexureLegacyAccessToken
            )
        )

        response.dsTokens?.apply {
            dsTokenStorage.putAccessToken(
                buildDsTokenBundle(accessToken, expiry)
            )
            dsTokenStorage.putRefreshToken(refreshToken)
        }
    }

    /**
     * Throws IllegalArgumentException when the token's subject equals the jwtSubjectValue of the
     * opposite AuthType. A subject matching neither value passes, so only a clear mismatch is
     * rejected. For example, a Device build whose JWT subject equals
     * AuthType.Consumer.jwtSubjectValue fails.
     */
    private fun checkAuthType(
        plexureTokenBundle: PlexureTokenBundle,
        authType: AuthType
    ) {
        val jwtSubject = plexureTokenBundle.token.subject

        require(
            when (authType) {
                AuthType.Device -> jwtSubject != AuthType.Consumer.jwtSubjectValue
                AuthType.Consumer -> jwtSubject != AuthType.Device.jwtSubjectValue
            }
        ) {
            "Provided authType: '$authType' does not match JWT subject of '$jwtSubject'"
        }
    }

    /**
     * Returns null only for null input. Otherwise jwtDecoder splits the JWT into header, payload
     * and signature, and a malformed segment surfaces as an exception from the decoder or Base64
     * rather than as null.
     */
    private fun decodeJwt(jwtString: String?): DecodedJwt<PlexureJwtPayload>? = if (jwtString == null) {
        null
    } else {
        val components = with(jwtDecoder) { jwtString.toJwtComponents() }
        // URL-safe Base64 with optional padding accepts segments with or without trailing '='
        // characters, since JWT segments are usually unpadded.
        val payload = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(components.payload).decodeToString()
        val header = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(components.header).decodeToString()

        // jwtDecoder parses the header, and its JSON handler parses the payload into
        // PlexureJwtPayload; the signature is carried through as the raw segment.
        DecodedJwt(
            jwtString = jwtString,
            header = jwtDecoder.decodeHeaderJwtComponent(header),
            payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), payload),
            signature = components.signature
        )
    }

    /**
     * Both strings are decoded before the bundle is built. The subject check then runs on the
     * finished AccessToken inside apply, so a mismatch throws before the token reaches the caller
     * for storing.
     */
    override fun buildAccessToken(
        authType: AuthType,
        refreshToken: String,
        accessToken: String
    ): AccessToken {
        val jwtRefreshToken = requireNotNull(decodeJwt(refreshToken)) {
            "Failed to decode jwtRefreshToken from the plexure response"
        }
        val jwtAccessToken = requireNotNull(decodeJwt(accessToken)) {
            "Failed to decode jwtAccessToken from the plexure response"
        }

        return AccessToken(
            token = jwtAccessToken,
            type = "Bearer",
            authType = authType,
            refreshToken = jwtRefreshToken
        ).apply { checkAuthType(this, authType) }
    }

    override fun buildActivityToken(
        authType: AuthType,
        activityToken: String
    ): ActivityToken {
        val jwtActivityToken = requireNotNull(decodeJwt(activityToken)) {
            "Failed to decode jwtActivityToken from the plexure response"
        }

        return ActivityToken(
            token = jwtActivityToken,
            type = "Bearer",
            authType = authType
        ).apply { checkAuthType(this, authType) }
    }

    override fun buildAuthorizationToken(
        authType: AuthType,
        authorizationToken: String
    ): AuthorizationToken {
        val jwtAuthorizationToken = requireNotNull(decodeJwt(authorizationToken)) {
            "Failed to decode jwtAuthorizationToken from the plexure response"
        }

        return AuthorizationToken(
            token = jwtAuthorizationToken,
            type = "Bearer",
            authType = authType
        ).apply { checkAuthType(this, authType) }
    }

    /**
     * The expiry is absolute: expiresIn seconds are added to the clock's current instant, so at
     * time T an expiry of 3600 gives T plus one hour. The token string itself is not decoded.
     */
    override fun buildDsTokenBundle(
        token: String,
        expiresIn: Int
    ): DsTokenBundle = DsTokenBundle(
        jwtToken = token,
        expirationTime = (clock.now() + expiresIn.seconds)
    )

    /**
     * MFA tokens are always built as Consumer, so one whose subject equals the device subject
     * value is rejected.
     */
    override fun buildMfaToken(mfaToken: String): MfaToken {
        val authType = AuthType.Consumer
        val jwtMfaToken = requireNotNull(decodeJwt(mfaToken)) {
            "Failed to decode jwtMfaToken from the plexure response"
        }

        return MfaToken(
            token = jwtMfaToken,
            type = "Bearer",
            authType = authType
        ).apply { checkAuthType(this, authType) }
    }
}
