/*
 * Holds the auth-code callback timing constants and the AuthToken expiry helpers, where isExpired
 * passes the result of expiresAt() to isBefore.
 */
@file:JvmName("AuthenticationKt")

package app.gmal.mop.mcd.authentication

import app.gmal.mop.time.isBefore
import com.e53
import com.v53

private const val AUTH_CODE_CALLBACK_RESULT_DEFAULT_TIMEOUT = 20_000L
private const val AUTH_CODE_CALLBACK_RESULT_DELAY = 10L

const val DEFAULT_EXPIRES_SECONDS = 10 * 60

fun AuthToken.expiresAt() = v53.c.a(expiresAt)

fun AuthToken.isExpired() = isBefore(expiresAt(), e53.h0(v53.c))
