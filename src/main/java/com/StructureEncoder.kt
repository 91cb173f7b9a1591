/*
 * Flattens a serializable value into an ordered map from tag names to values, using
 * NamedValueEncoder's one-tag-per-property scheme. Primitives and enum names pass through
 * encodeValue, which keeps them as they are when mode is 0 and stores their toString otherwise.
 * Null properties add no entry. A polymorphic value first writes its serial name under a type tag,
 * then encodes its own fields.
 */
package com

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.NamedValueEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.properties.Properties

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class StructureEncoder(
    properties: Properties,
    val mode: Int
) : NamedValueEncoder() {
    override val serializersModule: SerializersModule = properties.serializersModule
    /**
     * Entries keep the order they were encoded in; a repeated tag overwrites its value but keeps
     * its first position.
     */
    val values = LinkedHashMap<String, Any?>()

    override fun encodeTaggedValue(tag: String, value: Any) {
        values[tag] = encodeValue(value)
    }

    override fun encodeTaggedNull(tag: String) {
        // Null values are left out of the output.
    }

    override fun encodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor, ordinal: Int) {
        // Enums are stored by element name, not ordinal, so an ordinal of 1 in an enum of A, B
        // stores "B".
        values[tag] = encodeValue(enumDescriptor.getElementName(ordinal))
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        if (serializer is AbstractPolymorphicSerializer<*>) {
            val actual = (serializer as AbstractPolymorphicSerializer<Any>).findPolymorphicSerializer(this, value as Any)
            // The tag is type at the top level, or a.type for a value under tag a.
            val tag = composeName(currentTagOrNull ?: "", "type")
            // encodeTaggedString ends in encodeTaggedValue, so the serial name also passes through
            // encodeValue and is placed before the fields.
            encodeTaggedString(tag, actual.descriptor.serialName)
            actual.serialize(this, value)
            return
        }
        serializer.serialize(this, value)
    }

    fun encodeValue(value: Any): Any? {
        return when (mode) {
            // With mode 0 an Int 5 stays 5, and with any other mode it becomes "5".
            0 -> value
            else -> value.toString()
        }
    }
}
