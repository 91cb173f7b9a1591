/*
 * Adds a bearer token to outgoing requests and, when a response arrives with the status `qf3.y`,
 * reads its error body to decide whether to refresh the token, replace an invalid refresh token,
 * or pass the response on. The companion builds the plugin from a `Configuration` block and hooks
 * `handleRequest` and `handleResponse` into two pipelines of the client scope. A retry counter
 * kept as a call attribute is raised before each resend and checked against `maxRetries` to stop
 * looping. The extension at the end installs the plugin only when the `Authentication` module is
 * present.
 */
package app.gmal.mop.mcd.authentication

import com.bb3
import com.dg3
import com.e53
import com.ee3
import com.gb3
import com.he3
import com.hh3
import com.me3
import com.ne3
import com.nf3
import com.qf3
import com.wc3
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.gmal.mop.GmalMopApplication
import com.db3

/**
 * This plugin adds the authentication token to calls and retries the API call after a 401 response.
 */
internal class McDonaldsAuthentication(
    private val auth: Authentication,
    private val authenticationType: AuthenticationType,
    private val filterPredicates: List<(ee3) -> Boolean>,
    private val maxRetries: Int,
) {

    /**
     * `authentication` and `authenticationType` are `lateinit`, so `prepare` throws if the block
     * leaves either one unset.
     */
    class Configuration {

        /**
         * Customized [Authentication]
         */
        lateinit var authentication: Authentication

        /**
         * Type of authentication that should be used
         */
        lateinit var authenticationType: AuthenticationType

        /**
         * Stays null until `skipWhen` is first called; `prepare` turns null into an empty list, so
         * that no request is skipped.
         */
        internal var filterPredicates: MutableList<(ee3) -> Boolean>? = null

        /**
         * Defines the maximum retries [McDonaldsAuthentication] also takes
         * into account to break in an loop.
         */
        internal var maxRetries: Int = 2

        /**
         * Predicates build up across calls, and a request is skipped if any one of them returns
         * true.
         */
        fun skipWhen(predicate: (ee3) -> Boolean) {
            filterPredicates = (filterPredicates ?: mutableListOf()).also {
                it.add(predicate)
            }
        }
    }

    companion object Feature : wc3<Configuration, McDonaldsAuthentication> {

        override val key = dg3<McDonaldsAuthentication>("McDonaldsAuthentication")

        override fun prepare(block: Configuration.() -> Unit): McDonaldsAuthentication {
            val configuration = Configuration().apply(block)
            return McDonaldsAuthentication(
                auth = configuration.authentication,
                authenticationType = configuration.authenticationType,
                filterPredicates = configuration.filterPredicates.orEmpty(),
                maxRetries = configuration.maxRetries,
            )
        }

        /**
         * The scope is passed to `handleResponse` so that a retry can resend through the same
         * scope.
         */
        override fun install(feature: McDonaldsAuthentication, scope: bb3) {
            scope.f.g(he3.j) {
                feature.handleRequest(context)
            }
            scope.i.g(me3.k) {
                feature.handleResponse(scope, this)
            }
        }
    }

    /**
     * With no predicates this is false, so every request gets the token.
     */
    private fun ee3.skipRequest(): Boolean = filterPredicates.any { predicate ->
        predicate(this)
    }

    /**
     * Stores the count after this retry, for example 0 becomes 1.
     */
    private fun gb3.updateRetries(retry: Int) = v().f(unauthorizedJwtRetriesAttributeKey, retry + 1)

    internal suspend fun handleRequest(context: ee3) {
        // Skipped requests keep whatever headers they already have.
        if (context.skipRequest()) return

        val tokenHeaderValue = "Bearer ${auth.getToken(authenticationType)}"
        // Replace any existing Authorization header with the bearer token
        context.c.apply {
            if (b.containsKey("Authorization")) {
                f("Authorization")
            }
            a("Authorization", tokenHeaderValue)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal suspend fun handleResponse(scope: bb3, result: hh3<ne3, gb3>) {
        // Responses with any other status are handed on unchanged, and no retry happens.
        if (result.l().g() != qf3.y) {
            result.F(result.l())
            return
        }

        val errorType = typeOf<AuthenticationErrorResponse>()
        // The reified type supplies both the Java type and the class, so the body can be read as
        // `AuthenticationErrorResponse`.
        val errorResponse = result.l().a().h(
            e53.P0(errorType.javaType, AuthenticationErrorResponse::class, errorType)
        ) as AuthenticationErrorResponse
        // The attribute is absent on the first failure, so the count starts at 0.
        val currentRetry = result.getContext().v().d(unauthorizedJwtRetriesAttributeKey) ?: 0

        // With `maxRetries` 2, a stored count of 0 or 1 allows another attempt, and a count of 2
        // ends with the error response.
        if (currentRetry >= maxRetries) {
            auth.environment.logger.debug { "Max retries ($maxRetries) reached. Continuing with error response." }
            result.F(result.l())
            return
        } else if (errorResponse.status.errors.any { it.isOfType(ApiErrorType.JwtExpired) }) {
            auth.environment.logger.debug { "Retry $currentRetry: refresh token(s)." }
            auth.refreshToken(authenticationType, result.l())
        } else if (errorResponse.status.errors.any { it.isOfType(ApiErrorType.InvalidRefreshToken) }) {
            auth.environment.logger.debug { "Retry $currentRetry: replace invalid refresh token." }
            // Logging out before `getToken` makes the next token come from a fresh login and not
            // from the rejected refresh token.
            auth.logoutUser()
            auth.getToken(authenticationType, result.l())
        } else {
            result.F(result.l())
            return
        }

        // This is reached only from the two retry branches.
        result.context.updateRetries(retry = currentRetry)

        // Rebuild the original request and send it again through the send pipeline
        val navInnerPipeline = scope.f
        val newRequest = result.getContext().d()
        val quicferObject = ee3()
        quicferObject.c(newRequest.getMethod())
        quicferObject.b(newRequest.w())
        nf3.f(quicferObject.a, newRequest.getUrl())
        quicferObject.c.b(newRequest.getHeaders())
        e53.p0(quicferObject.f, newRequest.v())

        val call = result.getContext().d().w()
        val transform = navInnerPipeline.a(quicferObject, call) as gb3

        // The caller receives the response of the resent request in place of the failed one.
        result.F(transform.f())
    }
}

private const val DEFAULT_RETRIES_MAX = 2
/**
 * Shared by `updateRetries` and `handleResponse` to track attempts per call.
 */
private val unauthorizedJwtRetriesAttributeKey = dg3<Int>("unauthorized-jwt-retries")

fun db3<*>.mcdAuthentication(
    application: GmalMopApplication,
    type: app.gmal.mop.mcd.authentication.AuthenticationType = app.gmal.mop.mcd.authentication.AuthenticationType.ANONYMOUS
) {
    // If the module is missing, nothing is installed and only a debug message is logged.
    application.moduleOrNull(Authentication.Module)?.let {
        b(McDonaldsAuthentication.Feature) {
            authentication = it
            authenticationType = type
        }
    } ?: application.environment.logger.debug {
        "Could not install McDonaldsAuthentication, application module Authentication is not installed"
    }
}
