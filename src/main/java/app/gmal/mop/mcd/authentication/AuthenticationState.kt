/*
 * Builds the authentication state and its backing store, keyed to a hash of market, client id and
 * secret. The hash goes into the initial state, so anything saved alongside it carries it. The
 * store checks the hash before accepting loaded attributes. Load failures are only logged.
 */
package app.gmal.mop.mcd.authentication

import app.gmal.mop.Environment
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreBuilder
import app.gmal.mop.state.StateStoreStorage
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.util.sha256

/**
 * The values are joined with colons and hashed, so changing any one gives a different signature.
 */
private fun configSignature(marketId: String, clientId: String, clientSecret: String): String {
    return sha256("${marketId}:${clientId}:${clientSecret}")
}

fun Environment.createAuthenticationState(
    marketId: String,
    clientId: String,
    clientSecret: String,
    secureStorage: StateStoreStorage,
    configStoreBuilder: StateStoreBuilder.() -> Unit = {},
): Pair<State, StateStore> {
    val cfgSig = configSignature(marketId = marketId, clientId = clientId, clientSecret = clientSecret)
    val stateStore = buildStateStore(this, "Authentication") {
        addSerializers(AuthenticationAttributesSerializers.all)
        storage = secureStorage
        // Stored attributes are only accepted when they were saved with the same configuration
        acceptAttributes = { acceptAttributeMap -> acceptAttributeMap.getOrNull(AuthenticationAttributes.configSignature) == cfgSig }

        // The caller's builder runs last, so it can override the serializers, storage or accept
        // rule set above.
        configStoreBuilder()
    }
    val initialState = State(logger).apply {
        put(AuthenticationAttributes.configSignature, cfgSig)
    }
    // If loading throws, the caller still gets a usable state that holds at least the signature.
    try {
        stateStore.load(initialState)
    } catch (t: Throwable) {
        logger.warn(t) { "Failed to load initial authentication state" }
    }
    return Pair(initialState, stateStore)
}
