/*
 * Declares the suspend calls for the account v1 API: device token, login, MFA verification and
 * resend, refresh, registration and logout. Each call takes a generated request model, and most
 * return a matching response model. The @Throws lists name the account exceptions an
 * implementation may raise for each call, so callers outside Kotlin see them as declared errors.
 */
package com.ralnotra.repository.authentication.datasources.c3

import app.renridex.api.account.v1.models.DeviceTokenRequestV1
import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.LogoutRequestV1
import app.renridex.api.account.v1.models.MfaRequestV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshRequestV1
import app.renridex.api.account.v1.models.RefreshResponseV1
import app.renridex.api.account.v1.models.RegisterRequestV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import app.renridex.api.account.v1.models.ResendMfaRequestV1

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountDeviceLimitReachedException
import com.ralnotra.repository.authentication.models.AccountDeviceNotFoundForCustomerException
import com.ralnotra.repository.authentication.models.AccountInvalidEmailException
import com.ralnotra.repository.authentication.models.AccountNotActivatedException
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException

/**
 * Implementations carry out the network calls; the repository layer maps failures to the listed
 * exception types.
 */
interface C3ApiDataSource {
    /**
     * basicToken is nullable, so a device token can be requested with or without one, unlike
     * refresh.
     */
    suspend fun deviceToken(request: DeviceTokenRequestV1, basicToken: Token?): DeviceTokenResponseV1

    /**
     * Login can fail on a reached device limit, a device not found for the customer, an invalid
     * email, or an account that is not activated or not found.
     */
    @Throws(
        AccountDeviceLimitReachedException::class,
        AccountDeviceNotFoundForCustomerException::class,
        AccountInvalidEmailException::class,
        AccountNotActivatedException::class,
        AccountNotFoundException::class
    )
    suspend fun login(request: LoginRequestV1): LoginResponseV1

    /**
     * Verification fails when no activation token is found or the verification code has expired.
     */
    @Throws(
        AccountActivationTokenNotFoundException::class,
        AccountVerificationCodeExpiredException::class
    )
    suspend fun mfa(request: MfaRequestV1): MfaResponseV1
    /**
     * Returns nothing, so success is signalled only by the call returning without an exception.
     */
    suspend fun resendMfa(request: ResendMfaRequestV1)
    /**
     * Needs a non-null bearer token in addition to the request body.
     */
    suspend fun refresh(request: RefreshRequestV1, bearerToken: Token): RefreshResponseV1

    /**
     * Registration can fail on a reached device limit or an invalid email.
     */
    @Throws(
        AccountDeviceLimitReachedException::class,
        AccountInvalidEmailException::class
    )
    suspend fun register(request: RegisterRequestV1): RegisterResponseV1

    /**
     * Declares the broader KmmException instead of a specific account error.
     */
    @Throws(KmmException::class)
    suspend fun logout(request: LogoutRequestV1)
}
