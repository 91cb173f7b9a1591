/*
 * Holds the shared error domain name, the reserved key and serializer for the expiry stamp that
 * StateStore writes and checks, and buildStateStore, which runs a configuration block on a new
 * StateStoreBuilder and then builds the store from it.
 */
@file:JvmName("StateStoreKt")

package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlin.time.Instant
import kotlinx.serialization.builtins.serializer

public const val STATE_STORE_ERROR_DOMAIN = "StateStoreError"

public val EXPIRES_AT_KEY: AttributeKey<Instant> = AttributeKey("__expire")
public val EXPIRES_AT_SERIALIZER: AttributeKeySerializer<Instant> = AttributeKeySerializer(EXPIRES_AT_KEY, Instant.serializer())

public fun buildStateStore(name: String, builder: StateStoreBuilder.() -> Unit): StateStore {
    val stateStoreBuilder = StateStoreBuilder(name)
    builder.invoke(stateStoreBuilder)
    return stateStoreBuilder.build()
}
