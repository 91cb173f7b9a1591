/*
 * A single-slot holder whose behaviour depends on the interface it is used through. As a property
 * delegate it throws until a value is set. As an interaction store it keeps one Interaction bare,
 * switches to a MutableScatterSet when a second, distinct one arrives, and shrinks back as
 * interactions are removed. The MXBean methods invoke reflected Method handles on the stored
 * value, the rewinder returns the value, and the predicate compares items to it.
 */
package com

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.foundation.interaction.Interaction
import com.bumptech.glide.load.data.DataRewinder
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.ObjectHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.junit.internal.management.RuntimeMXBean
import org.junit.internal.management.ThreadMXBean

class ValueHolder3<T : Any>(val type: Int) : DataRewinder<Any?>, Predicate<Any?>, ReadWriteProperty<Any?, T>, RuntimeMXBean, ThreadMXBean {
    /**
     * Holds null, a single object, or, for interactions, a MutableScatterSet of them; each method
     * below casts it to the shape it expects.
     */
    var value: T? = null

    /** Secondary constructor used to initialize first value. */
    constructor(value: T, type: Int) : this(type) {
        this.value = value
    }

    /**
     * Null means the value was never set, so a read before any write throws with the property's
     * name.
     */
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String {
        // Only type 3 produces the NotNullProperty text; any other type falls back to the default
        // toString.
        return when (type) {
            Companion.NOT_NULL -> buildString {
                append("NotNullProperty(")
                append(if (value != null) "value=$value" else "value not initialized yet")
                append(')')
            }
            else -> super.toString()
        }
    }

    private companion object {
        private const val NOT_NULL = 3
    }

    /** Add an interaction to the value. */
    @Suppress("UNCHECKED_CAST")
    fun addInteraction(interaction: Interaction) {
        when (val current = value) {
            // The first interaction is stored bare, with no set allocated.
            null -> value = interaction as T
            is MutableScatterSet<*> ->
                (current as MutableScatterSet<Interaction>).add(interaction)
            else -> {
                // Adding the stored interaction again changes nothing. For example, adding A then
                // B makes value the set {A, B}, while adding A twice leaves value as A.
                if (current != interaction) {
                    value = mutableScatterSetOf(current as Interaction, interaction) as T
                }
            }
        }
    }

    /** Remove an interaction from the value. */
    @Suppress("UNCHECKED_CAST")
    fun removeInteraction(interaction: Interaction) {
        when (val current = value) {
            // A bare match clears the slot, and a bare interaction that does not match is left in
            // place.
            interaction -> value = null
            is MutableScatterSet<*> -> {
                (current as MutableScatterSet<Interaction>).apply {
                    remove(interaction)
                    // Collapsing keeps the shape rule: removing B from {A, B} leaves value as A,
                    // not a one-element set.
                    when (size) {
                        0 -> value = null
                        1 -> value = first() as T?
                        // else: do nothing, still holds multiple interactions
                    }
                }
            }
        }
    }

    override fun cleanup() {}

    @Suppress("UNCHECKED_CAST")
    override fun getInputArguments(): MutableList<String>? {
        // When no reflected method is available, the empty list is returned.
        val method: Method? = RuntimeMXBeanMethods.inputArguments
        if (method != null) {
            // Reflection failures are swallowed, so callers get an empty list instead of an
            // exception.
            try {
                return method.invoke(this.value) as MutableList<String>?
            } catch (e: ClassCastException) {
            } catch (e: IllegalAccessException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: InvocationTargetException) {
            }
        }
        return Collections.EMPTY_LIST as MutableList<String>
    }

    override fun getThreadCpuTime(id: Long): Long {
        val method: Method? = ThreadMXBeanMethods.threadCpuTime
        if (method != null) {
            // Unlike getInputArguments, every failure here, including a missing method, becomes an
            // UnsupportedOperationException, with the cause attached when there is one.
            try {
                return method.invoke(value, id) as Long
            } catch (e: ClassCastException) {
                throw UnsupportedOperationException("Unable to access ThreadMXBean", e)
            } catch (e: IllegalAccessException) {
                throw UnsupportedOperationException("Unable to access ThreadMXBean", e)
            } catch (e: IllegalArgumentException) {
                throw UnsupportedOperationException("Unable to access ThreadMXBean", e)
            } catch (e: InvocationTargetException) {
                throw UnsupportedOperationException("Unable to access ThreadMXBean", e)
            }
        } else {
            throw UnsupportedOperationException("Unable to access ThreadMXBean")
        }
    }

    override fun isThreadCpuTimeSupported(): Boolean {
        val method: Method? = ThreadMXBeanMethods.threadCpuTimeSupported
        if (method != null) {
            // Any reflection failure reports false, so the feature is treated as unsupported.
            return try {
                method.invoke(this.value) as Boolean
            } catch (e: ClassCastException) {
                false
            } catch (e: IllegalAccessException) {
                false
            } catch (e: IllegalArgumentException) {
                false
            } catch (e: InvocationTargetException) {
                false
            }
        }
        return false
    }

    override fun rewindAndGet(): Any? {
        var current: T? = this.value
        return current
    }

    override fun test(item: Any?): Boolean {
        // ObjectHelper.equals treats two nulls as equal, so an empty holder matches a null item.
        return ObjectHelper.equals(item, this.value)
    }
}
