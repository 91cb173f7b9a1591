/*
 * Persists a State as text through a StateStoreStorage, stamping every save with an expiry time
 * that is checked on load. save runs the metadata block, adds the expiry stamp, serializes both
 * with the state and writes the text. load reads and deserializes the text, rejects it if the
 * stamp has passed or acceptAttributes refuses it, and then copies each value into the given
 * State. hasExpired runs only the stamp check, and clear deletes the stored text. Serializer
 * failures are rethrown as GmalMopException tagged StateStoreError.Load or StateStoreError.Save.
 */
package app.gmal.mop.state

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import com.ralnotra.lib.gmalmopcore.time.isBefore
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.ralnotra.lib.gmalmopcore.utils.AttributesSerializer
import io.github.aakira.napier.Napier
import kotlin.time.Duration
import kotlinx.datetime.TimeZone

/**
 * save adds expiresAfter to clock.now() to get the stamp, and hasExpired and load compare that
 * stamp with the same clock.
 */
public class StateStore(
    attributesSerializer: AttributesSerializer,
    private val storage: StateStoreStorage,
    private val acceptAttributes: (Attributes) -> Boolean,
    private val expiresAfter: Duration,
    private val clock: ExtendedClock = ExtendedClockImp(TimeZone.UTC),
) {
    /**
     * The expiry serializer is appended so the stamp written by save can be read back. load skips
     * it when copying values into the State, so the expiry is neither put there nor counted.
     */
    private val serializer = AttributesSerializer(attributesSerializer.attributeKeySerializers + EXPIRES_AT_SERIALIZER)

    @Throws(GmalMopException::class)
    private fun loadAttributes(): Attributes? {
        val data = storage.read()

        Napier.v { "Data: $data" }

        // Null means nothing is stored, so load returns Empty and hasExpired returns false.
        // Failures from storage.read itself are not wrapped.
        return if (data == null) {
            null
        } else try {
            serializer.deserialize(data)
        } catch (e: Throwable) {
            Napier.d(e) { "Serializer" }
            // Any deserialization failure, such as corrupt text or an unknown shape, is turned
            // into one error type that callers can catch.
            throw GmalMopException(StateStoreError.Load, "Could not deserialize attributes", e, emptyMap())
        }
    }

    public fun clear() {
        storage.delete()
        Napier.v { "clear" }
    }

    @Throws(GmalMopException::class)
    public fun hasExpired(): Boolean {
        // A store with no saved text, or one whose text has no stamp, reports that it has not
        // expired.
        val attributes = loadAttributes() ?: return false
        val expiry = attributes.getOrNull(EXPIRES_AT_KEY)
        return expiry != null && expiry.isBefore(clock.now())
    }

    @Throws(GmalMopException::class)
    public fun load(state: State): StateStoreLoadResult {
        val attributes = loadAttributes() ?: return StateStoreLoadResult.Empty

        val expiresAt = attributes.getOrNull(EXPIRES_AT_KEY)
        // The expiry check runs before acceptAttributes, so only expiry fills in expiredAt. For
        // example, text saved at 10:00 with a 2-hour expiresAfter has a stamp of 12:00; at 12:01
        // the stamp is before now, so load returns Rejected(attributes, 12:00).
        if (expiresAt != null && expiresAt.isBefore(clock.now())) {
            Napier.d { "Attributes expired ($expiresAt)" }
            return StateStoreLoadResult.Rejected(attributes, expiresAt)
        }

        if (!acceptAttributes(attributes)) {
            Napier.d { "Reject attributes" }
            return StateStoreLoadResult.Rejected(attributes)
        }

        var count = 0
        // The loop variable hides the class field, but the loop header still reads the field's
        // list, and that list includes the expiry serializer.
        for (serializer in serializer.attributeKeySerializers) {
            // This checks identity against the shared instance that the constructor appended.
            if (serializer === EXPIRES_AT_SERIALIZER) continue
            @Suppress("UNCHECKED_CAST")
            val key = serializer.key as AttributeKey<Any>
            val value = attributes.getOrNull(key)
            if (value != null) {
                Napier.d { "Loading attribute: $key" }
                state.put(key, value)
                count += 1
            }
        }

        // Text that passes every check but holds no state values still gives Empty.
        return if (count > 0) {
            StateStoreLoadResult.Success(attributes, count)
        } else {
            StateStoreLoadResult.Empty
        }
    }

    public fun save(
        state: State,
        metadata: Attributes.() -> Unit = {},
    ) {
        // The metadata block runs on a new Attributes before the stamp is put in.
        val attributes = Attributes().apply(metadata)
        // Stamp the expiry time alongside the saved state
        attributes.put(EXPIRES_AT_KEY, clock.now() + expiresAfter)
        val data = try {
            serializer.serialize(state, attributes)
        } catch (e: Throwable) {
            Napier.d(e) { "Serializer" }
            throw GmalMopException(StateStoreError.Save, "Could not serialize attributes", e, emptyMap())
        }

        Napier.v { "Data: $data" }

        // Nothing is written if serialization throws, so the text saved earlier stays in place.
        storage.write(data)
    }
}
