/*
 * Decoder with an empty serializers module whose decodeElementIndex always returns -1,
 * CompositeDecoder.DECODE_DONE, so decoding a structure ends at once without reading any element.
 */
package com

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object EmptyDecoder : AbstractDecoder() {
    val EMPTY_MODULE: SerializersModule = EmptySerializersModule()
    override val serializersModule: SerializersModule get() = EMPTY_MODULE
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1
}
