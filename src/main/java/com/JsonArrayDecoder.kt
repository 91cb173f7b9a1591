/*
 * Decodes a JsonArray's elements in order by turning each position into a string tag and back.
 * decodeElementIndex gives 0, 1, … and then -1, indexToTag writes the index as decimal text, and
 * tagToElement parses it to fetch the element.
 */
package com

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(json: Json, value: JsonArray) : JsonTreeDecoderBase(json, null) {

    @JvmField val array: JsonArray = value
    @JvmField val size: Int = value.size
    @JvmField var currentIndex: Int = -1

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // For size 3, currentIndex goes -1→0→1→2 and the fourth call returns -1. An empty array
        // returns -1 at once.
        return if (currentIndex < size - 1) {
            currentIndex++
            currentIndex
        } else {
            -1
        }
    }

    override fun getArray(): JsonElement {
        return array
    }

    override fun indexToTag(descriptor: SerialDescriptor, index: Int): String {
        return index.toString()
    }

    override fun tagToElement(tag: String): JsonElement {
        // toInt throws on non-numeric text; tags from indexToTag are always decimal.
        return array.get(tag.toInt())
    }
}
