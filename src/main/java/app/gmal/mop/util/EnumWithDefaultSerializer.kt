package app.gmal.mop.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes an enum by its constant name; a name that [valueOf] does not know decodes as
 * [default] instead of failing.
 */
class EnumWithDefaultSerializer<T : Enum<T>>(
    serialName: String,
    private val default: T,
    private val valueOf: (String) -> T = { name -> default.declaringJavaClass.enumConstants.first { it.name == name } },
) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T = runCatching { valueOf(decoder.decodeString()) }.getOrDefault(default)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)
}
