/*
 * Lists the account migration endpoints, each a POST under /account/v1/migration, as enum
 * constants wrapping anonymous ApiEndpoint objects typed with their request and response models.
 * Each header map is baseHeaders plus a single Authorization entry set to true, while the
 * endpoints in AccountApiContractV1 set that entry to false. The init block hands each constant to
 * registerApiEndpointsProvider when the enum class is first initialised.
 */
package app.renridex.api.account.v1

import app.renridex.api.account.v1.models.migration.MigrationConfirmEmailRequestV1
import app.renridex.api.account.v1.models.migration.MigrationConfirmEmailResponseV1
import app.renridex.api.account.v1.models.migration.MigrationCustomerExistRequestV1
import app.renridex.api.account.v1.models.migration.MigrationCustomerExistResponseV1
import app.renridex.api.account.v1.models.migration.MigrationInitiateRequestV1
import app.renridex.api.account.v1.models.migration.MigrationInitiateResponseV1
import app.renridex.api.account.v1.models.migration.MigrationRegisterRequestV1
import app.renridex.api.account.v1.models.migration.MigrationRegisterResponseV1
import app.mcdonalds.renridex.api.ApiEndpoint
import app.mcdonalds.renridex.api.ApiEndpointsProvider
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.C3Header.Authorization
import app.mcdonalds.renridex.api.C3Header.Companion.baseHeaders
import io.ktor.http.HttpMethod

/**
 * Register here is separate from AccountApiContractV1.Register; the two enums are distinct types
 * with different paths and models, so the shared constant name does not clash.
 */
enum class MigrationApiContractV1(override val endpoint: ApiEndpoint<*, *>) : ApiEndpointsProvider {
    CustomerExists(
        object : ApiEndpoint<MigrationCustomerExistRequestV1, MigrationCustomerExistResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to true,
            )
            override val path: String = "/account/v1/migration/customer/exists"
        },
    ),
    /**
     * InitiateEmailVerification and ConfirmEmailVerification share the verify-email prefix and
     * differ only in the last path segment and model types.
     */
    InitiateEmailVerification(
        object : ApiEndpoint<MigrationInitiateRequestV1, MigrationInitiateResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to true,
            )
            override val path: String = "/account/v1/migration/verify-email/initiate"
        },
    ),
    ConfirmEmailVerification(
        object : ApiEndpoint<MigrationConfirmEmailRequestV1, MigrationConfirmEmailResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to true,
            )
            override val path: String = "/account/v1/migration/verify-email/confirm"
        },
    ),
    Register(
        object : ApiEndpoint<MigrationRegisterRequestV1, MigrationRegisterResponseV1> {
            override val method: HttpMethod = HttpMethod.Post
            override val headers: Map<C3Header, Boolean> = baseHeaders + mapOf(
                Authorization to true,
            )
            override val path: String = "/account/v1/migration/register"
        },
    );

    /**
     * Runs once for each of the four constants, in declaration order, during class initialisation.
     * The semicolon after Register is what lets this block follow the constant list.
     */
    init {
        registerApiEndpointsProvider(this)
    }
}
