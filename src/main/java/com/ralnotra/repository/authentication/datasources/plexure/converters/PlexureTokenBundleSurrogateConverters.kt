/*
 * Converts the four token models to and from one flat surrogate that keeps only the type, the auth
 * type and raw JWT strings. On the way out, each token gives its JWT string, and only AccessToken
 * also gives its refresh JWT string. On the way back, each string becomes a DecodedJwt through the
 * given JwtDecoder. Its header and payload components are Base64url-decoded to text, then the
 * header goes through decodeHeaderJwtComponent and the payload is parsed by jsonHandler into
 * PlexureJwtPayload. The opt-ins cover the Base64 API and the KClass-based serializer() lookup.
 */
@file:OptIn(ExperimentalEncodingApi::class, InternalSerializationApi::class)

package com.ralnotra.repository.authentication.datasources.plexure.converters

import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.jwt.models.DecodedJwt
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenBundleSurrogate
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.MfaToken
import com.ralnotra.repository.authentication.models.PlexureJwtPayload
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * Keeps the refresh token's JWT string so that toAccessToken can rebuild it; this is the only
 * converter that fills refreshJwtString.
 */
fun AccessToken.toSurrogate(): PlexureTokenBundleSurrogate {
    return PlexureTokenBundleSurrogate(
        type = this.type,
        authType = this.authType,
        jwtString = this.token.jwtString,
        refreshJwtString = this.refreshToken.jwtString
    )
}

/**
 * refreshJwtString is null here, so a surrogate made from an activity token cannot be read back
 * with toAccessToken, which throws on the missing refresh string.
 */
fun ActivityToken.toSurrogate(): PlexureTokenBundleSurrogate {
    return PlexureTokenBundleSurrogate(
        type = this.type,
        authType = this.authType,
        jwtString = this.token.jwtString,
        refreshJwtString = null
    )
}

/**
 * As with ActivityToken, the refresh string is null, so only the single-JWT readers, not
 * toAccessToken, can restore this surrogate.
 */
fun AuthorizationToken.toSurrogate(): PlexureTokenBundleSurrogate {
    return PlexureTokenBundleSurrogate(
        type = this.type,
        authType = this.authType,
        jwtString = this.token.jwtString,
        refreshJwtString = null
    )
}

fun MfaToken.toSurrogate(): PlexureTokenBundleSurrogate {
    return PlexureTokenBundleSurrogate(
        type = this.type,
        authType = this.authType,
        jwtString = this.token.jwtString,
        refreshJwtString = null
    )
}

/**
 * Rebuilds an AccessToken. It throws IllegalArgumentException when refreshJwtString is null and
 * passes on any Base64 or JSON decoding error, so it never returns a partly decoded token.
 */
fun PlexureTokenBundleSurrogate.toAccessToken(jwtDecoder: JwtDecoder): AccessToken {
    val type = this.type
    val authType = this.authType
    // This check runs first, so a surrogate without a refresh string fails before either JWT is
    // decoded. For example, a surrogate from MfaToken.toSurrogate ends here.
    val refreshJwtString = this.refreshJwtString ?: throw IllegalArgumentException("Missing refresh token when decoding persisted for AccessToken")
    val refreshJwtComponents = with(jwtDecoder) { refreshJwtString.toJwtComponents() }
    // PRESENT_OPTIONAL accepts header and payload text with or without trailing '=' padding. The
    // signature component is stored without being decoded.
    val refreshToken = DecodedJwt(
        jwtString = refreshJwtString,
        header = jwtDecoder.decodeHeaderJwtComponent(Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(refreshJwtComponents.header).decodeToString()),
        payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(refreshJwtComponents.payload).decodeToString()),
        signature = refreshJwtComponents.signature
    )
    // The access JWT is decoded the same way but only after the refresh JWT, so a malformed
    // refresh string is reported even when the access string is valid.
    val jwtString = this.jwtString
    val accessJwtComponents = with(jwtDecoder) { jwtString.toJwtComponents() }
    val accessToken = DecodedJwt(
        jwtString = jwtString,
        header = jwtDecoder.decodeHeaderJwtComponent(Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(accessJwtComponents.header).decodeToString()),
        payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(accessJwtComponents.payload).decodeToString()),
        signature = accessJwtComponents.signature
    )
    return AccessToken(
        token = accessToken,
        type = type,
        authType = authType,
        refreshToken = refreshToken
    )
}

/**
 * Uses the same decode path as the access token but has no refresh part, so any refreshJwtString
 * in the surrogate is ignored.
 */
fun PlexureTokenBundleSurrogate.toActivityToken(jwtDecoder: JwtDecoder): ActivityToken {
    val authType = this.authType
    val type = this.type
    val jwtString = this.jwtString
    val jwtComponents = with(jwtDecoder) { jwtString.toJwtComponents() }
    val activityToken = DecodedJwt(
        jwtString = jwtString,
        header = jwtDecoder.decodeHeaderJwtComponent(Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.header).decodeToString()),
        payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.payload).decodeToString()),
        signature = jwtComponents.signature
    )
    return ActivityToken(
        token = activityToken,
        type = type,
        authType = authType
    )
}

/**
 * Uses the same single-JWT decode as toActivityToken and returns an AuthorizationToken;
 * refreshJwtString is ignored.
 */
fun PlexureTokenBundleSurrogate.toAuthorizationToken(jwtDecoder: JwtDecoder): AuthorizationToken {
    val authType = this.authType
    val type = this.type
    val jwtString = this.jwtString
    val jwtComponents = with(jwtDecoder) { jwtString.toJwtComponents() }
    val activityToken = DecodedJwt(
        jwtString = jwtString,
        header = jwtDecoder.decodeHeaderJwtComponent(Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.header).decodeToString()),
        payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.payload).decodeToString()),
        signature = jwtComponents.signature
    )
    return AuthorizationToken(
        token = activityToken,
        type = type,
        authType = authType
    )
}

/**
 * Which token kind comes back depends on which function is called, not on the surrogate's
 * contents; type and authType are copied as stored.
 */
fun PlexureTokenBundleSurrogate.toMfaToken(jwtDecoder: JwtDecoder): MfaToken {
    val authType = this.authType
    val type = this.type
    val jwtString = this.jwtString
    val jwtComponents = with(jwtDecoder) { jwtString.toJwtComponents() }
    val activityToken = DecodedJwt(
        jwtString = jwtString,
        header = jwtDecoder.decodeHeaderJwtComponent(Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.header).decodeToString()),
        payload = jwtDecoder.jsonHandler.decodeFromString(PlexureJwtPayload::class.serializer(), Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(jwtComponents.payload).decodeToString()),
        signature = jwtComponents.signature
    )
    return MfaToken(
        token = activityToken,
        type = type,
        authType = authType
    )
}
