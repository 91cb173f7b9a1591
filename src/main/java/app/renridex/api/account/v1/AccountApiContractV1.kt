/*
 * Lists the account service's HTTP endpoints as enum constants, each wrapping an anonymous
 * ApiEndpoint that sets the Ktor method, a header map and a path under /account/v1. Every header
 * map is the shared baseHeaders plus a few endpoint-specific entries. When the enum class is first
 * initialised, each constant is handed to registerApiEndpointsProvider through the init block. The
 * request and response model types live only in each anonymous object's type arguments.
 */
package app.renridex.api.account.v1

import app.renridex.api.account.v1.models.DeleteProfileResponseV1
import app.renridex.api.account.v1.models.DeviceTokenRequestV1
import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.GetDeleteEligibilityResponseV1
import app.renridex.api.account.v1.models.GetProfileResponseV1
import app.renridex.api.account.v1.models.LoginRequestV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.LogoutRequestV1
import app.renridex.api.account.v1.models.LogoutResponseV1
import app.renridex.api.account.v1.models.MfaRequestV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RefreshRequestV1
import app.renridex.api.account.v1.models.RefreshResponseV1
import app.renridex.api.account.v1.models.RegisterRequestV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import app.renridex.api.account.v1.models.ResendMfaRequestV1
import app.renridex.api.account.v1.models.ResendMfaResponseV1
import app.renridex.api.account.v1.models.UpdateProfileRequestV1
import app.renridex.api.account.v1.models.UpdateProfileResponseV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.C3Header.AccessToken
import app.mcdonalds.renridex.api.C3Header.AppCheckLimitedUseToken
import app.mcdonalds.renridex.api.C3Header.AppCheckToken
import app.mcdonalds.renridex.api.C3Header.Authorization
import app.mcdonalds.renridex.api.C3Header.MfaToken
import app.mcdonalds.renridex.api.C3Header.Companion.baseHeaders
import io.ktor.http.HttpMethod

/**
 * Because endpoint is typed ApiEndpoint<*, *>, code that reads it through a constant sees neither
 * the request type nor the response type, only the method, headers and path.
 */
enum class AccountApiContractV1(override val endpoint: ApiEndpoint<*, *>) : ApiEndpointsProvider {
    /**
     * DeviceToken is the only endpoint here that adds AppCheckToken, and it adds no AccessToken
     * entry, unlike Login, Register, Refresh, Logout and the profile endpoints.
     */
    DeviceToken(
        object : ApiEndpoint<DeviceTokenRequestV1, DeviceTokenResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            // Map plus keeps every baseHeaders entry and lets the right-hand entries win on a
            // shared key. For example, if baseHeaders already held Authorization to true, this map
            // would hold Authorization to false.
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to false,
                AppCheckToken to false,
            )
            override val path: String = "/account/v1/deviceToken"
        },
    ),
    /**
     * Login is the only endpoint here that adds AppCheckLimitedUseToken, next to AccessToken and
     * Authorization.
     */
    Login(
        object : ApiEndpoint<LoginRequestV1, LoginResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                AccessToken to false,
                Authorization to false,
                AppCheckLimitedUseToken to false,
            )
            override val path: String = "/account/v1/login"
        },
    ),
    Register(
        object : ApiEndpoint<RegisterRequestV1, RegisterResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                AccessToken to false,
                Authorization to false,
            )
            override val path: String = "/account/v1/register"
        },
    ),
    /**
     * Mfa and ResendMfa list MfaToken where most other endpoints list AccessToken. The two have
     * the same header set and differ only in path and model types.
     */
    Mfa(
        object : ApiEndpoint<MfaRequestV1, MfaResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                MfaToken to false,
                Authorization to false,
            )
            override val path: String = "/account/v1/mfa"
        },
    ),
    ResendMfa(
        object : ApiEndpoint<ResendMfaRequestV1, ResendMfaResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                MfaToken to false,
                Authorization to false,
            )
            override val path: String = "/account/v1/resendMfa"
        },
    ),
    Refresh(
        object : ApiEndpoint<RefreshRequestV1, RefreshResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                AccessToken to false,
                Authorization to false,
            )
            override val path: String = "/account/v1/refresh"
        },
    ),
    Logout(
        object : ApiEndpoint<LogoutRequestV1, LogoutResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                AccessToken to false,
                Authorization to false,
            )
            override val path: String = "/account/v1/logout"
        },
    ),
    /**
     * DeleteProfile, GetProfile and UpdateProfile share the path /account/v1/profile. They are
     * told apart only by their HTTP method (Delete, Get, Put), so the method must stay distinct if
     * one of them is edited.
     */
    DeleteProfile(
        object : ApiEndpoint<Unit, DeleteProfileResponseV1> {
            override val method: HttpMethod = HttpMethod.Delete
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to false,
                AccessToken to false,
            )
            override val path: String = "/account/v1/profile"
        },
    ),
    GetProfile(
        object : ApiEndpoint<Unit, GetProfileResponseV1> {
            override val method: HttpMethod = HttpMethod.Get
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to false,
                AccessToken to false,
            )
            override val path: String = "/account/v1/profile"
        },
    ),
    UpdateProfile(
        object : ApiEndpoint<UpdateProfileRequestV1, UpdateProfileResponseV1> {
            override val method: HttpMethod = HttpMethod.Put
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to false,
                AccessToken to false,
            )
            override val path: String = "/account/v1/profile"
        },
    ),
    /**
     * The path sits under the profile path but is a separate GET endpoint with its own response
     * model.
     */
    GetDeleteEligibility(
        object : ApiEndpoint<Unit, GetDeleteEligibilityResponseV1> {
            override val method: HttpMethod = HttpMethod.Get
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to false,
                AccessToken to false,
            )
            override val path: String = "/account/v1/profile/deleteEligibility"
        },
    ),
    /**
     * The semicolon ends the constant list and is required here because the enum declares an init
     * block after the constants.
     */
    ;

    /**
     * Kotlin runs this block while building each constant, so all eleven constants are registered
     * in declaration order the first time the enum class is initialised. A constant added to the
     * list is registered without further code.
     */
    init {
        registerApiEndpointsProvider(this)
    }
}
