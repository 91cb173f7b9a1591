/*
 * Treats a string-to-string map as a list of filter items, one per entry, in both directions
 * through one map serializer.
 */
package com.ralnotra.repository.restaurant.datasources.models

import com.ralnotra.repository.restaurant.models.RestaurantFilterResponseItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RestaurantFilterResponseItemSerializer  : KSerializer<List<RestaurantFilterResponseItem>> {
  private val mapSerializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())

  override val descriptor: SerialDescriptor = mapSerializer.descriptor

  /**
   * Items sharing an id collapse to one entry, the last winning, so a round trip can shorten the
   * list.
   */
  @Suppress("IncorrectFormatting")
  override fun serialize(encoder: Encoder, value: List<RestaurantFilterResponseItem>) {
    // Each item becomes one entry, its id as the key and its name as the value, as deserialize reads them.
    encoder.encodeSerializableValue(mapSerializer, value.associate { item -> item.id to item.name })
  }

  @Suppress("IncorrectFormatting")
  override fun deserialize(decoder: Decoder): List<RestaurantFilterResponseItem> {

    // Each key goes in as the first constructor argument and its value as the second; an empty map
    // gives an empty list.
    return  decoder.decodeSerializableValue(mapSerializer).map {
      RestaurantFilterResponseItem(it.key, it.value)
    }
  }
}
