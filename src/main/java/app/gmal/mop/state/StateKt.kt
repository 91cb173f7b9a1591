/*
 * Builds property delegates that read and write State entries by attribute key. Reads fall back to
 * a default when the entry is missing. Writes go through put or remove, so State publishes each
 * change to that key's flow.
 */
@file:JvmName("StateKt")

package app.gmal.mop.state

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private const val TRUNC_LENGTH = 100
/**
 * Strings longer than 100 characters keep their first 100 characters plus "...", so a
 * 150-character value becomes 103 characters.
 */
internal fun truncate(value: String): String = if(value.length <= TRUNC_LENGTH) value else value.take(TRUNC_LENGTH) + "..."
/**
 * Create a [ReadWriteProperty] for a [Nullable] value from [State]
 */
fun <R, T: Any> State.nullableProp(
    key: AttributeKey<T>,
    defaultValue: T? = null,
    onChange: ((T?, T?) -> Unit)? = null): ReadWriteProperty<R, T?> = object:
    ReadWriteProperty<R, T?> {
    override fun getValue(thisRef: R, property: KProperty<*>): T?{
        return getOrNull(key) ?: defaultValue
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T?) {
        val oldValue = if (value == null) remove(key) else put(key, value)

        // The callback runs only when the stored value actually changes, so setting the same value
        // twice fires it once.
        if(onChange != null && oldValue != value) {
            onChange.invoke(oldValue, value)
        }
    }
}
/**
 * Create a [ReadWriteProperty] for a non-null value from [State]
 */
fun <R, T: Any> State.prop(
    key: AttributeKey<T>,
    defaultValue: T? = null): ReadWriteProperty<R, T> = object: ReadWriteProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // Throws IllegalStateException when there is no stored value and no default.
        return getOrNull(key) ?: defaultValue ?: error("Value for attribute ${key.name} does not exist")
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        put(key, value)
    }
}
