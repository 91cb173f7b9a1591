/*
 * Gets, caches and refreshes the anonymous and signed-in user tokens used to call the server,
 * keeping them in a State whose contents a StateStore writes to the app's secure storage. The
 * companion Module checks a Configuration, builds the AuthenticationApi and the state, then
 * creates the service. getToken returns a cached token while it has not expired; otherwise it
 * takes the Mutex for that token type, checks again and fetches a new one. A user token is first
 * renewed with its refresh token, and if that is rejected a new auth code is asked for through the
 * callback and sent with a valid anonymous token. Each API response is either stored as a token or
 * turned into a thrown exception.
 */
package app.gmal.mop.mcd.authentication

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopException
import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.http.getDefaultHttpClientEngine
import app.gmal.mop.logging.Logger
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreStorage
import app.gmal.mop.state.nullableProp
import app.gmal.mop.util.AttributeKey
import app.gmal.mop.util.Disposable
import com.e53
import com.t63
import com.v53
import io.ktor.http.Url
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Service for authenticating users and anonymous users against the MoP server
 */
public class Authentication internal constructor(
    internal val environment: Environment,
    private val authenticationApi: AuthenticationApi,
    private val state: State,
    private val stateStore: StateStore,
    private val authCodeCallback: (AuthCodeCallbackResult) -> Unit,
    private val logger: Logger,
    private val authCodeTimeout: Long,
) : Persistable, Stateful, Disposable {

    /**
     * Configuration for [Authentication]
     */
    public class Configuration {
        /**
         * Required, and parsed as a Url in create.
         */
        public var authenticationApiBaseUrl: String? = null
        public var clientId: String? = null
        public var clientSecret: String? = null
        public var authCode: ((AuthCodeCallbackResult) -> Unit)? = null
        public var secureStorage: ClientFriendlyStorageInterface? = null
        /**
         * Optional; when null, create leaves the state's expiresAfter unset.
         */
        public var stateExpiration: String? = null
        public var mainLanguageCountryCode: String? = null
        public var sesLanguageCountryCode: String? = null
        public var marketId: String? = null
        /**
         * Must be greater than zero, because create rejects zero and negative values.
         */
        public var authCodeTimeout: Long = 20000L
    }

    /**
     * Unlike accessToken, this delegate has no callback, so a new anonymous token is written to
     * storage only when something else calls save().
     */
    private var anonymousToken: AnonymousToken? by nullableProp(state, AuthenticationAttributes.anonymousToken)

    /**
     * The trailing lambda calls save(), so a new or cleared access token is written through the
     * state store to secure storage.
     */
    private var accessToken: AccessToken? by nullableProp(state, AuthenticationAttributes.accessToken) { _, _ -> save() }

    /**
     * These are separate locks, so anonymous and user updates do not block each other. The
     * auth-code path takes anonymousTokenLock while it holds accessTokenLock, so accessTokenLock
     * must never be taken while anonymousTokenLock is held.
     */
    private val anonymousTokenLock = Mutex()
    private val accessTokenLock = Mutex()

    public companion object Module : app.gmal.mop.Module<Authentication, Configuration> {

        override val key: AttributeKey<Authentication> = AttributeKey("Authentication")

        private const val MARKET_PROP_KEY = "Market"

        // Each required value that is missing makes requireNotNull throw IllegalArgumentException.
        // authCode is checked only after the HTTP client, API and state have been built.
        override fun create(application: GmalMopApplication, configure: Configuration.() -> Unit): Authentication {
            val config = Configuration().apply(configure)

            val apiBaseUrl = requireNotNull(config.authenticationApiBaseUrl) {
                "Missing required authenticationApiBaseUrl"
            }

            val baseUrl = Url(apiBaseUrl)
            val clientId = requireNotNull(config.clientId) { "Missing required clientId" }
            val clientSecret = requireNotNull(config.clientSecret) { "Missing required clientSecret" }
            val marketId = requireNotNull(config.marketId) { "Missing required marketId" }

            // For example, a timeout of 0 fails takeIf, so the elvis operator throws.
            val authCodeTimeout = config.authCodeTimeout.takeIf { it > 0 } ?: throw IllegalArgumentException("authCode must be greater than 0")

            val secureStorage = requireNotNull(config.secureStorage) {
                "Missing requirement secureStorage"
            }

            val client = getDefaultHttpClientEngine(application)

            // This code is sent to the API as the language for requests.
            val sesLanguage = requireNotNull(config.sesLanguageCountryCode) { "Missing required language" }

            val authenticationApi = AuthenticationApi(
                client,
                baseUrl,
                clientId,
                clientSecret,
                sesLanguage,
                marketId,
                application
            )

            // Connects the state store to secure storage, so the store reads and writes its
            // access-token JSON there. delete clears the whole secure storage.
            val storageInterface = object : StateStoreStorage {
                override fun write(text: String) = secureStorage.saveAccessTokenJson(text)

                override fun read(): String = secureStorage.readAccessTokenJson()

                override fun delete() = secureStorage.clear()
            }

            val (state, stateStore) = createAuthenticationState(
                application.environment,
                marketId,
                clientId,
                clientSecret,
                storageInterface
            ) {
                // Runs while the state is being created. Any failure from the parser is wrapped in
                // an IllegalArgumentException that names the value that was rejected.
                val expiration = config.stateExpiration
                if (expiration != null) {
                    val duration = try {
                        t63.b(expiration)
                    } catch (t: Throwable) {
                        throw IllegalArgumentException("stateExpiration $expiration is not a valid ISO-8601 duration", t)
                    }

                    expiresAfter = duration
                }
            }

            val authCode = requireNotNull(config.authCode) {
                "Missing required authCode"
            }

            return Authentication(
                application.environment,
                authenticationApi,
                state,
                stateStore,
                authCode,
                application.environment.logger,
                authCodeTimeout
            )
        }
    }

    /**
     * Checks if a user is currently signed in
     *
     * @return true if user is signed in, otherwise false
     */
    public val isSignedIn: Boolean
        get() = accessToken != null

    /**
     * Logs a user out
     *
     * This removes both the anonymous token and the access token from state
     */
    public fun logoutUser() {
        // Clear just the access token and anonymous token
        anonymousToken = null
        // The anonymous token is cleared first, so the save() that this assignment triggers also
        // writes out its removal.
        accessToken = null
    }

    /**
     * Gets a valid token for the given [authenticationType] and updates it if needed.
     *
     * @param[authenticationType] The type of token to get
     * @param[owner] The owner of the token lock while the token is updated
     *
     * @return The token to use for the endpoint
     */
    public suspend fun getToken(
        authenticationType: AuthenticationType,
        owner: Any? = null
    ): String =
        when (authenticationType) {
            // The owner is passed to Mutex.withLock, which in kotlinx throws IllegalStateException
            // if the same owner already holds that mutex.
            AuthenticationType.ANONYMOUS ->
                getAnonymousTokenUpdateIfNeeded(owner).token
            AuthenticationType.USER ->
                getAccessTokenUpdateIfNeeded(owner).token
        }

    /**
     * Refreshes the token for the given [authenticationType]
     *
     * @param[authenticationType] The type of token to refresh
     * @param[owner] The owner of the token lock while the token is updated
     */
    public suspend fun refreshToken(
        authenticationType: AuthenticationType,
        owner: Any? = null
    ) {
        // A new token is requested even when the current one has not expired locally.
        when (authenticationType) {
            AuthenticationType.ANONYMOUS ->
                anonymousTokenLock.withLock(owner) { retrieveAndSetAnonymousToken() }
            AuthenticationType.USER ->
                accessTokenLock.withLock(owner) {
                    // While the lock is held, an existing token is renewed with its refresh token,
                    // falling back to an auth code if needed. With no token, the full auth-code
                    // flow runs.
                    accessToken?.let { refreshAccessToken(it, owner) } ?: fetchAccessTokenUsingAuthCode(owner)
                }
        }
    }

    /**
     * Asks the app for an auth code first, then makes sure a valid anonymous token exists, and
     * sends both to get a new access token. The new token is stored through the persisting setter.
     */
    private suspend fun fetchAccessTokenUsingAuthCode(owner: Any?): AccessToken {
        val existingAuthCode = getAuthCode()
        val anonymousToken = getAnonymousTokenUpdateIfNeeded(owner)
        return retrieveAndSetAccessToken("Could not get access token") {
            it.getAccessToken(
                anonymousToken.token,
                existingAuthCode
            )
        }
    }

    private suspend fun fetchAccessTokenUsingRefreshToken(token: String, refreshToken: String): AccessToken =
        retrieveAndSetAccessToken("Could not refresh access token") { authenticationApi ->
            authenticationApi.refreshToken(
                token,
                refreshToken
            )
        }

    /**
     * Only InvalidRefreshToken leads to the auth-code flow. Every other GmalMopException is
     * rethrown, and other exception types pass through untouched.
     */
    private suspend fun refreshAccessToken(current: AccessToken, owner: Any?): AccessToken =
        try {
            fetchAccessTokenUsingRefreshToken(current.token, current.refreshToken)
        } catch (e: GmalMopException) {
            if (e.error == AuthenticationError.InvalidRefreshToken) {
                // The refresh token was rejected, so get a new refresh token
                // together with a new access token
                logger.debug(e) { "Invalid refresh token, get new refresh and access token" }
                fetchAccessTokenUsingAuthCode(owner)
            } else {
                throw e
            }
        }

    /**
     * Uses double-checked locking. If two coroutines both find an expired token, the second one
     * reads accessToken again after getting the lock and gets the token the first one just
     * refreshed.
     */
    private suspend fun getAccessTokenUpdateIfNeeded(owner: Any? = null): AccessToken {
        suspend fun getOrRefresh(
            currentAccessToken: AccessToken?,
        ): AccessToken? {
            if (currentAccessToken == null) return null
            return if (currentAccessToken.isExpired()) {
                refreshAccessToken(currentAccessToken, owner)
            } else {
                currentAccessToken
            }
        }

        val current = accessToken
        // A valid token is returned without locking; an expired one is refreshed under the lock
        val token = when {
            current == null -> null
            !current.isExpired() -> current
            else -> accessTokenLock.withLock(owner) {
                accessToken?.let { getOrRefresh(it) }
            }
        }
        // Reached when there was no token, or it was cleared between the reads. The lock is taken
        // again rather than kept, so another coroutine may have stored a token in the meantime,
        // and that token is reused.
        return token
            ?: accessTokenLock.withLock(owner) {
                accessToken?.let { getOrRefresh(it) }
                    ?: fetchAccessTokenUsingAuthCode(owner)
            }
    }

    /**
     * Returns the cached token without locking while it is valid. Under the lock it checks again,
     * so several waiting coroutines cause only one network request.
     */
    private suspend fun getAnonymousTokenUpdateIfNeeded(owner: Any? = null): AnonymousToken {
        fun getUnlessExpired(token: AnonymousToken?): AnonymousToken? =
            token?.takeIf { !it.isExpired() }

        return getUnlessExpired(anonymousToken)
            ?: anonymousTokenLock.withLock(owner) {
                getUnlessExpired(anonymousToken) ?: retrieveAndSetAnonymousToken()
            }
    }

    /**
     * Creates a new result object for each request and hands it to the app's callback, then
     * suspends in await until the result is completed. The timeout travels with the result.
     */
    private suspend fun getAuthCode(): String {
        val result = AuthCodeCallbackResult(authCodeTimeout)

        authCodeCallback(result)
        return result.await()
    }

    /**
     * Never returns. If any error in the list is of type InvalidRefreshToken, that type wins even
     * when other errors are present. Otherwise the message joins code and text; for example, code
     * 401 with message "Denied" gives "401 Denied".
     */
    private fun handleAuthenticationErrorResponse(response: AuthenticationErrorResponse): Nothing {
        val errors = response.status.errors
        when {
            errors.any { it.isOfType(ApiErrorType.InvalidRefreshToken) } -> {
                throw GmalMopException(
                    error = AuthenticationError.InvalidRefreshToken,
                    message = response.status.message
                )
            }
            else -> {
                throw GmalMopException(
                    error = AuthenticationError.Unknown,
                    message = "${response.status.code} ${response.status.message}"
                )
            }
        }
    }

    // Split retrieveAndSetAccessToken out so that it can work with both initial access token requests
    // as well as refresh token requests
    private suspend fun retrieveAndSetAccessToken(errorMessage: String, retrieveAccessToken: suspend (AuthenticationApi) -> Result): AccessToken {
        // Timestamp taken before the request is made
        val timestamp = e53.h0(v53.c)
        // Assigning to accessToken also saves the state. An Unknown response becomes
        // UnknownResponse, with its status value put in front of errorMessage.
        val result = retrieveAccessToken(authenticationApi)
        return when (result) {
            is AccessTokenResponse -> {
                val token = AccessToken.of(result, timestamp)
                accessToken = token
                token
            }
            is AuthenticationErrorResponse -> handleAuthenticationErrorResponse(result)
            is Unknown -> throw GmalMopException(
                error = AuthenticationError.UnknownResponse,
                message = "${result.status.value}, $errorMessage"
            )
            is Error -> throw GmalMopException(
                error = AuthenticationError.Unknown,
                message = errorMessage,
                originalException = result.cause
            )
            else -> throw GmalMopException(
                error = AuthenticationError.Unknown,
                message = errorMessage
            )
        }
    }

    /**
     * Failures here throw a plain Exception rather than GmalMopException. This means
     * refreshAccessToken's catch does not handle them when they come up during the auth-code
     * fallback.
     */
    private suspend fun retrieveAndSetAnonymousToken(errorMessage: String = "Could not get Anonymous Token"): AnonymousToken {
        // Timestamp taken before the request is made
        val timestamp = e53.h0(v53.c)
        val result = authenticationApi.getAnonymousToken()
        return when (result) {
            is AnonymousTokenResponse -> {
                val token = AnonymousToken.of(result, timestamp)
                // No save is triggered here, so the new anonymous token is only in memory until
                // the next save().
                anonymousToken = token
                token
            }
            is Error -> throw Exception(errorMessage, result.cause)
            else -> throw Exception(errorMessage)
        }
    }

    /**
     * Whether the state has expired is decided by the state store, using the expiresAfter set in
     * create.
     */
    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() {
        if (stateStore.hasExpired()) {
            clearAllState()
        }
    }

    override fun clearAllState() {
        // Removes every key except the one named Market; for example, both tokens are removed and
        // the market entry stays. The saved copy is then cleared as well.
        state.allKeys.forEach {
            // The market attribute is kept when clearing state
            if (it.name != MARKET_PROP_KEY) {
                state.remove(it)
            }
        }

        stateStore.clear()
    }

    /**
     * Only the saved copy is cleared. Tokens still in memory will be written again by the next
     * save(), for example when the access token changes.
     */
    override fun clearSavedState() {
        stateStore.clear()
    }

    override fun save() {
        // Writes the whole state, including the anonymous token, which has no save of its own.
        stateStore.save(state)
    }

    /**
     * Disposes the [State]
     */
    override fun dispose() {
        // Neither saves nor clears the store, so tokens already saved stay in secure storage.
        state.dispose()
    }
}
