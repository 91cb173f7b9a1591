/*
 * Reads a list of exactly two doubles as a Pair and writes a Pair back as that list, so [1.5, 2.0]
 * becomes 1.5 to 2.0.
 */
package com.ralnotra.repository.restaurant.datasources.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PairFromArraySerializer : KSerializer<Pair<Double, Double>> {
  /**
   * Describes the value as a list of doubles, matching what serialize writes and deserialize
   * reads.
   */
  override val descriptor: SerialDescriptor = listSerialDescriptor<Double>()

  @Suppress("IncorrectFormatting")
  override fun deserialize(decoder: Decoder): Pair<Double, Double> {
    val array = decoder.decodeSerializableValue(ListSerializer(Double.serializer()))
    // Empty, single or longer lists are rejected rather than truncated or padded.
    if (array.size != 2) {
      throw IllegalArgumentException("PairFromArraySerializer expected array of size 2, got ${array.size}")
    } else {
      return array[0] to array[1]
    }
  }

  @Suppress("IncorrectFormatting")
  override fun serialize(encoder: Encoder, value: Pair<Double, Double>) {
    encoder.encodeSerializableValue(ListSerializer(Double.serializer()), listOf(value.first, value.second))
  }
}
